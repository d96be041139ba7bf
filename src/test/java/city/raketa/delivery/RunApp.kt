package city.raketa.delivery

import android.app.Activity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Not a test: starts the app in its host, Robolectric, from the manifest's launcher activity through
 * the real App, on a phone with location granted, against the stand-in backend, and prints the
 * screens it shows (README: `mvn -B test -Dtest=RunApp`).
 */
@RunWith(RobolectricTestRunner::class)
class RunApp {
    @Test
    fun run() {
        Host.backend()
        Host.realDevice()
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(launcher, launch).setup().get()
        println("Shows: ${activity.javaClass.simpleName}")
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        println("Then opens: ${shadowOf(activity).nextStartedActivity?.component?.shortClassName}")
    }
}
