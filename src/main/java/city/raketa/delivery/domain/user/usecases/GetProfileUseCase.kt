/*
 * Fetches the profile from the repository and hands each emitted profile to the metrics object
 * before passing it on. The executor and UI schedulers go to BaseUseCase.
 */
package city.raketa.delivery.domain.user.usecases

import city.raketa.delivery.AppMetrica
import city.raketa.delivery.domain.BaseUseCase
import city.raketa.delivery.domain.user.UserRepository
import city.raketa.delivery.domain.user.objects.Profile
import io.reactivex.Observable
import io.reactivex.Scheduler
import javax.inject.Inject
import javax.inject.Named

/**
 * Use-case получения профиля
 */
class GetProfileUseCase @Inject constructor(
    @Named("executor_thread") executorThread: Scheduler,
    @Named("ui_thread") uiThread: Scheduler,
    private val userRepository: UserRepository,
    private val appMetrica: AppMetrica
) : BaseUseCase<Profile>(executorThread, uiThread) {

    override fun createObservable(): Observable<Profile> =
            userRepository.getProfile()
                    .map { profile ->
                        appMetrica.setProfile(profile)
                        // The map returns the same profile unchanged, so the metrics call does not
                        // alter what subscribers receive.
                        profile
                    }
}
