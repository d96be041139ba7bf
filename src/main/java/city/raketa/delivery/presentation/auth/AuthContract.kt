/*
 * Pairs the sign-in presenter and view contracts. The presenter takes user actions, and the view
 * gets loader, success, error and navigation callbacks from it.
 */
package city.raketa.delivery.presentation.auth

import city.raketa.delivery.presentation.base.BasePresenter
import city.raketa.delivery.presentation.base.BaseView

interface AuthContract {

    interface Presenter : BasePresenter<View> {
        fun auth(username: String, password: String)
        fun navigateToAgreement()
    }

    interface View : BaseView<Presenter> {
        fun showAuthLoader()
        fun hideAuthLoader()
        fun authCompleted()
        fun showAuthError(e: Throwable)
        fun navigateToAgreement()
    }
}
