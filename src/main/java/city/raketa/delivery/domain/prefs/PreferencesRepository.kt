/*
 * Declares the stored values the app reads and writes: the token, the profile, the preferred
 * navigator, the last known location with its update time, and the last report period. Each has
 * its own clear method, and the interface adds clearAll and isAuthorized.
 */
package city.raketa.delivery.domain.prefs

import android.location.Location
import city.raketa.delivery.domain.auth.objects.Token
import city.raketa.delivery.domain.user.objects.Navigator
import city.raketa.delivery.domain.user.objects.Profile

interface PreferencesRepository {
    //Token
    fun getToken(): Token?
    fun setToken(token: Token)
    fun clearToken()

    //Profile
    fun getProfile(): Profile?
    fun setProfile(profile: Profile)
    fun isSoundInfoShown(): Boolean
    fun clearProfile()

    //Navigator
    fun getPreferredNavigator(): Navigator?
    fun setPreferredNavigator(navigator: Navigator)
    fun clearPreferredNavigator()

    //Location
    fun setLastKnownLocation(location: Location)
    fun getLastKnownLocation(): Location?
    fun setLastLocationUpdateTime()
    /**
     * Unlike the other getters here, this one is not nullable. The matching setter takes no
     * argument, so the stored time comes from the implementation.
     */
    fun getLastLocationUpdateTime(): Long
    fun clearLastLocationUpdateTime()
    fun clearLastKnownLocation()


    //report period
    fun setLastReportPeriod(period: Pair<Long, Long>)
    fun getLastReportPeriod(): Pair<Long, Long>?
    fun clearLastReportPeriod()

    fun clearAll()

    fun isAuthorized(): Boolean
}
