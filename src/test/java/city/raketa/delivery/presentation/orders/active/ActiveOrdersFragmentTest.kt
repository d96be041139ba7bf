/*
 * Tests the active orders list inside MainActivity against the orders array in the JSON from
 * Host.backend(). Tests read and change that JSON to check both what the app sent and what it
 * shows next. Setup signs in, marks the sound info as seen, opens MainActivity and waits for
 * cards, and close() tears the activity down after each test. card() scrolls the RecyclerView
 * until the matching card is bound. Most actions follow a click with a short looper idle or a
 * Host.waitUntil poll, since views and requests settle asynchronously.
 */
package city.raketa.delivery.presentation.orders.active

import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.preference.PreferenceManager
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import city.raketa.delivery.Host
import city.raketa.delivery.R
import city.raketa.delivery.presentation.main.MainActivity
import city.raketa.delivery.presentation.orders.details.OrderDetailsActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** The active orders section of MainActivity against the stand-in server's orders 101-108. */
@RunWith(RobolectricTestRunner::class)
class ActiveOrdersFragmentTest {

    private lateinit var server: JsonObject
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity
    /**
     * These getters are evaluated on each use, so they reflect the current activity's views.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(app)
    private val rv get() = activity.findViewById<RecyclerView>(R.id.rvActiveOrders)
    private val srl get() = activity.findViewById<SwipeRefreshLayout>(R.id.srl)

    @Before
    fun open() {
        server = Host.backend()
        Host.realDevice()
        Host.signIn()
        // Marks the first-start sound dialog as seen. Otherwise it would be the latest dialog, the
        // one dialog() returns.
        prefs.edit().putBoolean("IS_SOUND_INFO_SHOWN", true).commit()
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        // Loading is asynchronous, and waiting here lets every test start with orders on screen.
        Host.waitUntil { rv.adapter!!.itemCount > 0 }
    }

    /** Closing the screen disposes its calls, so none reaches the next test's server. */
    @After
    fun close() {
        controller.pause().stop().destroy()
    }

    /**
     * A load counts as done once the swipe spinner stops.
     */
    private fun loaded() = Host.waitUntil { !srl.isRefreshing }

    /** Stores a fix of the given age as AppLocationService does (PreferencesDataRepository's keys). */
    private fun fix(ageMs: Long) = prefs.edit().putLong("LAST_KNOWN_LATITUDE", 43.25.toRawBits())
        .putLong("LAST_KNOWN_LONGITUDE", 76.93.toRawBits())
        .putLong("LAST_LOCATION_UPDATE_TIME", System.currentTimeMillis() - ageMs).commit()

    /**
     * Returns the live order object, so reading it after a wait shows what the app sent.
     */
    private fun order(id: Int) = server.getAsJsonArray("orders").map { it.asJsonObject }.first { it["id"].asInt == id }

    private fun state(id: Int) = order(id)["state"].asString

    /**
     * Advances the main looper by 50 ms so a pending layout pass runs after a scroll or click.
     */
    private fun layout() = ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)

    /** Lets a bottom sheet finish its slide in or out. */
    private fun settle() = ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

    /** The card of the order with this client code, scrolled into view. */
    private fun card(code: String): View {
        // Scrolls to each position in turn, since only bound cards have a view holder.
        for (i in 0 until rv.adapter!!.itemCount) {
            rv.scrollToPosition(i)
            layout()
            // A position with no bound holder is skipped and the next one is tried.
            val card = rv.findViewHolderForAdapterPosition(i)?.itemView ?: continue
            // The id label ends with a space and the client code, so a suffix match finds the
            // card.
            if (card.text(R.id.tvOrderId).endsWith(" $code")) return card
        }
        // fail always throws. The extra throw gives the function a Nothing ending, so it compiles
        // with a View return type.
        fail("no card $code"); throw AssertionError()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Clicks, then idles, so the effect of the click is laid out before the next lookup.
     */
    private fun View.click(id: Int) = findViewById<View>(id).performClick().also { layout() }

    private fun next(code: String) = card(code).click(R.id.btnAction)

    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    private fun push() {
        // The orders broadcast makes the list reload, and loaded() then waits for the spinner to
        // stop.
        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("BROADCAST_ORDERS"))
        loaded()
    }

    private fun pull() {
        Host.pull(srl)
        loaded()
    }

    /**
     * Pops the next activity the screen started. Each call consumes one.
     */
    private fun started(): Intent = shadowOf(activity).nextStartedActivity

    @Test
    fun theListShowsTheServersOrdersAndReloads() {
        assertEquals(8, rv.adapter!!.itemCount)
        card("A-103").run {
            assertEquals("Waiting at the restaurant", text(R.id.tvOrderState))
            assertEquals("Furmanov 100", text(R.id.tvAddress))
            assertEquals("2500 tenge", text(R.id.tvPaymentAmountSum))
        }
        card("A-105").run {
            assertEquals("At the client", text(R.id.tvOrderState))
            assertEquals("Kabanbay Batyr 40", text(R.id.tvAddress))
            assertEquals("4500 tenge", text(R.id.tvPaymentAmountSum))
        }
        // Removing order 104 and pulling takes the list from 8 cards to 7.
        server.getAsJsonArray("orders").remove(order(104))
        pull()
        assertEquals(7, rv.adapter!!.itemCount)
        // With no orders array the reload yields an empty list, and the empty view replaces the
        // RecyclerView.
        server.remove("orders")
        push()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.llEmptyOrdersContainer).visibility)
        assertEquals(View.GONE, rv.visibility)

        // With the backend down, the reload fails with the network error toast.
        Host.backendDown()
        push()
        assertEquals(app.getString(R.string.exception_converter_error_network), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun acceptingNeedsAFreshLocation() {
        // No fix is stored yet, so accepting is refused as undefined.
        card("A-101").click(R.id.btnAction)
        assertEquals(app.getString(R.string.active_orders_location_undefined), ShadowToast.getTextOfLatestToast())
        // A fix 301 s old is refused as obsolete, and the order stays assigned on the server. A
        // fix 290 s old is accepted, so the age limit lies between those two.
        fix(301_000)
        card("A-101").click(R.id.btnAction)
        assertEquals(app.getString(R.string.active_orders_location_obsolete), ShadowToast.getTextOfLatestToast())
        assertEquals("assigned", state(101))
        fix(290_000)
        card("A-101").click(R.id.btnAction)
        Host.waitUntil { state(101) == "accepted" }
        Host.waitUntil { card("A-101").text(R.id.tvOrderState) == "Accepted" }
    }

    @Test
    fun theStateControlWalksAnOrderToDelivered() {
        // A fix of age zero lets each state change below pass the location check.
        fix(0)
        next("A-102")
        Host.waitUntil { state(102) == "awaited_in_restaurant" }
        Host.waitUntil { card("A-102").text(R.id.tvOrderState) == "Waiting at the restaurant" }
        next("A-102")
        val checkList = dialog()
        // Confirming with nothing checked leaves the check list open.
        checkList.findViewById<View>(R.id.btnChecked).performClick()
        settle()
        assertTrue(checkList.isShowing)
        val rows = checkList.findViewById<RecyclerView>(R.id.rvCheckList)
        // Order 102 has two check list rows, and both must be ticked before confirming closes the
        // list.
        assertEquals(2, rows.childCount)
        for (i in 0 until rows.childCount) rows.getChildAt(i).findViewById<CheckBox>(R.id.cbTitle).performClick()
        checkList.findViewById<View>(R.id.btnChecked).performClick()
        settle()
        assertFalse(checkList.isShowing)
        Host.waitUntil { state(102) == "picked_up" }
        Host.waitUntil { card("A-102").text(R.id.tvOrderState) == "Picked up" }
        next("A-102")
        Host.waitUntil { state(102) == "arrived_to_client" }
        Host.waitUntil { card("A-102").text(R.id.tvOrderState) == "At the client" }
        next("A-102")
        Host.waitUntil { state(102) == "delivered" }
        // Delivery shows the Order updated dialog and drops the order from the list, leaving 7
        // cards.
        Host.waitUntil { dialog().findViewById<TextView>(R.id.tvTitle).text == "Order updated" }
        Host.waitUntil { rv.adapter!!.itemCount == 7 }
        next("A-107")
        Host.waitUntil { state(107) == "arrived_to_client" }
    }

    @Test
    fun paymentTypesOfferWhatTheOrderAllows() {
        fix(0)
        // NFC is reported present and enabled before the dialog opens, and with it all four
        // payment types are visible.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true)
        next("A-105")
        val types = dialog()
        for (id in listOf(R.id.clCash, R.id.clPayByLink, R.id.clPayByKaspiQR, R.id.clTapToPhone))
            assertEquals(View.VISIBLE, types.findViewById<View>(id).visibility)
        types.findViewById<View>(R.id.clPayByLink).performClick()
        val amount = dialog()
        val send = amount.findViewById<View>(R.id.btnAction)
        // An empty amount is caught locally. Zero passes that check and reaches the server, whose
        // validation message is shown.
        send.performClick()
        assertEquals("Enter the amount", amount.findViewById<TextView>(R.id.tvError).text)
        amount.findViewById<TextView>(R.id.etAmount).text = "0"
        send.performClick()
        Host.waitUntil { amount.findViewById<TextView>(R.id.tvError).text == "amount: Ensure this value is greater than 0." }
        amount.findViewById<TextView>(R.id.etAmount).text = "4500"
        send.performClick()
        // The amount is checked in the server's copy of the order, and the title then confirms the
        // send.
        Host.waitUntil { order(105)["pay_by_link_amount"]?.asInt == 4500 }
        Host.waitUntil { amount.findViewById<TextView>(R.id.tvTitle).text == "The payment link was sent to +77020000105" }
        send.performClick()

        card("A-105").click(R.id.tvPaymentTypeChange)
        dialog().findViewById<View>(R.id.clPayByKaspiQR).performClick()
        // The safe call keeps the wait going while the image view cannot be found yet.
        Host.waitUntil { dialog().findViewById<ImageView>(R.id.ivKaspiQR)?.drawable != null }
        dialog().findViewById<View>(R.id.ivClose).performClick()

        card("A-105").click(R.id.tvPaymentTypeChange)
        dialog().findViewById<View>(R.id.clTapToPhone).performClick()
        // With the payment app not installed, this choice opens its store page instead.
        assertEquals("market://details?id=ru.m4bank.softpos.halyk", started().dataString)
        // Registering a launcher activity for that package makes the selected payment type launch
        // it directly.
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName("ru.m4bank.softpos.halyk", "Main"))
        shadowOf(app.packageManager).addIntentFilterForActivity(ComponentName("ru.m4bank.softpos.halyk", "Main"),
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        card("A-105").click(R.id.clSelectedPaymentType)
        assertEquals("ru.m4bank.softpos.halyk", started().component!!.packageName)

        next("A-105")
        Host.waitUntil { state(105) == "delivered" }
    }

    @Test
    fun theSmsCodeIsSentAndAWrongOneShowsTheServersMessage() {
        fix(0)
        next("A-106")
        val sms = dialog()
        // Four digits submit on their own, without a button. A wrong code shows the server's
        // message, and a right one delivers the order.
        sms.findViewById<TextView>(R.id.petSmsVerification).text = "0000"
        Host.waitUntil { sms.findViewById<TextView>(R.id.tvError).text == "Wrong SMS code." }
        sms.findViewById<TextView>(R.id.petSmsVerification).text = "1234"
        Host.waitUntil { state(106) == "delivered" }
        // The server records which phone the code was verified for.
        assertEquals("+77020000106", order(106)["sms_verified_phone"].asString)
        settle()
        assertFalse(sms.isShowing)
    }

    @Test
    fun cancellingAsksForReassignmentAndReloads() {
        card("A-101").click(R.id.btnCancelOrder)
        // Confirming the cancel sets should_be_reassigned, and the order leaves the list.
        dialog().findViewById<View>(R.id.btnYes).performClick()
        Host.waitUntil { state(101) == "should_be_reassigned" }
        Host.waitUntil { rv.adapter!!.itemCount == 7 }
    }

    @Test
    fun callAndNavigateOpenTheDialerAndTheNavigator() {
        card("A-102").click(R.id.ivPersonCall)
        assertEquals("tel:+77270000102", started().dataString)
        card("A-104").click(R.id.ivPersonCall)
        assertEquals("tel:+77020000104", started().dataString)

        // Registers an activity for the google.navigation scheme so the chooser reports that
        // navigator as installed.
        val maps = ComponentName("com.google.android.apps.maps", "Navigation")
        shadowOf(app.packageManager).addActivityIfNotPresent(maps)
        shadowOf(app.packageManager).addIntentFilterForActivity(maps,
            IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("google.navigation") })
        card("A-102").click(R.id.ivAddressNavigation)
        val chooser = dialog()
        assertEquals("Installed", chooser.findViewById<TextView>(R.id.tvGoogleState).text)
        // Remember stores the choice under PREFERRED_NAVIGATOR. Later navigation then starts
        // directly, and the latest dialog is still this chooser.
        chooser.findViewById<CheckBox>(R.id.cbRemember).isChecked = true
        chooser.findViewById<View>(R.id.llGoogle).performClick()
        assertEquals("google.navigation:q=43.2520,76.9250", started().dataString)
        assertEquals("google", prefs.getString("PREFERRED_NAVIGATOR", null))

        card("A-104").click(R.id.ivAddressNavigation)
        assertEquals("google.navigation:q=43.2180,76.9280", started().dataString)
        assertSame(chooser, dialog())

        card("A-102").click(R.id.btnOrderDetails)
        assertEquals(OrderDetailsActivity::class.java.name, started().component!!.className)

        // The center button is tested with the list empty, and it also uses the remembered
        // navigator.
        server.remove("orders")
        push()
        activity.findViewById<View>(R.id.btnNavigateToCenter).performClick()
        assertEquals("google.navigation:q=43.24,76.93", started().dataString)
    }
}
