/*
 * Sends a location report through the repository using values stored by setData. createObservable
 * reads those fields when it runs, so setData must come first or the defaults are sent.
 */
package city.raketa.delivery.domain.user.usecases

import city.raketa.delivery.domain.BaseUseCase
import city.raketa.delivery.domain.user.UserRepository
import city.raketa.delivery.domain.user.objects.State
import io.reactivex.Observable
import io.reactivex.Scheduler
import javax.inject.Inject
import javax.inject.Named

class SendLocationUseCase @Inject constructor(
    @Named("executor_thread") executorThread: Scheduler,
    @Named("ui_thread") uiThread: Scheduler,
    private val userRepository: UserRepository
) : BaseUseCase<State>(executorThread, uiThread) {

    /**
     * Until setData runs, the defaults are zero coordinates, zero charge and GPS true.
     */
    private var latitude = 0.0
    private var longitude = 0.0
    private var batteryCharge = 0
    private var isGps = true

    fun setData(
        latitude: Double,
        longitude: Double,
        batteryCharge: Int,
        isGps: Boolean
    ) {
        this.latitude = latitude
        this.longitude = longitude
        this.batteryCharge = batteryCharge
        this.isGps = isGps
    }

    /**
     * The fields are read at this call, so a later setData does not change an observable that was
     * already built.
     */
    override fun createObservable(): Observable<State> =
        userRepository.sendLocation(latitude, longitude, batteryCharge, isGps)
}
