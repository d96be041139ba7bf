package city.raketa.delivery.domain.user

import city.raketa.delivery.domain.user.objects.Profile
import city.raketa.delivery.domain.user.objects.State
import io.reactivex.Observable

interface UserRepository {

    /**
     * Получение профиля
     *
     * @return параметры пользователя [Profile]
     */
    fun getProfile(): Observable<Profile>

    /**
     * Получение текущего состояния работы
     */
    fun getState(): Observable<State>

    /**
     * Установка текущего состояния работы
     */
    fun setState(userId: Int, state: String): Observable<State>

    /**
     * Reporting a location also returns a State, so callers can refresh the work state from each
     * location report.
     */
    fun sendLocation(latitude: Double,
                     longitude: Double,
                     batteryCharge: Int,
                     isGps: Boolean): Observable<State>

}
