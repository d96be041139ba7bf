/*
 * Pairs the slots screen with its presenter: the activity calls the Presenter methods, and the
 * presenter reports loading, results, errors and booking changes through View. setDate and
 * setHubId must come first, because getSlots, selectSlot and cancelSlot all end up loading with
 * them.
 */
package city.raketa.delivery.presentation.schedule.slots

import city.raketa.delivery.domain.schedule.objects.Slot
import city.raketa.delivery.presentation.base.BasePresenter
import city.raketa.delivery.presentation.base.BaseView
import java.util.Date

interface SlotsContract {
    interface View : BaseView<Presenter> {
        fun showSlotsLoader()
        fun hideSlotsLoader()
        fun setSlots(slots: List<Slot>)
        fun showSlotsEmpty()
        fun showSlotsError(e: Throwable)
        fun onSlotSelected()
        fun onSlotCanceled()
    }

    interface Presenter : BasePresenter<View> {
        fun setDate(date: Date)
        fun setHubId(hubId: Int)
        fun getSlots()
        fun selectSlot(slotId: Int)
        fun cancelSlot(slotId: Int)
    }
}
