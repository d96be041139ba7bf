/*
 * Declares the two sides of the schedules screen: the presenter loads the user state and the
 * schedule list, and tells the view to show loaders, errors, a countdown or the results. The view
 * sends the user's state toggles and row taps back as presenter calls. Each navigate method on the
 * presenter has a matching one on the view.
 */
package city.raketa.delivery.presentation.schedule.schedules

import city.raketa.delivery.domain.schedule.objects.Schedule
import city.raketa.delivery.presentation.base.BasePresenter
import city.raketa.delivery.presentation.base.BaseView

interface SchedulesContract {
    interface View : BaseView<Presenter> {
        fun showUserStateError(e: Throwable)
        fun setUserStateIdle()
        fun startCountdown(countdown: Long)
        fun stopCountdown()
        fun showSchedulesLoader()
        fun hideSchedulesLoader()
        fun showSchedulesError(e: Throwable)
        fun setUserStateWorking()
        fun setUserStateNotWorking()
        fun hideUserState()
        fun showUserState()
        fun setSchedules(schedules: List<Schedule>)
        fun navigateToHubs(schedule: Schedule)
        fun navigateToSlots(schedule: Schedule)
    }

    interface Presenter : BasePresenter<View> {
        fun getUserState()
        fun setUserStateWorking()
        fun setUserStateNotWorking()
        fun getSchedules()
        fun navigateToHubs(schedule: Schedule)
        fun navigateToSlots(schedule: Schedule)
    }
}
