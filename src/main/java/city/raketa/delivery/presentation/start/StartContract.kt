/*
 * Pairs the start screen with its presenter: the presenter picks the route in
 * checkApplicationState and answers through one of the View's four launch calls.
 */
package city.raketa.delivery.presentation.start

import city.raketa.delivery.presentation.base.BasePresenter
import city.raketa.delivery.presentation.base.BaseView

interface StartContract {
    interface View: BaseView<Presenter> {
        fun launchEmulatorScreen()
        fun launchWhiteListScreen()
        fun launchAuthScreen()
        fun launchMainScreen()
    }

    interface Presenter: BasePresenter<View> {
        fun checkApplicationState()
    }
}
