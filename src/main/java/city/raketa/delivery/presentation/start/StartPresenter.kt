/*
 * Routes the start screen by checking conditions in a fixed order and telling the attached view
 * which screen to launch.
 */
package city.raketa.delivery.presentation.start

import city.raketa.delivery.domain.prefs.PreferencesRepository
import city.raketa.delivery.presentation.emulator.EmulatorDetector
import city.raketa.delivery.presentation.whitelist.WhiteListManager
import javax.inject.Inject

class StartPresenter @Inject constructor(
        private val whiteListManager: WhiteListManager,
        private val emulatorDetector: EmulatorDetector,
        private val preferencesRepository: PreferencesRepository
) : StartContract.Presenter {

    private var view: StartContract.View? = null

    override fun attachView(view: StartContract.View) {
        this.view = view
    }

    override fun detachView() {
        this.view = null
    }

    override fun checkApplicationState() {
        // The order matters: an emulator wins over everything, then a missing white-list item,
        // then missing authorization. For example, a real device with permissions and the battery
        // exemption but no login goes to auth. These calls do nothing while no view is attached.
        when {
            emulatorDetector.isEmulator() -> view?.launchEmulatorScreen()
            !whiteListManager.isInWhiteList() -> view?.launchWhiteListScreen()
            !preferencesRepository.isAuthorized() -> view?.launchAuthScreen()
            else -> view?.launchMainScreen()
        }
    }
}
