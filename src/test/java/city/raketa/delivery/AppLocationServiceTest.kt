/*
 * Drives AppLocationService through Robolectric's service lifecycle and gives it fixes by calling
 * the LocationCallback it registered, which is read back from the service by reflection. Every
 * test starts the backend and a granted device in device(), then checks what a fix leads to. That
 * covers the location and battery posted to the backend, the stored time and coordinates, the
 * local broadcasts gathered in broadcasts, the foreground notification's title and whether the
 * service stops itself. Fixes can only be delivered after start(), because playServices() reads
 * the callback field of the service that start() saved.
 */
package city.raketa.delivery

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.location.LocationManager
import android.os.BatteryManager
import android.preference.PreferenceManager
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import city.raketa.delivery.presentation.gps.FakeGpsActivity
import city.raketa.delivery.presentation.main.MainActivity
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers

/**
 * AppLocationService as the system starts it. Play services is absent: the test hands fixes to the
 * LocationCallback the service registered with it, as Play services would.
 */
@RunWith(RobolectricTestRunner::class)
class AppLocationServiceTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Lazy, so touching it in device() starts the backend once per test; sent() then reads the
     * same data object.
     */
    private val server by lazy { Host.backend() }
    /**
     * Every location and GPS broadcast the app sends locally, in arrival order; the receiver
     * registered in device() fills it.
     */
    private val broadcasts = mutableListOf<Intent>()
    /**
     * Set by start(); playServices() reads its callback field, so fix() only works after start().
     */
    private var service: AppLocationService? = null

    @Before
    fun device() {
        // Touched only to force the lazy start before the app makes any call.
        server
        Host.realDevice()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) { broadcasts.add(intent) }
        }, IntentFilter().apply { addAction(AppConstants.BROADCAST_LOCATION); addAction(AppConstants.BROADCAST_GPS) })
    }

    /**
     * Runs onCreate and then onStartCommand with flags 0 and start id 1, as the system does for
     * startService.
     */
    private fun start() = Robolectric.buildService(AppLocationService::class.java).create().startCommand(0, 1).get()
        .also { service = it }

    /** The callback the service handed to FusedLocationProviderClient.requestLocationUpdates. */
    private fun playServices() = ReflectionHelpers.getField<LocationCallback?>(service, "locationCallback")

    /**
     * Wraps one Location with provider "fused" in a LocationResult; the !! fails the test if the
     * service registered no callback.
     */
    private fun fix(lat: Double, lon: Double, mock: Boolean = false) = playServices()!!.onLocationResult(
        LocationResult.create(listOf(Location("fused").apply { latitude = lat; longitude = lon; isMock = mock })))

    /**
     * The location the backend holds for its first courier, or null while none has been posted.
     */
    private fun sent() = server.getAsJsonArray("couriers")[0].asJsonObject["location"]?.asJsonObject

    /**
     * Reads the title extra (Notification.EXTRA_TITLE) of the notification the service last put in
     * the foreground.
     */
    private fun title(service: AppLocationService) =
        shadowOf(service).lastForegroundNotification.extras.getString("android.title")

    @Test
    fun aFixIsSentWithTheBatteryThenStoredAndBroadcastWithTheState() {
        Host.signIn()
        // A battery capacity of 87 is expected back as the string "87" in battery_charge.
        shadowOf(app.getSystemService(BatteryManager::class.java)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 87)
        val service = start()
        assertEquals(app.getString(R.string.notification_location_title_ok), title(service))
        fix(43.238, 76.889)
        // The test reads sent() right after the broadcast arrives, so the broadcast must follow
        // the post made on a background thread.
        Host.waitUntil { broadcasts.isNotEmpty() }
        assertEquals("43.238", sent()!!["latitude"].asString)
        assertEquals("87", sent()!!["battery_charge"].asString)
        assertEquals("should_accept", broadcasts[0].getStringExtra(AppConstants.BROADCAST_LOCATION_EXTRA_STATE))
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        assertTrue(prefs.getLong("LAST_LOCATION_UPDATE_TIME", 0L) > 0)
        // The latitude is stored as the raw bits of the double in a long preference, so fromBits
        // must give back exactly 43.238.
        assertEquals(43.238, Double.fromBits(prefs.getLong("LAST_KNOWN_LATITUDE", 0L)), 0.0)
    }

    @Test
    fun theMainScreenStartsTheService() {
        Host.signIn()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(AppLocationService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    @Test
    fun aFixAtZeroIsNotSentAndASignedOutCourierStopsTheService() {
        Host.signIn()
        val service = start()
        fix(0.0, 0.0)
        // When nothing is sent there is no event to wait for, so a fixed pause plus a looper run
        // gives any stray post time to land before the null check.
        Thread.sleep(300)
        ShadowLooper.idleMainLooper()
        assertNull(sent())
        // Clearing every preference removes the stored token, which signs the courier out.
        PreferenceManager.getDefaultSharedPreferences(app).edit().clear().commit()
        fix(43.238, 76.889)
        // A fix with no signed-in courier makes the service stop itself, and neither fix produced
        // a broadcast.
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertTrue(broadcasts.isEmpty())
    }

    @Test
    fun gpsTurnedOffChangesTheNotificationAndIsBroadcast() {
        val service = start()
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        // Reflection reaches LocationAvailability's single declared constructor to build the
        // availability that the callback is handed.
        val availability = LocationAvailability::class.java.declaredConstructors.single()
            .apply { isAccessible = true }.newInstance(1000, 1000, 1000, 0L, null) as LocationAvailability
        playServices()!!.onLocationAvailability(availability)
        ShadowLooper.idleMainLooper()
        assertEquals(app.getString(R.string.notification_location_title_not_ok), title(service))
        // The default true makes a missing extra fail too, and single() also demands exactly one
        // broadcast.
        assertFalse(broadcasts.single().getBooleanExtra(AppConstants.BROADCAST_GPS_EXTRA_IS_AVAILABLE, true))
    }

    @Test
    fun withoutLocationPermissionsNoFixIsAsked() {
        // Takes back the fine location grant that realDevice() gave in device().
        shadowOf(app).denyPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        start()
        // Without the permission the service never registered a callback, so the field stays null.
        assertNull(playServices())
    }

    @Test
    fun aMockedFixOpensFakeGpsWhichGreetsTheCourierByName() {
        Host.signIn()
        val service = start()
        fix(43.238, 76.889, mock = true)
        // A mock fix stops the service and starts FakeGpsActivity instead of posting the location.
        assertTrue(shadowOf(service).isStoppedBySelf)
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(FakeGpsActivity::class.java.name, opened.component!!.className)
        val screen = Robolectric.buildActivity(FakeGpsActivity::class.java, opened).setup().get()
        val title = screen.findViewById<TextView>(R.id.tvTitle)
        // The screen fills its title once the courier's name has loaded from the backend, so the
        // test polls for the named greeting.
        Host.waitUntil { title.text == app.getString(R.string.fake_gps_title_named, "Arman Courier") }
        assertNull(sent())
    }
}
