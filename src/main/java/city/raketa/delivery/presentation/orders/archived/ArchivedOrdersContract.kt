/*
 * Pairs the archived-orders screen with its presenter. The view shows the loader, order lists, the
 * empty and error states and opens details, while the presenter loads pages and answers whether
 * more exist.
 */
package city.raketa.delivery.presentation.orders.archived

import city.raketa.delivery.domain.orders.objects.ArchivedOrder
import city.raketa.delivery.presentation.base.BasePresenter
import city.raketa.delivery.presentation.base.BaseView

interface ArchivedOrdersContract {

    interface View : BaseView<Presenter> {

        fun showArchivedOrdersLoader()
        fun hideArchivedOrdersLoader()

        fun setArchivedOrders(archivedOrders: List<ArchivedOrder>, isRefreshed: Boolean)
        fun showArchivedOrdersEmpty()
        fun showArchivedOrdersError(e: Throwable)

        fun navigateToOrderDetails(archivedOrder: ArchivedOrder)

    }

    interface Presenter : BasePresenter<View> {

        /**
         * The fragment passes true on start and on pull-to-refresh, and false when scrolling near
         * the end of the list.
         */
        fun getArchivedOrders(isRefreshed: Boolean)
        fun hasMorePages(): Boolean

        fun navigateToOrderDetails(archivedOrder: ArchivedOrder)

    }

}
