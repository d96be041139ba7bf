/*
 * Builds StartActivity with Choreographer frames paused, so the logo's fade advances only as the
 * test idles the main looper in 100 ms steps. routed() checks the logo mid-fade and fully shown
 * before reading which activity was started. Each test arranges the device, permissions and
 * sign-in through Host and Robolectric shadows before calling routed(), which builds a new
 * StartActivity on every call. The last test uses two such calls to deliver a cancelled sign-in
 * result and then an OK one.
 */
package city.raketa.delivery.presentation.start

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import city.raketa.delivery.Host
import city.raketa.delivery.R
import city.raketa.delivery.presentation.auth.AuthActivity
import city.raketa.delivery.presentation.emulator.EmulatorActivity
import city.raketa.delivery.presentation.main.MainActivity
import city.raketa.delivery.presentation.whitelist.WhiteListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The app starts at its launcher and, once the logo has faded in, opens the first gate that fails. */
@RunWith(RobolectricTestRunner::class)
class StartActivityTest {

    /**
     * Holds the StartActivity that routed() built most recently, so tests can deliver results to
     * it and check whether it is finishing.
     */
    private lateinit var activity: StartActivity

    /** Nothing opens while the logo fades in; once it is shown, the first failing gate opens. */
    private fun routed(): String? {
        ShadowChoreographer.setPaused(true) // frames follow the test's clock, one per step
        activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        val logo = activity.findViewById<View>(R.id.ivLogo)
        // Ten 100 ms steps: one second in, the fade must be part way done and nothing started yet.
        repeat(10) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        assertTrue(logo.alpha > 0f && logo.alpha < 1f)
        assertNull(shadowOf(activity).peekNextStartedActivity())
        // Twelve more steps bring the clock to 2.2 s, by which time the fade is expected to be
        // complete and the route opened.
        repeat(12) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        assertEquals(1f, logo.alpha)
        // Unlike the peek above, this takes the intent off the shadow's queue; it gives null when
        // nothing was started.
        return shadowOf(activity).nextStartedActivity?.component?.className
    }

    @Test
    fun anEmulatorOpensTheEmulatorScreen() {
        Host.realDevice()
        // ranchu is a hardware name the Android emulator reports, so the start screen should treat
        // this device as an emulator.
        ShadowBuild.setHardware("ranchu")
        assertEquals(EmulatorActivity::class.java.name, routed())
        // The start screen finishes itself once it has routed.
        assertTrue(activity.isFinishing)
        // The emulator screen tells the user so and leads nowhere.
        val emulator = Robolectric.buildActivity(EmulatorActivity::class.java).setup().get()
        assertEquals(emulator.getString(R.string.emulator_title),
            (emulator.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as TextView).text.toString())
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertNull(shadowOf(emulator).nextStartedActivity)
    }

    @Test
    fun missingLocationPermissionsOrBatteryWhitelistingOpenTheWhiteList() {
        Host.realDevice()
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // Only the background location permission is denied, and that alone is expected to route
        // to the white list.
        shadowOf(app).denyPermissions(android.Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        assertEquals(WhiteListActivity::class.java.name, routed())

        Host.realDevice()
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, false)
        // Makes the battery optimisation settings intent resolvable while the app is not exempt,
        // the same arrangement WhiteListActivityTest's setup makes.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.settings"; name = "Battery" } })
        assertEquals(WhiteListActivity::class.java.name, routed())
    }

    @Test
    fun noStoredTokenOpensSignIn() {
        Host.realDevice()
        // Without Host.signIn there is no stored token, so routing stops at sign-in.
        assertEquals(AuthActivity::class.java.name, routed())
    }

    @Test
    fun aSignedInCourierReachesTheMainScreen() {
        Host.backend()
        Host.realDevice()
        Host.signIn()
        assertEquals(MainActivity::class.java.name, routed())
    }

    @Test
    fun signInReturningOkGoesOnToTheMainScreenAndAnyOtherResultCloses() {
        Host.backend()
        Host.realDevice()
        routed()
        // Sign-in was started for a result; answering it with RESULT_CANCELED must finish the
        // start screen without opening anything else.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertTrue(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)

        // This second routed() builds a fresh StartActivity, which is still not signed in and so
        // opens sign-in again.
        assertEquals(AuthActivity::class.java.name, routed())
        // Host.signIn runs before RESULT_OK is delivered, so the start screen handles the result
        // already signed in.
        Host.signIn()
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        assertTrue(activity.isFinishing)
    }
}
