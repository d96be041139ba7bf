/*
 * Checks that the remote config flag under key decides whether the first active order card on the
 * main screen shows its delivery address. Each test signs in against the backend first. One waits
 * for the config fetch to fail and reads the default value. The other replaces the defaults with
 * true and opens the main screen only after that, so the card sees the new value.
 */
package city.raketa.delivery

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import city.raketa.delivery.presentation.main.MainActivity
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The remote config value that shows an assigned order's delivery address on its card. */
@RunWith(RobolectricTestRunner::class)
class AppRemoteConfigsTest {

    private val key = "is_show_delivery_address_when_order_assigned_enabled"

    @Before
    fun signedIn() {
        Host.backend()
        Host.realDevice()
        Host.signIn()
    }

    /** The card of the assigned order 101, first in the active orders list the main screen opens with. */
    private fun assignedOrderCard(): View {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvActiveOrders)
        // The list fills only after the orders call returns on a background thread.
        Host.waitUntil { list.childCount > 0 }
        return list.getChildAt(0).also {
            assertEquals("New order A-101", it.findViewById<TextView>(R.id.tvOrderId).text.toString())
        }
    }

    @Test
    fun withoutNetworkTheDefaultStaysInForceAndHidesTheAddress() {
        val config = Firebase.remoteConfig
        // Waits until the fetch has ended as failed, so the value read next cannot come from the
        // server.
        Host.waitUntil { config.info.lastFetchStatus == FirebaseRemoteConfig.LAST_FETCH_STATUS_FAILURE }
        assertEquals(FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT, config.getValue(key).source)
        assertFalse(config.getBoolean(key))
        assertEquals(View.GONE, assignedOrderCard().findViewById<View>(R.id.clAddressExperimental).visibility)
    }

    @Test
    fun aTrueValueShowsTheAssignedOrdersDeliveryAddress() {
        val config = Firebase.remoteConfig
        // Waits until the value is served from defaults before the defaults are replaced.
        Host.waitUntil { config.getValue(key).source == FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT }
        val set = config.setDefaultsAsync(mapOf(key to true))
        // The screen is opened only once the new defaults are in place.
        Host.waitUntil { set.isComplete }
        val card = assignedOrderCard()
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.clAddressExperimental).visibility)
        assertEquals("Dostyk Ave 50, apt 12", card.findViewById<TextView>(R.id.tvAddressExperimental).text.toString())
    }
}
