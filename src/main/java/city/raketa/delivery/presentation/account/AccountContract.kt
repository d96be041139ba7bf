/*
 * Defines the two-way contract for the account screen. The presenter's get and reset calls answer
 * by calling the view's setters, its loader toggles and its error hook.
 */
package city.raketa.delivery.presentation.account

import city.raketa.delivery.domain.user.objects.Navigator
import city.raketa.delivery.domain.user.objects.Profile
import city.raketa.delivery.presentation.base.BasePresenter
import city.raketa.delivery.presentation.base.BaseView
import java.util.Date

interface AccountContract {
    interface View : BaseView<Presenter> {
        fun showProfileLoader()
        fun hideProfileLoader()
        fun setProfile(profile: Profile)
        fun showProfileError(e: Throwable)
        fun setLastLocationUpdate(lastUpdate: Date)
        fun setLastLocationUpdateUndefined()
        /**
         * A null navigator means no preference is stored.
         */
        fun setPreferredNavigator(navigator: Navigator?)
    }

    interface Presenter : BasePresenter<View> {
        fun getProfile()
        fun getLastLocationUpdate()
        fun getPreferredNavigator()
        fun resetPreferredNavigator()
    }
}
