/*
 * Turns the Api's user responses into domain Profile and State streams. Each method calls one Api
 * endpoint and hands a successful, non-empty body to UserMapper. Any other response throws
 * ApiResponseException inside map, and subscribers receive that exception as an error.
 */
package city.raketa.delivery.data.user

import city.raketa.delivery.data.api.Api
import city.raketa.delivery.data.api.exceptions.ApiResponseException
import city.raketa.delivery.domain.user.UserRepository
import city.raketa.delivery.domain.user.objects.Profile
import city.raketa.delivery.domain.user.objects.State

import io.reactivex.Observable

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserDataRepository @Inject constructor(
    private val api: Api,
    private val userMapper: UserMapper
) : UserRepository {

    override fun getProfile(): Observable<Profile> {
        return api.getProfile()
            .map {
                // A successful response whose body is null also counts as a failure and throws.
                if (it.isSuccessful && it.body() != null) userMapper.mapProfile(it.body()!!)
                else throw ApiResponseException(it)
            }
    }

    override fun getState(): Observable<State> {
        return api.getUserState()
            .map {
                if (it.isSuccessful && it.body() != null) userMapper.mapState(it.body()!!)
                else throw ApiResponseException(it)
            }
    }

    /**
     * The returned State is mapped from the server's reply, not taken from the requested state
     * string.
     */
    override fun setState(userId: Int, state: String): Observable<State> {
        return api.setUserState(userId, state)
            .map {
                if (it.isSuccessful && it.body() != null) userMapper.mapState(it.body()!!)
                else throw ApiResponseException(it)
            }
    }

    override fun sendLocation(
        latitude: Double, longitude: Double,
        batteryCharge: Int, isGps: Boolean
    ): Observable<State> {
        // Latitude, longitude and charge are sent as their toString() text, so 55.75 becomes
        // "55.75", while is_gps stays a Boolean.
        val data = HashMap<String, Any>()
        data["latitude"] = latitude.toString()
        data["longitude"] = longitude.toString()
        data["battery_charge"] = batteryCharge.toString()
        data["is_gps"] = isGps
        // Each location report is mapped to a State, the same way getState maps its result.
        return api.sendLocation(data)
            .map {
                if (it.isSuccessful && it.body() != null) userMapper.mapState(it.body()!!)
                else throw ApiResponseException(it)
            }
    }

}
