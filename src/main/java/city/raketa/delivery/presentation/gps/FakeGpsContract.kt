/*
 * Pairs the notice screen's view with its presenter, which loads the profile and answers with
 * either setProfile or showProfileError.
 */
package city.raketa.delivery.presentation.gps

import city.raketa.delivery.domain.user.objects.Profile
import city.raketa.delivery.presentation.base.BasePresenter
import city.raketa.delivery.presentation.base.BaseView

interface FakeGpsContract {

    interface View : BaseView<Presenter> {
        fun setProfile(profile: Profile)
        fun showProfileError(e: Throwable)
    }

    interface Presenter : BasePresenter<View> {
        fun getProfile()
    }

}
