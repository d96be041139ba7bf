/*
 * Loads, books and cancels delivery slots for one hub and date, and passes each outcome to the
 * attached view. The activity sets the date and hub id first. getSlots then runs the load use
 * case. selectSlot and cancelSlot each run their own use case and, on success, tell the view and
 * call getSlots again so the list shows the new state. Every view call goes through ?., so
 * callbacks that arrive after detachView are dropped.
 */
package city.raketa.delivery.presentation.schedule.slots

import city.raketa.delivery.domain.schedule.objects.Slot
import city.raketa.delivery.domain.schedule.usecases.CancelSlotUseCase
import city.raketa.delivery.domain.schedule.usecases.GetSlotsUseCase
import city.raketa.delivery.domain.schedule.usecases.SelectSlotUseCase
import city.raketa.delivery.presentation.base.extensions.format
import io.reactivex.observers.DisposableObserver
import java.util.Date
import javax.inject.Inject

class SlotsPresenter @Inject constructor(
    private val getSlotsUseCase: GetSlotsUseCase,
    private val selectSlotUseCase: SelectSlotUseCase,
    private val cancelSlotUseCase: CancelSlotUseCase
) : SlotsContract.Presenter {

    private var view: SlotsContract.View? = null

    /**
     * Must be set through setDate before getSlots runs, or reading it throws.
     */
    private lateinit var date: Date
    private var hubId: Int = 0

    override fun attachView(view: SlotsContract.View) {
        this.view = view
    }

    /**
     * The view is nulled here, so any observer callback still running becomes a no-op.
     */
    override fun detachView() {
        view = null
        getSlotsUseCase.clear()
        selectSlotUseCase.clear()
        cancelSlotUseCase.clear()
    }

    override fun setDate(date: Date) {
        this.date = date
    }

    override fun setHubId(hubId: Int) {
        this.hubId = hubId
    }

    override fun getSlots() {
        // The date is passed as text built from the yyyy-MM-dd pattern, together with the hub id.
        getSlotsUseCase.setData(hubId, date.format("yyyy-MM-dd"))
        getSlotsUseCase.execute(object : DisposableObserver<List<Slot>>() {
            override fun onStart() {
                view?.showSlotsLoader()
            }

            override fun onNext(slots: List<Slot>) {
                // An empty result shows the empty text instead of the list; the adapter's items
                // are not cleared.
                if (slots.isEmpty()) {
                    view?.showSlotsEmpty()
                } else {
                    view?.setSlots(slots)
                }
            }

            // Errors and completion both hide the loader that onStart showed.
            override fun onError(e: Throwable) {
                view?.hideSlotsLoader()
                view?.showSlotsError(e)
            }

            override fun onComplete() {
                view?.hideSlotsLoader()
            }
        })
    }

    override fun selectSlot(slotId: Int) {
        selectSlotUseCase.setData(slotId)
        selectSlotUseCase.execute(object : DisposableObserver<Unit>() {
            override fun onStart() {
                view?.showSlotsLoader()
            }

            override fun onNext(response: Unit) {
                // The result is set before reloading, so a failed reload still leaves RESULT_OK
                // for the caller.
                view?.onSlotSelected()

                getSlots()
            }

            override fun onError(e: Throwable) {
                view?.hideSlotsLoader()
                view?.showSlotsError(e)
            }

            override fun onComplete() {
                view?.hideSlotsLoader()
            }
        })
    }

    override fun cancelSlot(slotId: Int) {
        cancelSlotUseCase.setData(slotId)
        cancelSlotUseCase.execute(object : DisposableObserver<Unit>() {
            override fun onStart() {
                view?.showSlotsLoader()
            }

            override fun onNext(response: Unit) {
                // Same flow as selectSlot: report the change first, then reload the slots.
                view?.onSlotCanceled()

                getSlots()
            }

            override fun onError(e: Throwable) {
                view?.hideSlotsLoader()
                view?.showSlotsError(e)
            }

            override fun onComplete() {
                view?.hideSlotsLoader()
            }
        })
    }
}
