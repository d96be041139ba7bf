/*
 * Exposes the repository's current work-state stream as a use case, passing the executor and UI
 * schedulers to BaseUseCase.
 */
package city.raketa.delivery.domain.user.usecases

import city.raketa.delivery.domain.BaseUseCase
import city.raketa.delivery.domain.user.UserRepository
import city.raketa.delivery.domain.user.objects.State
import io.reactivex.Observable
import io.reactivex.Scheduler
import javax.inject.Inject
import javax.inject.Named

class GetUserStateUseCase @Inject constructor(
        @Named("executor_thread") executorThread: Scheduler,
        @Named("ui_thread") uiThread: Scheduler,
        private val userRepository: UserRepository
) : BaseUseCase<State>(executorThread, uiThread) {

    /**
     * Takes no input, so unlike the set and send use cases it needs no setData call first.
     */
    override fun createObservable(): Observable<State> = userRepository.getState()
}
