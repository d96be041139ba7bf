/*
 * Pairs the report screen with its presenter in a two-way contract. The presenter pushes loading,
 * data, empty and error states to the View. setDates must be called before getWaitingCharge.
 */
package city.raketa.delivery.presentation.reports.waitingCharge

import city.raketa.delivery.domain.reports.objects.WaitingCharge
import city.raketa.delivery.presentation.base.BasePresenter
import city.raketa.delivery.presentation.base.BaseView

interface WaitingChargeContract {

  interface View : BaseView<Presenter> {

    fun showWaitingChargeLoader()

    fun hideWaitingChargeLoader()

    fun showWaitingChargeError(e: Throwable)

    /**
     * When isRefreshed is true the rows are replaced; when it is false the new rows are appended.
     */
    fun setWaitingCharge(waitingCharge: List<WaitingCharge>, isRefreshed: Boolean)

    fun showWaitingChargeEmpty()

  }

  interface Presenter : BasePresenter<View> {

    fun setDates(startDate: String, endDate: String)

    fun getWaitingCharge(isRefreshed: Boolean)

    /**
     * Read by the scroll listener so that it never asks for a page after the last one.
     */
    fun hasMorePages(): Boolean
  }
}
