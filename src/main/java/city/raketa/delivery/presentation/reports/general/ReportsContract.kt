/*
 * Declares the contract between the general reports presenter and its view. The presenter takes
 * the picked range as epoch milliseconds, while the view only ever receives dates as strings.
 * Navigation goes from the view to the presenter and back to the view, which then opens the detail
 * screens.
 */
package city.raketa.delivery.presentation.reports.general

import city.raketa.delivery.domain.reports.objects.GeneralReport
import city.raketa.delivery.presentation.base.BasePresenter
import city.raketa.delivery.presentation.base.BaseView

interface ReportsContract {
    interface Presenter : BasePresenter<View> {
        /**
         * Stores the range only. Callers then call getReport to load the report for it.
         */
        fun setReportDateRange(startedAtMillis: Long, endedAtMillis: Long)
        fun getReport()
        fun navigateToDeliveredOrders(startedAt: String, endedAt: String)
        fun navigateToWaitingCharge(startedAt: String, endedAt: String)
    }

    interface View : BaseView<Presenter> {
        fun setReportDateRange(startedAt: String, endedAt: String)
        fun showReportLoader()
        fun hideReportLoader()
        fun setReport(generalReport: GeneralReport)
        fun showReportError(e: Throwable)
        fun navigateToDeliveredOrders(startedAt: String, endedAt: String)
        fun navigateToWaitingCharge(startedAt: String, endedAt: String)
    }
}
