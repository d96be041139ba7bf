package city.raketa.delivery

import android.Manifest
import android.content.Context
import android.os.Build
import android.os.PowerManager
import android.preference.PreferenceManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowLooper
import stub.backend.StubServer
import java.net.HttpURLConnection
import java.net.URL

/**
 * What the tests play around the app: the stand-in backend (on BuildConfig.BASE_URL, fresh data
 * per test), the device (its build values and grants) and the wait for the app's Rx threads.
 */
object Host {
    private var server: StubServer? = null

    /** Starts the stand-in backend with its data file as it is on disk. */
    fun backend(): JsonObject {
        server?.stop()
        server = StubServer.start(URL(BuildConfig.BASE_URL).port)
        return server!!.data()
    }

    /** Stops the stand-in backend: the app's next call fails as with no network. */
    fun backendDown() {
        server?.stop()
        server = null
    }

    /** Pull to refresh: what SwipeRefreshLayout calls once the user's drag has ended past the threshold. */
    fun pull(layout: SwipeRefreshLayout) {
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** Signs the courier in on the server and stores the token as AuthPresenter does. */
    fun signIn(username: String = "courier", password: String = "courier123") {
        val connection = URL(BuildConfig.BASE_URL + "api/auth/").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("""{"username":"$username","password":"$password"}""".toByteArray()) }
        val token = JsonParser.parseString(connection.inputStream.reader().readText()).asJsonObject["token"].asString
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
            .edit().putString("TOKEN", token).commit()
    }

    /** A real phone's build values, with location granted and battery optimisation off. */
    fun realDevice() {
        ShadowBuild.setFingerprint("samsung/a52qnsxx/a52q:13/TP1A.220624.014/A525FXXS6FWB1:user/release-keys")
        ShadowBuild.setManufacturer("samsung")
        ShadowBuild.setBrand("samsung")
        ShadowBuild.setModel("SM-A525F")
        ShadowBuild.setDevice("a52q")
        ShadowBuild.setProduct("a52qnsxx")
        ShadowBuild.setHardware("qcom")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        shadowOf(app.getSystemService(Context.POWER_SERVICE) as PowerManager)
            .setIgnoringBatteryOptimizations(app.packageName, true)
    }

    /** Runs the main looper until the condition holds: the app's calls run on Rx's io threads. */
    fun waitUntil(seconds: Int = 10, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("condition not met in $seconds s")
    }
}
