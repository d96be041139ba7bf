/*
 * Drives the schedules screen through a view that can be attached and detached. Loading schedules
 * is a two-step chain: the fetched list goes to the generate use case, and only the generated list
 * reaches the view. The loader is shown when the fetch starts and hidden on either error or when
 * generation completes. User state is fetched, mapped to one of three view modes plus a countdown,
 * and also sent as a local broadcast. Setting the state to working or not working shares one use
 * case and fetches the state again when the request completes.
 */
package city.raketa.delivery.presentation.schedule.schedules

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import city.raketa.delivery.App
import city.raketa.delivery.AppConstants.BROADCAST_STATE
import city.raketa.delivery.AppConstants.BROADCAST_STATE_EXTRA_STATE
import city.raketa.delivery.domain.prefs.PreferencesRepository
import city.raketa.delivery.domain.schedule.objects.Schedule
import city.raketa.delivery.domain.schedule.usecases.GenerateSchedulesUseCase
import city.raketa.delivery.domain.schedule.usecases.GetSchedulesUseCase
import city.raketa.delivery.domain.user.objects.Profile
import city.raketa.delivery.domain.user.objects.State
import city.raketa.delivery.domain.user.usecases.GetUserStateUseCase
import city.raketa.delivery.domain.user.usecases.SetUserStateUseCase

import io.reactivex.observers.DisposableObserver

import javax.inject.Inject

class SchedulesPresenter @Inject constructor(
    private val getSchedulesUseCase: GetSchedulesUseCase,
    private val generateSchedulesUseCase: GenerateSchedulesUseCase,
    private val getUserStateUseCase: GetUserStateUseCase,
    private val setUserStateUseCase: SetUserStateUseCase,
    private val preferencesRepository: PreferencesRepository
): SchedulesContract.Presenter {

    /**
     * Null while detached; every callback goes through view?., so results arriving after
     * detachView update nothing.
     */
    private var view: SchedulesContract.View? = null

    override fun attachView(view: SchedulesContract.View) {
        this.view = view
    }

    /**
     * The view is dropped before the use cases are cleared, so attachView must be called again
     * before any result can be shown.
     */
    override fun detachView() {
        view = null
        getSchedulesUseCase.clear()
        generateSchedulesUseCase.clear()
        getUserStateUseCase.clear()
        setUserStateUseCase.clear()
    }

    /**
     * The loader is shown here but not hidden when this fetch completes; generateSchedule is
     * responsible for hiding it after success.
     */
    override fun getSchedules() {
        getSchedulesUseCase.execute(
            object : DisposableObserver<List<Schedule>>() {
                override fun onStart() {
                    view?.showSchedulesLoader()
                }

                override fun onNext(t: List<Schedule>) {
                    generateSchedule(t)
                }

                override fun onError(e: Throwable) {
                    view?.hideSchedulesLoader()
                    view?.showSchedulesError(e)
                }

                override fun onComplete() { /* no-op */ }
            }
        )
    }

    /**
     * Each emission from the fetch sets fresh data on the shared generate use case and runs it
     * again, so a later emission replaces the input of an earlier one.
     */
    private fun generateSchedule(scheduleList: List<Schedule>) {
        generateSchedulesUseCase.setData(scheduleList)
        generateSchedulesUseCase.execute(
            object : DisposableObserver<List<Schedule>>() {
                override fun onNext(t: List<Schedule>) {
                    view?.setSchedules(t)
                }

                override fun onError(e: Throwable) {
                    view?.hideSchedulesLoader()
                    view?.showSchedulesError(e)
                }

                // This is the only place the loader is hidden on a successful load.
                override fun onComplete() {
                    view?.hideSchedulesLoader()
                }
            }
        )
    }

    override fun navigateToHubs(schedule: Schedule) {
        view?.navigateToHubs(schedule)
    }

    override fun navigateToSlots(schedule: Schedule) {
        view?.navigateToSlots(schedule)
    }

    override fun getUserState() {
        getUserStateUseCase.execute(
            object : DisposableObserver<State>() {
                override fun onStart() {
                    view?.hideUserState()
                }

                // States fall into three modes: working, should_accept and delivering all show as
                // working; any other non-null value hides the state; a null state changes nothing
                // here.
                override fun onNext(t: State) {
                    t.state?.also {
                        when (it) {
                            "working",
                            "should_accept",
                            "delivering" ->
                            {
                                view?.setUserStateWorking()
                                view?.showUserState()
                            }
                            "not_working" -> {
                                view?.setUserStateNotWorking()
                                view?.showUserState()
                            }
                            "idle" -> {
                                view?.setUserStateIdle()
                                view?.showUserState()
                            }
                            else -> view?.hideUserState()
                        }
                    }
                    // A countdown of 0 stops it; any other value is passed on with 2000 added, so
                    // 5000 becomes 7000. A null countdown leaves the view as it is.
                    t.countdown?.also {
                        if (it == 0L)
                        {
                            view?.stopCountdown()
                        } else
                        {
                            view?.startCountdown(it + 2000)
                        }
                    }
                    // The broadcast happens for every non-null state, including unrecognized ones,
                    // and even when no view is attached.
                    t.state?.also {
                        broadcastUserState(it)
                    }
                }

                override fun onError(e: Throwable) {
                    view?.hideUserState()
                    view?.showUserStateError(e)
                }

                override fun onComplete() { /* no-op */ }
            }
        )
    }

    /**
     * Sent through LocalBroadcastManager, so only receivers in this app process get the raw state
     * string.
     */
    private fun broadcastUserState(state: String) {
        val intent = Intent(BROADCAST_STATE)
        intent.putExtra(BROADCAST_STATE_EXTRA_STATE, state)
        LocalBroadcastManager.getInstance(App.app.applicationContext).sendBroadcast(intent)
    }

    /**
     * With no stored profile the id falls back to 0, and the request is still sent.
     */
    override fun setUserStateWorking() {
        val profile: Profile? = preferencesRepository.getProfile()
        val profileId = profile?.id ?: 0
        setUserStateUseCase.setData(profileId, "working")
        setUserStateUseCase.execute(
            object : DisposableObserver<State>() {
                override fun onStart() {
                    view?.showSchedulesLoader()
                }

                // The returned State is ignored; the screen is refreshed by calling getUserState
                // once the request completes.
                override fun onNext(t: State) {}

                override fun onError(e: Throwable) {
                    view?.hideSchedulesLoader()
                    view?.showUserStateError(e)
                }

                override fun onComplete() {
                    view?.hideSchedulesLoader()
                    getUserState()
                }
            }
        )
    }

    /**
     * Same flow as setUserStateWorking but with not_working; both share setUserStateUseCase, so
     * its data is overwritten by whichever call ran last.
     */
    override fun setUserStateNotWorking() {
        val profile: Profile? = preferencesRepository.getProfile()
        val profileId = profile?.id ?: 0
        setUserStateUseCase.setData(profileId, "not_working")
        setUserStateUseCase.execute(
            object : DisposableObserver<State>() {
                override fun onStart() {
                    view?.showSchedulesLoader()
                }

                override fun onNext(t: State) {}

                override fun onError(e: Throwable) {
                    view?.hideSchedulesLoader()
                    view?.showUserStateError(e)
                }

                override fun onComplete() {
                    view?.hideSchedulesLoader()
                    getUserState()
                }
            }
        )
    }
}
