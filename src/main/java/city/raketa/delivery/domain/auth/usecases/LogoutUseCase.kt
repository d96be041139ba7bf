/*
 * Clears stored preferences, then emits Unit after clearing the analytics profile, using
 * BaseUseCase's schedulers.
 */
package city.raketa.delivery.domain.auth.usecases

import city.raketa.delivery.AppMetrica
import city.raketa.delivery.domain.BaseUseCase
import city.raketa.delivery.domain.prefs.PreferencesRepository
import io.reactivex.Observable
import io.reactivex.Scheduler
import javax.inject.Inject
import javax.inject.Named

class LogoutUseCase @Inject
constructor(@param:Named("executor_thread") executorThread: Scheduler,
            @param:Named("ui_thread") uiThread: Scheduler,
            private val preferencesRepository: PreferencesRepository,
            private val appMetrica: AppMetrica) : BaseUseCase<Unit>(executorThread, uiThread) {

    override fun createObservable(): Observable<Unit> {
        // Runs synchronously inside execute on the calling thread, before subscribeOn applies, so
        // the clearing is not moved to the executor.
        preferencesRepository.clearAll()

        // Because clearProfile sits inside map, it runs at subscription on the executor scheduler.
        return Observable.just(Unit).map { appMetrica.clearProfile() }
    }
}
