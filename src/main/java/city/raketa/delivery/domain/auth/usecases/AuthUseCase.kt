/*
 * Logs in by passing stored credentials to AuthRepository.auth when BaseUseCase.execute builds the
 * observable.
 */
package city.raketa.delivery.domain.auth.usecases

import city.raketa.delivery.domain.BaseUseCase
import city.raketa.delivery.domain.auth.AuthRepository
import city.raketa.delivery.domain.auth.objects.Token
import io.reactivex.Observable
import io.reactivex.Scheduler
import javax.inject.Inject
import javax.inject.Named

class AuthUseCase @Inject
constructor(@param:Named("executor_thread") executorThread: Scheduler,
            @param:Named("ui_thread") uiThread: Scheduler,
            private val authRepository: AuthRepository) : BaseUseCase<Token>(executorThread, uiThread) {

    private lateinit var username: String
    private lateinit var password: String

    // Must run before execute; otherwise createObservable reads uninitialized lateinit fields and
    // throws.
    fun setData(username: String, password: String) {
        this.username = username
        this.password = password
    }

    // Reads the credentials when execute builds the observable, so a later setData affects only
    // the next execute call.
    override fun createObservable(): Observable<Token> {
        return authRepository.auth(username, password)
    }
}
