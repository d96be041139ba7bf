/*
 * Exercises the main screen end to end. Each test edits the JSON returned by Host.backend(), signs
 * in, then builds MainActivity and checks the drawer, header, sign-out rules, first-start sound
 * dialog, GPS notice and startup side effects. Edits to that JSON reach the navigation header
 * through the app's requests, so waitForHeader polls for them. The drawer's slide only advances
 * through frames(), which must run before checking whether the drawer is open. open() must follow
 * any edit that should affect the first load, and activity is usable only after open().
 */
package city.raketa.delivery.presentation.main

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.preference.PreferenceManager
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import city.raketa.delivery.AppLocationService
import city.raketa.delivery.AppMessagingService
import city.raketa.delivery.Host
import city.raketa.delivery.R
import city.raketa.delivery.presentation.account.AccountFragment
import city.raketa.delivery.presentation.orders.active.ActiveOrdersFragment
import city.raketa.delivery.presentation.orders.archived.ArchivedOrdersFragment
import city.raketa.delivery.presentation.reports.general.ReportsFragment
import city.raketa.delivery.presentation.schedule.schedules.SchedulesFragment
import city.raketa.delivery.presentation.start.StartActivity
import com.google.android.material.navigation.NavigationView
import com.google.gson.JsonObject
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** The main screen as StartActivity opens it, for a signed-in courier, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Tests change this JSON in place, so later requests see the change.
     */
    private lateinit var data: JsonObject
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * A getter, not a stored value, so it follows controller when a test calls open() again.
     */
    private val activity get() = controller.get()

    @Before
    fun signedIn() {
        data = Host.backend()
        Host.realDevice()
        Host.signIn()
        // GPS starts enabled, so the GPS notice is hidden unless a test turns the provider off.
        gps(true)
    }

    /**
     * Returns the live object inside data, so addProperty on it changes what the app loads next.
     * It throws if no courier has this id.
     */
    private fun courier(id: Int = 1) = data.getAsJsonArray("couriers").map { it.asJsonObject }.first { it["id"].asInt == id }

    private fun open() {
        // setup() runs the lifecycle through resume, so the screen's startup work begins here.
        controller = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
    }

    private fun header(id: Int) = activity.findViewById<NavigationView>(R.id.navigationView).getHeaderView(0).findViewById<TextView>(id)

    /**
     * Name, phone and state, in that order, so waitForHeader can compare them as a list.
     */
    private fun headerTexts() = listOf(R.id.tvUserName, R.id.tvPhone, R.id.tvState).map { header(it).text.toString() }

    private fun waitForHeader(vararg texts: String) = Host.waitUntil { headerTexts() == texts.toList() }

    private fun gps(on: Boolean) =
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, on)

    private fun drawer() = activity.findViewById<DrawerLayout>(R.id.drawerLayout)

    private fun toggleDrawer() {
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map(toolbar::getChildAt).first { it is ImageButton }.performClick()
        frames()
    }

    /** Robolectric draws no frames, so the drawer's slide is stepped here as drawing would. */
    private fun frames() = repeat(20) {
        // Twenty 50 ms steps advance one second of main-looper time. computeScroll after each step
        // lets the drawer move its panel as a drawn frame would.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        drawer().computeScroll()
    }

    private fun section() = activity.supportFragmentManager.findFragmentById(R.id.frameLayout)

    private fun signedOut() {
        // Drains started activities until one targets StartActivity, so intents started earlier do
        // not hide it. generateSequence stops when none is left.
        Host.waitUntil { generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == StartActivity::class.java.name } }
        assertNull(PreferenceManager.getDefaultSharedPreferences(app).getString("TOKEN", null))
        // Signing out also stops the location service that opening the screen started.
        assertEquals(AppLocationService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun eachMenuItemOpensItsSectionAndBackReturnsToActiveOrders() {
        open()
        assertEquals(app.getString(R.string.app_name), activity.supportActionBar!!.title)
        assertTrue(section() is ActiveOrdersFragment)
        // The map keeps insertion order and active orders is last, so the loop ends back on the
        // start section.
        val sections = mapOf(R.id.menu_item_archived_orders to ArchivedOrdersFragment::class.java,
            R.id.menu_item_reports to ReportsFragment::class.java, R.id.menu_item_schedules to SchedulesFragment::class.java,
            R.id.menu_item_account to AccountFragment::class.java, R.id.menu_item_active_orders to ActiveOrdersFragment::class.java)
        val menu = activity.findViewById<NavigationView>(R.id.navigationView).menu
        for ((item, fragment) in sections) {
            toggleDrawer()
            assertTrue(drawer().isDrawerOpen(GravityCompat.START))
            // Runs the item's action as a tap would, with the drawer open.
            menu.performIdentifierAction(item, 0)
            frames()
            assertEquals(fragment, section()!!.javaClass)
            assertEquals(menu.findItem(item).title, activity.supportActionBar!!.title)
            assertFalse(drawer().isDrawerOpen(GravityCompat.START))
        }
        menu.performIdentifierAction(R.id.menu_item_account, 0)
        frames()
        // With the drawer open, the first Back only closes it and keeps the account section.
        toggleDrawer()
        activity.onBackPressed()
        frames()
        assertFalse(drawer().isDrawerOpen(GravityCompat.START))
        assertTrue(section() is AccountFragment)
        // From another section, Back returns to active orders. Only Back from active orders
        // finishes the activity.
        activity.onBackPressed()
        frames()
        assertTrue(section() is ActiveOrdersFragment)
        assertEquals(app.getString(R.string.navigation_menu_active_orders), activity.supportActionBar!!.title)
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theHeaderShowsTheServersProfile() {
        open()
        // The expected values are those of courier 1, who is signed in by default.
        waitForHeader("Arman Courier", "77010000001", app.getString(R.string.courier_state_should_accept))
    }

    @Test
    fun aBlankNameAndPhoneShowTheirPlaceholders() {
        // A blank title and a JSON null phone are both shown as their placeholders.
        courier().addProperty("title", " ")
        courier().add("phone", null)
        open()
        waitForHeader(app.getString(R.string.profile_name_undefined), app.getString(R.string.profile_phone_undefined),
            app.getString(R.string.courier_state_should_accept))
    }

    @Test
    fun onAnErrorTheHeaderShowsItAndATapLoadsTheProfileAgain() {
        // Without the couriers array the profile request fails. The removed array is kept so it
        // can be restored later.
        val couriers = data.remove("couriers")
        open()
        waitForHeader(app.getString(R.string.navigation_menu_header_error_name),
            app.getString(R.string.navigation_menu_header_error_phone), app.getString(R.string.navigation_menu_header_error_state))
        data.add("couriers", couriers)
        (header(R.id.tvUserName).parent as View).performClick()
        waitForHeader("Arman Courier", "77010000001", app.getString(R.string.courier_state_should_accept))
    }

    @Test
    fun aDeactivatedPreFiredOrFiredCourierIsSignedOut() {
        // Each pass signs in again and opens a fresh activity, since the previous one signed out
        // and finished.
        for (state in listOf("deactivated", "pre-fired", "fired")) {
            courier().addProperty("state", state)
            Host.signIn()
            open()
            signedOut()
            // The header name stays empty, so the profile is not shown for these states.
            assertEquals("", header(R.id.tvUserName).text.toString())
        }
    }

    @Test
    fun aStateBroadcastUpdatesTheHeader() {
        open()
        waitForHeader("Arman Courier", "77010000001", app.getString(R.string.courier_state_should_accept))
        val broadcasts = LocalBroadcastManager.getInstance(app)
        // The state arrives in two ways: BROADCAST_STATE with its extra and BROADCAST_LOCATION
        // with its own state extra. Both update the header.
        broadcasts.sendBroadcast(Intent("BROADCAST_STATE").putExtra("BROADCAST_STATE_EXTRA_STATE", "idle"))
        // LocalBroadcastManager delivers through the main looper, so the looper is idled before
        // the header is read.
        ShadowLooper.idleMainLooper()
        assertEquals(app.getString(R.string.courier_state_idle), header(R.id.tvState).text.toString())
        broadcasts.sendBroadcast(Intent("BROADCAST_LOCATION").putExtra("BROADCAST_LOCATION_EXTRA_STATE", "delivering"))
        ShadowLooper.idleMainLooper()
        assertEquals(app.getString(R.string.courier_state_delivering), header(R.id.tvState).text.toString())
    }

    @Test
    fun signOutIsRefusedWhileAnOrderWaitsAndOtherwiseRestartsTheApp() {
        open()
        // Courier 1 starts in the should-accept state, so this first sign-out is refused with its
        // toast.
        activity.findViewById<View>(R.id.llLogout).performClick()
        Host.waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.change_state_before_logout_should_accept) }
        assertFalse(activity.isFinishing)
        // Only the server's copy changes, so the second click must load the state again before
        // signing out.
        courier().addProperty("state", "not_working")
        activity.findViewById<View>(R.id.llLogout).performClick()
        signedOut()
    }

    @Test
    fun signOutIsRefusedWhileWorkingOrDelivering() {
        // Signs in as courier 2, so only courier 2's state, which the loop sets, decides the
        // refusals.
        Host.signIn("courier2", "courier456")
        open()
        for ((state, toast) in mapOf("working" to R.string.change_state_before_logout_working,
                "delivering" to R.string.change_state_before_logout_delivering)) {
            courier(2).addProperty("state", state)
            activity.findViewById<View>(R.id.llLogout).performClick()
            Host.waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(toast) }
            assertEquals(app.getString(toast), ShadowToast.getTextOfLatestToast())
        }
        assertFalse(activity.isFinishing)
    }

    @Test
    fun theSoundInfoShowsOnTheFirstStartOnlyAndPlaysBothSounds() {
        // Every media source reports a length of 60,000 ms, so a started sound is still playing
        // when the next click comes.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        val players = mutableListOf<ShadowMediaPlayer>()
        // Collects each player the app creates, in order, so the test can check which resource
        // each one plays.
        ShadowMediaPlayer.setCreateListener { _, shadow -> players.add(shadow) }
        open()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.tvLong).performClick()
        assertEquals(R.raw.long_sound, players.single().sourceResId)
        assertEquals(ShadowMediaPlayer.State.STARTED, players[0].state)
        dialog.findViewById<View>(R.id.tvShort).performClick()
        // Starting the short sound releases the long one first, so one player plays at a time.
        assertEquals(ShadowMediaPlayer.State.END, players[0].state)
        assertEquals(R.raw.short_sound, players[1].sourceResId)
        assertEquals(ShadowMediaPlayer.State.STARTED, players[1].state)
        dialog.dismiss()
        ShadowLooper.idleMainLooper()
        // Dismissing the dialog releases the player that is still playing.
        assertEquals(ShadowMediaPlayer.State.END, players[1].state)
        open()
        // The latest dialog is still the first one, so no new dialog appeared once the info had
        // been seen.
        assertTrue(ShadowDialog.getLatestDialog() === dialog)
    }

    @Test
    fun theGpsNoticeFollowsTheProvider() {
        gps(false)
        open()
        val notice = activity.findViewById<View>(R.id.tvGps)
        assertEquals(View.VISIBLE, notice.visibility)
        gps(true)
        // The screen checks the provider again when BROADCAST_GPS arrives.
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("BROADCAST_GPS"))
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, notice.visibility)
        // Stopping and starting again makes the screen check GPS on start, without any broadcast.
        controller.stop()
        gps(false)
        controller.start()
        assertEquals(View.VISIBLE, notice.visibility)
    }

    @Test
    fun openingStartsTheLocationServiceAndClearsThePush() {
        val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notifications.createNotificationChannel(NotificationChannel("push", "push", NotificationManager.IMPORTANCE_HIGH))
        // A notification is posted under the messaging service's id, to check that opening the
        // screen cancels it.
        notifications.notify(AppMessagingService.NOTIFICATION_ID, Notification.Builder(app, "push").setSmallIcon(android.R.drawable.ic_dialog_info).build())
        open()
        assertEquals(AppLocationService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        assertNull(shadowOf(notifications).getNotification(AppMessagingService.NOTIFICATION_ID))
        waitForHeader("Arman Courier", "77010000001", app.getString(R.string.courier_state_should_accept))
        assertFalse(courier().has("registration_id"))
        assertFalse(activity.isFinishing)
    }
}
