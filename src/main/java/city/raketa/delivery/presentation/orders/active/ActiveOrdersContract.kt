/*
 * Declares the contract for the active orders screen as two nested interfaces, each tied to the
 * other through the BaseView and BasePresenter type parameters. The presenter receives requests
 * that act on one ActiveOrder, a Center, a Navigator or a code. The view receives results back as
 * show, hide, navigate or "NotRequired" calls, most of which carry the same ActiveOrder. Neither
 * interface holds state, so everything a call needs travels in its arguments.
 */
package city.raketa.delivery.presentation.orders.active

import city.raketa.delivery.domain.orders.objects.ActiveOrder
import city.raketa.delivery.domain.orders.objects.KaspiQR
import city.raketa.delivery.domain.user.objects.Center
import city.raketa.delivery.domain.user.objects.Navigator
import city.raketa.delivery.presentation.base.BasePresenter
import city.raketa.delivery.presentation.base.BaseView

interface ActiveOrdersContract {
  /**
   * Loader methods come in show and hide pairs, and some take an ActiveOrder so that a loader can
   * belong to one order's row. Error methods take the Throwable to present, apart from the two
   * location errors, which take nothing.
   */
  interface View : BaseView<Presenter> {
    fun showActiveOrdersLoader()

    fun hideActiveOrdersLoader()

    fun showActiveOrdersError(throwable: Throwable)

    fun showActiveOrdersEmpty()

    fun setActiveOrders(activeOrders: List<ActiveOrder>)

    fun showTapToPhone(activeOrder: ActiveOrder)

    fun showCheckList(activeOrder: ActiveOrder)

    fun onCheckListNotRequired(activeOrder: ActiveOrder)

    fun hidePayByLinkLoader()

    fun showSmsVerificationLoader()

    fun hideSmsVerificationLoader()

    fun showPaymentTypes(activeOrder: ActiveOrder)

    fun onPaymentTypesSelectionNotRequired(activeOrder: ActiveOrder)

    fun showSmsVerification(activeOrder: ActiveOrder)

    fun hideSmsVerification()

    fun onSmsVerificationNotRequired(activeOrder: ActiveOrder)

    fun showOrderLoader(activeOrder: ActiveOrder)

    fun hideOrderLoader(activeOrder: ActiveOrder)

    fun showPayByKaspiQR(activeOrder: ActiveOrder, kaspiQR: KaspiQR)

    fun onSmsVerified(activeOrder: ActiveOrder)

    fun updateOrder(activeOrder: ActiveOrder)

    fun onPayByLinkRequested(activeOrder: ActiveOrder)

    fun showCompleteOrderLoader(activeOrder: ActiveOrder)

    fun showCompleteOrder(activeOrder: ActiveOrder)

    fun showSmsVerificationError(throwable: Throwable)

    fun showCompleteOrderError(activeOrder: ActiveOrder, throwable: Throwable)

    fun showPayByLinkError(throwable: Throwable)

    fun showPayByLinkLoader()

    fun showPayByLink(activeOrder: ActiveOrder)

    fun hideNavigateToCenter()

    fun showNavigateToCenter(center: Center)

    fun showLocationObsoleteError()

    fun showLocationUndefinedError()

    fun navigateToOrderDetails(activeOrder: ActiveOrder)

    fun navigateToDialer(phone: String)

    fun navigateToPoint(latitude: String, longitude: String, navigator: Navigator?)
  }

  /**
   * Most methods take the ActiveOrder they act on. requestPayByLink also takes an Int amount, and
   * verifySmsCode also takes a code String.
   */
  interface Presenter : BasePresenter<View> {
    fun getActiveOrders()

    fun getUserState()

    fun checkForCheckList(activeOrder: ActiveOrder)

    fun checkForSmsVerification(activeOrder: ActiveOrder)

    fun checkIfPaymentTypeSelectionRequired(activeOrder: ActiveOrder)

    fun showPaymentTypes(activeOrder: ActiveOrder)

    fun getKaspiQR(activeOrder: ActiveOrder)

    fun launchPaymentFlow(activeOrder: ActiveOrder)

    fun verifySmsCode(activeOrder: ActiveOrder, code: String)

    fun acceptOrder(activeOrder: ActiveOrder)

    fun cancelOrder(activeOrder: ActiveOrder)

    fun navigateToNextPoint(activeOrder: ActiveOrder)

    fun callToNextPoint(activeOrder: ActiveOrder)

    fun setPreferredNavigator(navigator: Navigator)

    fun updateOrderState(activeOrder: ActiveOrder)

    fun requestPayByLink(activeOrder: ActiveOrder, amount: Int)

    fun navigateToCenter(center: Center)

    fun navigateToOrderDetails(activeOrder: ActiveOrder)

    fun navigateToDeliveryPoint(activeOrder: ActiveOrder)
  }
}
