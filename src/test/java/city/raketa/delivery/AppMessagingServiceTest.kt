/*
 * Builds AppMessagingService through Robolectric and hands it RemoteMessage objects or new tokens
 * directly. deliver() runs a message, flushes the main looper and returns the title and body read
 * from the custom RemoteViews of the notification posted under NOTIFICATION_ID. The checks cover
 * the shown text, the number of orders broadcasts, which raw sound each created MediaPlayer plays,
 * the wake lock flags while the screen is off, token upload for a signed-in courier only and the
 * manifest registration.
 */
package city.raketa.delivery

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.PowerManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowPowerManager

/** Pushes handed to AppMessagingService as Play services hands them, once the system created it. */
@RunWith(RobolectricTestRunner::class)
class AppMessagingServiceTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Shadow of each MediaPlayer created, in order, so a test can check which sound resource was
     * set and whether playback started.
     */
    private val played = mutableListOf<ShadowMediaPlayer>()
    /**
     * Counts the BROADCAST_ORDERS intents sent locally.
     */
    private var ordersBroadcasts = 0

    @Before
    fun device() {
        // Gives every data source a default media info, so the shadow players can be handed any
        // sound and started.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        ShadowMediaPlayer.setCreateListener { _, shadow -> played.add(shadow) }
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) { ordersBroadcasts++ }
        }, IntentFilter(AppConstants.BROADCAST_ORDERS))
    }

    private fun deliver(message: RemoteMessage): Pair<String, String> {
        // create() runs onCreate; the message then goes straight to onMessageReceived, as the
        // messaging library would call it.
        Robolectric.buildService(AppMessagingService::class.java).create().get().onMessageReceived(message)
        // Runs the work the service posted to the main thread before the notification is read.
        ShadowLooper.idleMainLooper()
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java))
            .getNotification(AppMessagingService.NOTIFICATION_ID)
        // contentView is the notification's custom RemoteViews; applying it with a FrameLayout
        // parent inflates real views whose text can be read.
        val view = notification.contentView.apply(app, FrameLayout(app))
        return view.findViewById<TextView>(R.id.tvTitle).text.toString() to view.findViewById<TextView>(R.id.tvBody).text.toString()
    }

    @Test
    fun aNewOrderPushShowsItsTextReloadsTheOrdersAndPlaysTheLongSound() {
        val shown = deliver(RemoteMessage.Builder("1@fcm.googleapis.com").addData("title", "New order")
            .addData("body", "Order 109 is yours").addData("detail", "courier_new_order").build())
        assertEquals("New order" to "Order 109 is yours", shown)
        assertEquals(1, ordersBroadcasts)
        assertEquals(listOf(R.raw.long_sound), played.map { it.sourceResId })
        assertEquals(ShadowMediaPlayer.State.STARTED, played[0].state)
    }

    @Test
    fun aPushWhileTheScreenIsOffTurnsItOn() {
        shadowOf(app.getSystemService(PowerManager::class.java)).setIsInteractive(false)
        deliver(RemoteMessage.Builder("1@fcm.googleapis.com").addData("title", "Shift").addData("body", "Soon").build())
        // PowerManager.WakeLock keeps the level and the flags together in its private mFlags
        // field.
        val levelAndFlags = PowerManager.WakeLock::class.java.getDeclaredField("mFlags").apply { isAccessible = true }
            .getInt(ShadowPowerManager.getLatestWakeLock())
        // The system wakes the screen for ACQUIRE_CAUSES_WAKEUP only on a screen level, not a partial lock.
        assertEquals(PowerManager.ACQUIRE_CAUSES_WAKEUP, levelAndFlags and PowerManager.ACQUIRE_CAUSES_WAKEUP)
        // The low 16 bits hold the lock level, so the lock must be a screen-level one and not
        // PARTIAL_WAKE_LOCK.
        assertNotEquals(PowerManager.PARTIAL_WAKE_LOCK, levelAndFlags and 0xffff)
    }

    @Test
    fun aNotificationPayloadWithABlankBodyShowsTheDefaultAndPlaysTheShortSound() {
        // Keys under gcm.n. carry a notification payload as RemoteMessage reads a Bundle; the body
        // here is a single space.
        val payload = Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Shift starts soon")
            putString("gcm.n.body", " ")
            putString("detail", "shift_reminder")
        }
        // A blank body must fall back to notification_default_body, and detail shift_reminder must
        // pick the short sound.
        assertEquals("Shift starts soon" to app.getString(R.string.notification_default_body), deliver(RemoteMessage(payload)))
        assertEquals(listOf(R.raw.short_sound), played.map { it.sourceResId })
    }

    @Test
    fun aNewTokenIsSentOnlyForASignedInCourier() {
        val server = Host.backend()
        val service = Robolectric.buildService(AppMessagingService::class.java).create().get()
        service.onNewToken("token-signed-out")
        // If the token is not sent there is nothing to wait for, so a short pause and a looper run
        // let any stray call land first.
        Thread.sleep(300)
        ShadowLooper.idleMainLooper()
        // Sent without a courier, the server's 401 would sign the app out and restart it.
        assertNull(shadowOf(app).nextStartedActivity)
        Host.signIn()
        service.onNewToken("token-1")
        val courier = server.getAsJsonArray("couriers")[0].asJsonObject
        // The token is posted on a background thread, so the test polls until the courier record
        // gains registration_id.
        Host.waitUntil { courier.has("registration_id") }
        assertEquals("token-1", courier["registration_id"].asString)
    }

    @Test
    fun theServiceIsRegisteredForFirebasesMessagingEvent() {
        // Limiting the intent to the app's own package shows that this app's manifest entry
        // handles the Firebase messaging action.
        val found = app.packageManager.resolveService(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)
        assertEquals(AppMessagingService::class.java.name, found!!.serviceInfo.name)
    }
}
