/*
 * Changes the user's work state through the repository, using the user id and state string that
 * setData stored beforehand. BaseUseCase gets the two schedulers.
 */
package city.raketa.delivery.domain.user.usecases

import city.raketa.delivery.domain.BaseUseCase
import city.raketa.delivery.domain.user.UserRepository
import city.raketa.delivery.domain.user.objects.State
import io.reactivex.Observable
import io.reactivex.Scheduler
import javax.inject.Inject
import javax.inject.Named

class SetUserStateUseCase @Inject constructor(
        @Named("executor_thread") executorThread: Scheduler,
        @Named("ui_thread") uiThread: Scheduler,
        private val userRepository: UserRepository
) : BaseUseCase<State>(executorThread, uiThread) {

    private var userId: Int = 0
    /**
     * Because it is lateinit, calling createObservable before setData throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var state: String

    fun setData(userId: Int, state: String) {
        this.userId = userId
        this.state = state
    }

    override fun createObservable(): Observable<State> =
            userRepository.setState(userId, state)
}
