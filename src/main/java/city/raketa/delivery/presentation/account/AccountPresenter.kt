/*
 * Loads the profile through a reactive use case and reads the last location time and preferred
 * navigator from preferences. It reports each result to whichever view is currently attached. A
 * fetched profile is also saved to preferences, and its state string is sent app-wide as a local
 * broadcast. Every view call is null-safe, so results arriving after detachView are dropped.
 */
package city.raketa.delivery.presentation.account

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import city.raketa.delivery.App
import city.raketa.delivery.AppConstants.BROADCAST_STATE
import city.raketa.delivery.AppConstants.BROADCAST_STATE_EXTRA_STATE
import city.raketa.delivery.domain.prefs.PreferencesRepository
import city.raketa.delivery.domain.user.objects.Navigator
import city.raketa.delivery.domain.user.objects.Profile
import city.raketa.delivery.domain.user.usecases.GetProfileUseCase
import io.reactivex.observers.DisposableObserver
import java.util.Date
import javax.inject.Inject

class AccountPresenter @Inject constructor(
    private val getProfileUseCase: GetProfileUseCase,
    private val preferencesRepository: PreferencesRepository,
) : AccountContract.Presenter {
    /**
     * The view is null while detached; the fragment sets it in onViewCreated and clears it in
     * onDestroyView.
     */
    private var view: AccountContract.View? = null

    override fun attachView(view: AccountContract.View) {
        this.view = view
    }

    override fun detachView() {
        this.view = null
        // Clearing the use case on detach stops in-flight profile work tied to the old view.
        getProfileUseCase.clear()
    }

    override fun getProfile() {
        // The loader is shown in onStart, and either onError or onComplete hides it.
        getProfileUseCase.execute(object : DisposableObserver<Profile>() {
            override fun onStart() {
                view?.showProfileLoader()
            }

            override fun onNext(profile: Profile) {
                view?.setProfile(profile)
                // The profile is saved and its state broadcast even when no view is attached.
                preferencesRepository.setProfile(profile)
                profile.state?.let { state -> broadcastUserState(state) }
            }

            override fun onError(e: Throwable) {
                view?.hideProfileLoader()
                view?.showProfileError(e)
            }

            override fun onComplete() {
                view?.hideProfileLoader()
            }
        })
    }

    private fun broadcastUserState(state: String) {
        val intent = Intent(BROADCAST_STATE).apply {
            putExtra(BROADCAST_STATE_EXTRA_STATE, state)
        }
        // The application context is used so the broadcast can be sent without an attached view.
        LocalBroadcastManager.getInstance(App.app.applicationContext).sendBroadcast(intent)
    }

    override fun getLastLocationUpdate() {
        val time = preferencesRepository.getLastLocationUpdateTime()
        // A stored time of 0 means no update has been recorded, so the undefined text is shown
        // instead of a date.
        if (time != 0L) {
            view?.setLastLocationUpdate(Date(time))
        } else {
            view?.setLastLocationUpdateUndefined()
        }
    }

    override fun getPreferredNavigator() {
        val navigator = preferencesRepository.getPreferredNavigator()
        view?.setPreferredNavigator(navigator)
    }

    override fun resetPreferredNavigator() {
        preferencesRepository.clearPreferredNavigator()
        // Passing null makes the view show the undefined text and hide the reset link.
        view?.setPreferredNavigator(null)
    }
}
