/*
 * Sends a stored push token through AuthRepository.sendPushToken when executed via BaseUseCase.
 */
package city.raketa.delivery.domain.auth.usecases

import city.raketa.delivery.domain.BaseUseCase
import city.raketa.delivery.domain.auth.AuthRepository
import io.reactivex.Observable
import io.reactivex.Scheduler
import javax.inject.Inject
import javax.inject.Named

class SendPushTokenUseCase @Inject
constructor(@param:Named("executor_thread") executorThread: Scheduler,
            @param:Named("ui_thread") uiThread: Scheduler,
            private val authRepository: AuthRepository) : BaseUseCase<Unit>(executorThread, uiThread) {

    private lateinit var pushToken: String

    // Call before execute; createObservable reads pushToken, and an unset lateinit throws.
    fun setData(pushToken: String) {
        this.pushToken = pushToken
    }

    // Each execute builds a new request from the token set most recently.
    override fun createObservable(): Observable<Unit> {
        return authRepository.sendPushToken(pushToken)
    }

}
