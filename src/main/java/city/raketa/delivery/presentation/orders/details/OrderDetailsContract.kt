/*
 * Pairs the order-details view with its presenter. The presenter is given an order id, loads the
 * details and turns navigation and call requests into View calls.
 */
package city.raketa.delivery.presentation.orders.details

import city.raketa.delivery.domain.orders.objects.OrderDetails
import city.raketa.delivery.domain.user.objects.Navigator
import city.raketa.delivery.presentation.base.BasePresenter
import city.raketa.delivery.presentation.base.BaseView

interface OrderDetailsContract {

    interface View : BaseView<Presenter> {
        /**
         * navigator is nullable, and the presenter passes along whatever stored preference it
         * reads.
         */
        fun navigateToPoint(latitude: String, longitude: String, navigator: Navigator?)
        fun navigateToDialer(phone: String)
        fun setOrderDetails(orderDetails: OrderDetails)
        fun showOrderDetailsLoader()
        fun hideOrderDetailsLoader()
        fun showOrderDetailsError(e: Throwable)
    }

    interface Presenter : BasePresenter<View> {
        /**
         * Must run before getOrderDetails, since the presenter uses this id to load the details.
         */
        fun setOrderId(orderId: String)
        fun getOrderDetails()
        fun navigateToPoint(latitude: String, longitude: String)
        fun callToPoint(phone: String)
        fun setPreferredNavigator(navigator: Navigator)
    }
}
