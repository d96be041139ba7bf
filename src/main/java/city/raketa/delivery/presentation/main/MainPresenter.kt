/*
 * Drives the main screen: it sends the push token, loads the profile and handles logout. Both the
 * profile's state and the user state are sent as local broadcasts under BROADCAST_STATE. Logout is
 * gated in two ways. tryLogout first fetches the current state and only calls the private logout
 * when it is not one of three active states, while getProfile forces logout for three other
 * account states. Every view call goes through a nullable reference, so results that arrive after
 * detachView change nothing on screen.
 */
package city.raketa.delivery.presentation.main

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import city.raketa.delivery.App
import city.raketa.delivery.AppConstants.BROADCAST_STATE
import city.raketa.delivery.AppConstants.BROADCAST_STATE_EXTRA_STATE
import city.raketa.delivery.domain.auth.usecases.LogoutUseCase
import city.raketa.delivery.domain.auth.usecases.SendPushTokenUseCase
import city.raketa.delivery.domain.prefs.PreferencesRepository
import city.raketa.delivery.domain.user.objects.Profile
import city.raketa.delivery.domain.user.objects.State
import city.raketa.delivery.domain.user.usecases.GetProfileUseCase
import city.raketa.delivery.domain.user.usecases.GetUserStateUseCase

import com.google.firebase.messaging.FirebaseMessaging

import io.reactivex.observers.DisposableObserver

import javax.inject.Inject

class MainPresenter @Inject constructor(
    private val sendPushTokenUseCase: SendPushTokenUseCase,
    private val getProfileUseCase: GetProfileUseCase,
    private val getUserStateUseCase: GetUserStateUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val preferencesRepository: PreferencesRepository
): MainContract.Presenter {

    private var view: MainContract.View? = null

    override fun attachView(view: MainContract.View) {
        this.view = view
    }

    override fun detachView() {
        view = null
        sendPushTokenUseCase.clear()
        getProfileUseCase.clear()
        getUserStateUseCase.clear()
        logoutUseCase.clear()
    }

    override fun syncPushToken() {
        // The token is fetched asynchronously and handed to the use case via setData before
        // execute. Neither the send's outcome nor a failed fetch reaches the view.
        FirebaseMessaging.getInstance().token
            .addOnSuccessListener { token ->
                sendPushTokenUseCase.setData(token)
                sendPushTokenUseCase.execute(object : DisposableObserver<Unit>() {
                    override fun onNext(t: Unit) {}
                    override fun onError(e: Throwable) {}
                    override fun onComplete() {}
                    override fun onStart() {}
                })
            }.addOnFailureListener {
            }
    }

    override fun getProfile() {
        getProfileUseCase.execute(object : DisposableObserver<Profile>() {
            override fun onNext(profile: Profile) {
                // Example: state "fired" triggers logout without showing or saving the profile or
                // broadcasting its state. Any other value, including null, is shown and saved, and
                // a non-null state is also broadcast.
                if (profile.state == "deactivated" || profile.state == "pre-fired" || profile.state == "fired") {
                    logout()
                } else {
                    view?.setProfile(profile)
                    preferencesRepository.setProfile(profile)
                    profile.state?.let { broadcastUserState(it) }
                }
            }

            override fun onError(e: Throwable) {
                view?.showProfileError(e)
            }

            override fun onComplete() {}
        })
    }

    private fun broadcastUserState(state: String) {
        val intent = Intent(BROADCAST_STATE)
        intent.putExtra(BROADCAST_STATE_EXTRA_STATE, state)
        LocalBroadcastManager.getInstance(App.app.applicationContext).sendBroadcast(intent)
    }

    override fun checkIfSoundInfoShown() {
        if (!preferencesRepository.isSoundInfoShown()) view?.showSoundInfo()
    }

    override fun tryLogout() {
        getUserStateUseCase.execute(object : DisposableObserver<State>() {
            override fun onNext(t: State) {
                // The state is broadcast before the decision, so receivers get it even when logout
                // is refused.
                t.state?.let { broadcastUserState(it) }
                // Example: "delivering" calls onLogoutErrorDelivering and the user stays logged
                // in, while a null or unlisted state goes on to logout.
                when(t.state) {
                    "should_accept" -> { view?.onLogoutErrorShouldAccept() }
                    "delivering" -> { view?.onLogoutErrorDelivering() }
                    "working" -> { view?.onLogoutErrorWorking() }
                    else -> logout()
                }
            }

            override fun onError(e: Throwable) {
                view?.showLogoutError(e)
            }

            override fun onComplete() {}
        })
    }

    private fun logout() {
        logoutUseCase.execute(object : DisposableObserver<Unit>() {
            override fun onNext(t: Unit) {}
            override fun onError(e: Throwable) {
                view?.showLogoutError(e)
            }
            // onLogout is signalled only on completion, and an error calls showLogoutError
            // instead.
            override fun onComplete() {
                view?.onLogout()
            }
        })
    }
}
