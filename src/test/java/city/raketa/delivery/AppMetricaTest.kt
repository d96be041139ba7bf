package city.raketa.delivery

import android.view.View
import android.widget.TextView
import city.raketa.delivery.presentation.main.MainActivity
import city.raketa.delivery.presentation.start.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * AppMetrica on the real Firebase Analytics: loading the profile sets the user id (GetProfileUseCase),
 * signing out clears it (LogoutUseCase); neither is seen outside Firebase, so this checks that both
 * jobs run through it to their end.
 */
@RunWith(RobolectricTestRunner::class)
class AppMetricaTest {

    @Test
    fun theProfileLoadsAndTheCourierSignsOutThroughAnalytics() {
        Host.backend()
        Host.realDevice()
        Host.signIn("courier2", "courier456")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Host.waitUntil { activity.findViewById<TextView>(R.id.tvUserName).text.toString() == "Dana Courier" }
        activity.findViewById<View>(R.id.llLogout).performClick()
        val app = RuntimeEnvironment.getApplication()
        Host.waitUntil { activity.isFinishing }
        assertEquals(StartActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
