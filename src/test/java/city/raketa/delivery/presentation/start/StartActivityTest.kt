package city.raketa.delivery.presentation.start

import city.raketa.delivery.Host
import city.raketa.delivery.presentation.auth.AuthActivity
import city.raketa.delivery.presentation.emulator.EmulatorActivity
import city.raketa.delivery.presentation.main.MainActivity
import city.raketa.delivery.presentation.whitelist.WhiteListActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The app starts at its launcher and, once the logo has faded in, opens the first gate that fails. */
@RunWith(RobolectricTestRunner::class)
class StartActivityTest {

    private fun routed(): String? {
        val activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        return shadowOf(activity).nextStartedActivity?.component?.className
    }

    @Test
    fun anEmulatorOpensTheEmulatorScreen() {
        Host.realDevice()
        ShadowBuild.setHardware("ranchu")
        assertEquals(EmulatorActivity::class.java.name, routed())
    }

    @Test
    fun missingLocationPermissionsOpenTheWhiteList() {
        Host.realDevice()
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
            .denyPermissions(android.Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        assertEquals(WhiteListActivity::class.java.name, routed())
    }

    @Test
    fun noStoredTokenOpensSignIn() {
        Host.realDevice()
        assertEquals(AuthActivity::class.java.name, routed())
    }

    @Test
    fun aSignedInCourierReachesTheMainScreen() {
        Host.backend()
        Host.realDevice()
        Host.signIn()
        assertEquals(MainActivity::class.java.name, routed())
    }
}
