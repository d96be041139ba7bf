/*
 * Stores the session token, user profile, preferred navigator, location data, last report period
 * and a one-time sound-info flag as key/value pairs through PreferencesManager, and reads them
 * back as domain objects. Values with several fields are split across several keys and put back
 * together on read. A sentinel default (0, 0.0 or 0L, or a missing or empty string) stands for
 * "not stored", so the getters return null in that case. Each group has its own clear method that
 * removes only its keys, while clearAll wipes the whole store, including the sound-info flag.
 */
package city.raketa.delivery.data.prefs

import android.location.Location
import city.raketa.delivery.domain.auth.objects.Token
import city.raketa.delivery.domain.prefs.PreferencesRepository
import city.raketa.delivery.domain.user.objects.Navigator
import city.raketa.delivery.domain.user.objects.Profile
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PreferencesDataRepository @Inject constructor(
    private val preferencesManager: PreferencesManager
) : PreferencesRepository {

    // region Token
    override fun getToken(): Token? =
        preferencesManager.getString(TOKEN, null)?.takeIf { it.isNotEmpty() }?.let(::Token)

    /**
     * Writes the token's raw string and overwrites any previous one; the manager applies the edit
     * in memory at once, so a following getToken sees it straight away.
     */
    override fun setToken(token: Token) {
        preferencesManager.setString(TOKEN, token.token)
    }

    /**
     * Authorized only when a non-empty token string is stored: getToken turns a stored empty
     * string into null, and after clearToken this returns false.
     */
    override fun isAuthorized(): Boolean = getToken() != null

    override fun clearToken() {
        preferencesManager.clearValue(TOKEN)
    }
    // endregion

    // region Profile
    override fun getProfile(): Profile? {
        // Id 0 marks "no profile": a missing PROFILE_ID reads as 0 and the method returns null,
        // whatever the string keys hold.
        val id = preferencesManager.getInt(PROFILE_ID, 0)
        // Missing text fields become empty strings, not null, so a returned Profile carries
        // non-null name, phone and state.
        val name = preferencesManager.getString(PROFILE_NAME, null).orEmpty()
        val phone = preferencesManager.getString(PROFILE_PHONE, null).orEmpty()
        val state = preferencesManager.getString(PROFILE_STATE, null).orEmpty()

        return if (id != 0) Profile(id, name, phone, state) else null
    }

    override fun setProfile(profile: Profile) {
        preferencesManager.setInt(PROFILE_ID, profile.id)

        // Null fields are skipped, not cleared, so the old stored value survives: saving
        // Profile(7, null, "2", null) after Profile(3, "x", "1", "y") reads back as Profile(7,
        // "x", "2", "y").
        if (profile.name != null) {
            preferencesManager.setString(PROFILE_NAME, profile.name)
        }
        if (profile.phone != null) {
            preferencesManager.setString(PROFILE_PHONE, profile.phone)
        }
        if (profile.state != null) {
            preferencesManager.setString(PROFILE_STATE, profile.state)
        }
    }

    /**
     * Removing PROFILE_ID alone would already make getProfile return null; the string keys are
     * cleared too so that stale fields don't come back after a later partial setProfile.
     */
    override fun clearProfile() {
        preferencesManager.clearValue(PROFILE_ID)
        preferencesManager.clearValue(PROFILE_NAME)
        preferencesManager.clearValue(PROFILE_PHONE)
        preferencesManager.clearValue(PROFILE_STATE)
    }
    // endregion

    // region Preferred navigator
    override fun getPreferredNavigator(): Navigator? {
        val navigator = preferencesManager.getString(PREFERRED_NAVIGATOR, null).orEmpty()

        // Compares the stored string with each navigator's navigatorName; a missing key (read as
        // empty) or a name that matches none of the three returns null.
        return when (navigator) {
            Navigator.YANDEX.navigatorName -> Navigator.YANDEX
            Navigator._2GIS.navigatorName -> Navigator._2GIS
            Navigator.GOOGLE.navigatorName -> Navigator.GOOGLE
            else -> null
        }
    }

    /**
     * Stores navigatorName, the same value getPreferredNavigator compares against.
     */
    override fun setPreferredNavigator(navigator: Navigator) {
        preferencesManager.setString(PREFERRED_NAVIGATOR, navigator.navigatorName)
    }

    override fun clearPreferredNavigator() {
        preferencesManager.clearValue(PREFERRED_NAVIGATOR)
    }
    // endregion

    // region Last location update time
    override fun getLastLocationUpdateTime(): Long =
        preferencesManager.getLong(LAST_LOCATION_UPDATE_TIME, 0L)

    /**
     * Records the current wall-clock time in epoch milliseconds; getLastLocationUpdateTime returns
     * 0 if nothing was recorded or after clearing.
     */
    override fun setLastLocationUpdateTime() {
        preferencesManager.setLong(LAST_LOCATION_UPDATE_TIME, System.currentTimeMillis())
    }

    override fun clearLastLocationUpdateTime() {
        preferencesManager.clearValue(LAST_LOCATION_UPDATE_TIME)
    }
    // endregion

    // region Last known location
    override fun getLastKnownLocation(): Location? {
        // Both coordinates default to 0.0 when absent, and a Location is returned only if both are
        // non-zero, so a stored point whose latitude or longitude is exactly 0.0 reads back as
        // null.
        val latitude = preferencesManager.getDouble(LAST_KNOWN_LATITUDE, 0.0)
        val longitude = preferencesManager.getDouble(LAST_KNOWN_LONGITUDE, 0.0)

        return if (latitude != 0.0 && longitude != 0.0) {
            // The returned Location carries only latitude and longitude; all other fields keep
            // whatever a new Location sets.
            Location("").apply {
                this.latitude = latitude
                this.longitude = longitude
            }
        } else null
    }

    /**
     * Only latitude and longitude are saved, each as a double through the manager's raw-bits
     * encoding.
     */
    override fun setLastKnownLocation(location: Location) {
        preferencesManager.setDouble(LAST_KNOWN_LATITUDE, location.latitude)
        preferencesManager.setDouble(LAST_KNOWN_LONGITUDE, location.longitude)
    }

    override fun clearLastKnownLocation() {
        preferencesManager.clearValue(LAST_KNOWN_LATITUDE)
        preferencesManager.clearValue(LAST_KNOWN_LONGITUDE)
    }
    // endregion

    // region Last reports period
    override fun getLastReportPeriod(): Pair<Long, Long>? {
        // The period is returned only when both the start and the end are non-zero, so a missing
        // or zero half gives null.
        val start = preferencesManager.getLong(LAST_REPORT_PERIOD_START, 0L)
        val end = preferencesManager.getLong(LAST_REPORT_PERIOD_END, 0L)

        return if (start != 0L && end != 0L) Pair(start, end) else null
    }

    override fun setLastReportPeriod(period: Pair<Long, Long>) {
        preferencesManager.setLong(LAST_REPORT_PERIOD_START, period.first)
        preferencesManager.setLong(LAST_REPORT_PERIOD_END, period.second)
    }

    override fun clearLastReportPeriod() {
        preferencesManager.clearValue(LAST_REPORT_PERIOD_START)
        preferencesManager.clearValue(LAST_REPORT_PERIOD_END)
    }
    // endregion

    // Reading the flag also marks the sound info as shown
    override fun isSoundInfoShown(): Boolean {
        // Returns the earlier value: false on the first call after install or clearAll, true on
        // every later call.
        val isShown = preferencesManager.getBoolean(IS_SOUND_INFO_SHOWN, false)
        preferencesManager.setBoolean(IS_SOUND_INFO_SHOWN, true)
        return isShown
    }

    /**
     * Clears every key in the underlying store, not just the keys listed below.
     */
    override fun clearAll() {
        preferencesManager.clearAll()
    }

    /**
     * Keys under which each value is stored; renaming one leaves the data saved under the old name
     * unread.
     */
    companion object {
        const val TOKEN = "TOKEN"

        const val PROFILE_ID = "PROFILE_ID"
        const val PROFILE_NAME = "PROFILE_NAME"
        const val PROFILE_PHONE = "PROFILE_PHONE"
        const val PROFILE_STATE = "PROFILE_STATE"

        const val PREFERRED_NAVIGATOR = "PREFERRED_NAVIGATOR"

        const val LAST_LOCATION_UPDATE_TIME = "LAST_LOCATION_UPDATE_TIME"

        const val LAST_KNOWN_LATITUDE = "LAST_KNOWN_LATITUDE"
        const val LAST_KNOWN_LONGITUDE = "LAST_KNOWN_LONGITUDE"

        const val LAST_REPORT_PERIOD_START = "LAST_REPORT_PERIOD_START"
        const val LAST_REPORT_PERIOD_END = "LAST_REPORT_PERIOD_END"

        const val IS_SOUND_INFO_SHOWN = "IS_SOUND_INFO_SHOWN"
    }
}
