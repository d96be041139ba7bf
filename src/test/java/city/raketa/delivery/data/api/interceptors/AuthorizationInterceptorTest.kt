/*
 * Plants a token the backend does not know, opens the main screen and waits until the 401 that
 * follows starts StartActivity. It then checks the flags of the restart intent, that every
 * preference was wiped and that AppLocationService was stopped.
 */
package city.raketa.delivery.data.api.interceptors

import android.content.Intent
import android.preference.PreferenceManager
import city.raketa.delivery.AppLocationService
import city.raketa.delivery.Host
import city.raketa.delivery.presentation.main.MainActivity
import city.raketa.delivery.presentation.start.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A call the server answers with 401 signs the courier out wherever the app is. */
@RunWith(RobolectricTestRunner::class)
class AuthorizationInterceptorTest {

    @Test
    fun aTokenTheServerDoesNotKnowSignsOutAndRestartsAtTheStart() {
        Host.backend()
        Host.realDevice()
        val app = RuntimeEnvironment.getApplication()
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        prefs.edit().putString("TOKEN", "unknown").commit()

        Robolectric.buildActivity(MainActivity::class.java).setup()
        lateinit var restart: Intent
        // The 401 arrives on a background thread, so the test polls, keeping the matching intent
        // for the flag check.
        Host.waitUntil {
            shadowOf(app).nextStartedActivity?.also { restart = it }?.component?.className == StartActivity::class.java.name
        }
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK,
            restart.flags)
        assertTrue(prefs.all.isEmpty())
        assertEquals(AppLocationService::class.java.name, shadowOf(app).nextStoppedService.component?.className)
    }
}
