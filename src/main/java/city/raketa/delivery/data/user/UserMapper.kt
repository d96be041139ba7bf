/*
 * Converts user entities into domain Profile and State objects, and UserDataRepository calls it on
 * each successful response body. The State's center arrives as a JSON string, which mapCenter
 * parses separately.
 */
package city.raketa.delivery.data.user

import city.raketa.delivery.data.user.entities.CenterEntity
import city.raketa.delivery.data.user.entities.ProfileEntity
import city.raketa.delivery.data.user.entities.StateEntity
import city.raketa.delivery.domain.user.objects.Center
import city.raketa.delivery.domain.user.objects.Profile
import city.raketa.delivery.domain.user.objects.State

import com.google.gson.Gson

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserMapper @Inject constructor() {

    /**
     * Fields are passed by position, so their order must match Profile's constructor parameters.
     */
    fun mapProfile(profileEntity: ProfileEntity) = Profile(
        profileEntity.id, profileEntity.name, profileEntity.phone, profileEntity.state
    )

    /**
     * A null countdown or center stays null in the State instead of failing.
     */
    fun mapState(stateEntity: StateEntity) = State(
        countdown = stateEntity.countdown?.toLong(),
        state = stateEntity.state,
        center = stateEntity.center?.let { mapCenter(it) }
    )

    private fun mapCenter(string: String): Center? {
        // A fresh Gson parses the string on each call, and JSON without coordinates gives a null
        // Center.
        val centerEntity = Gson().fromJson(string, CenterEntity::class.java)
        // The two coordinates are stored in reverse order
        return centerEntity.coordinates?.let {
            // Coordinates [a, b] become Pair(b, a).
            Center(Pair(it[1], it[0]))
        }
    }

}
