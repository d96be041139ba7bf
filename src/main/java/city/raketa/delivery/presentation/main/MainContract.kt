/*
 * Declares the main screen's view and presenter. Besides loading the profile, syncing the push
 * token and showing a sound notice while its preference flag is unset, there is a logout request.
 * A refused logout comes back through one of three state-specific callbacks, and a failure through
 * showLogoutError.
 */
package city.raketa.delivery.presentation.main

import city.raketa.delivery.domain.user.objects.Profile
import city.raketa.delivery.presentation.base.BasePresenter
import city.raketa.delivery.presentation.base.BaseView

interface MainContract {

    interface View : BaseView<Presenter> {
        fun setProfile(profile: Profile)
        fun showProfileError(e: Throwable)
        fun onLogout()
        fun showLogoutError(e: Throwable)
        fun onLogoutErrorShouldAccept()
        fun onLogoutErrorDelivering()
        fun onLogoutErrorWorking()
        fun showSoundInfo()
    }

    interface Presenter : BasePresenter<View> {
        fun syncPushToken()
        fun getProfile()
        fun checkIfSoundInfoShown()
        fun tryLogout()
    }
}
