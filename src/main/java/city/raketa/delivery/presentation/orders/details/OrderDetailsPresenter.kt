/*
 * Loads one order's details through a use case and passes them to the attached view, along with a
 * loader for the duration of the request. setOrderId must come first, because orderId is lateinit
 * and reading it unset throws. The preferred navigator lives in a preferences repository, so a
 * choice saved by setPreferredNavigator is what later navigateToPoint calls hand to the view.
 * detachView drops the view and clears the use case.
 */
package city.raketa.delivery.presentation.orders.details

import city.raketa.delivery.domain.orders.objects.OrderDetails
import city.raketa.delivery.domain.orders.usecases.GetOrderDetailsUseCase
import city.raketa.delivery.domain.prefs.PreferencesRepository
import city.raketa.delivery.domain.user.objects.Navigator

import io.reactivex.observers.DisposableObserver

import javax.inject.Inject

class OrderDetailsPresenter @Inject constructor(
    private val getOrderDetailsUseCase: GetOrderDetailsUseCase,
    private val preferencesRepository: PreferencesRepository
) : OrderDetailsContract.Presenter {

    /**
     * Unset until setOrderId, so getOrderDetails before that fails at setData.
     */
    private lateinit var orderId: String
    private var view: OrderDetailsContract.View? = null

    override fun attachView(view: OrderDetailsContract.View) {
        this.view = view
    }

    override fun detachView() {
        view = null
        getOrderDetailsUseCase.clear()
    }

    override fun setOrderId(orderId: String) {
        this.orderId = orderId
    }

    override fun getOrderDetails() {
        getOrderDetailsUseCase.setData(orderId)
        getOrderDetailsUseCase.execute(object : DisposableObserver<OrderDetails>() {
            override fun onStart() {
                view?.showOrderDetailsLoader()
            }

            // The loader stays up here and is hidden when the stream completes.
            override fun onNext(t: OrderDetails) {
                view?.setOrderDetails(t)
            }

            // Hides the loader before reporting, since this path ends the request on its own.
            override fun onError(e: Throwable) {
                view?.hideOrderDetailsLoader()
                view?.showOrderDetailsError(e)
            }

            override fun onComplete() {
                view?.hideOrderDetailsLoader()
            }
        })
    }

    override fun navigateToPoint(latitude: String, longitude: String) {
        // The preference is read on every call, so a new choice applies to the next navigation.
        val preferredNavigator = preferencesRepository.getPreferredNavigator()
        view?.navigateToPoint(latitude, longitude, preferredNavigator)
    }

    override fun callToPoint(phone: String) {
        view?.navigateToDialer(phone)
    }

    override fun setPreferredNavigator(navigator: Navigator) {
        preferencesRepository.setPreferredNavigator(navigator)
    }
}
