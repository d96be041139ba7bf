/*
 * Defines the two sides of the delivered-orders screen. The view receives loader, list, empty and
 * error states. The presenter takes the date range, loads pages as a refresh or an append, and
 * reports whether more pages remain.
 */
package city.raketa.delivery.presentation.reports.deliveredOrders

import city.raketa.delivery.domain.reports.objects.DeliveredOrder
import city.raketa.delivery.presentation.base.BasePresenter
import city.raketa.delivery.presentation.base.BaseView

interface DeliveredOrdersContract {

    interface View : BaseView<Presenter> {
        fun showDeliveredOrdersLoader()
        fun hideDeliveredOrdersLoader()
        /**
         * When isRefreshed is true the list replaces what is shown; when it is false the list is a
         * further page to append.
         */
        fun setDeliveredOrders(deliveredOrders: List<DeliveredOrder>, isRefreshed: Boolean)
        fun showDeliveredOrdersEmpty()
        fun showDeliveredOrdersError(e: Throwable)
    }

    interface Presenter : BasePresenter<View> {
        fun hasMorePages(): Boolean

        fun setDates(startDate: String, endDate: String)
        fun getDeliveredOrders(isRefreshed: Boolean)
    }
}
