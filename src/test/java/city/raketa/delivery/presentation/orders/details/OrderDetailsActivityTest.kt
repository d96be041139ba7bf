/*
 * Robolectric tests of OrderDetailsActivity, which shows an order's items, prices, addresses and
 * contacts. Each test reaches the screen one of two ways: through the archive list in
 * MainActivity, or through the intent that OrderDetailsActivity.startActivity builds. Both paths
 * end in open, which builds the activity from that intent and waits until the first item row is
 * bound, so later reads never meet an empty list. The last test registers a navigator app with the
 * package manager first. It then follows the dial intent, the navigator chooser dialog and the
 * remembered choice through the activity's started intents.
 */
package city.raketa.delivery.presentation.orders.details

import android.app.Activity
import android.content.ComponentName
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import city.raketa.delivery.Host
import city.raketa.delivery.R
import city.raketa.delivery.presentation.main.MainActivity
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** An order's details, loaded from the server, for an archived order (from the archive) and an active one. */
@RunWith(RobolectricTestRunner::class)
class OrderDetailsActivityTest {

    @Before
    fun signIn() {
        // The same three Host calls, in this order, begin every test; the tests below rely on a
        // signed-in user and on backend data being present.
        Host.backend()
        Host.realDevice()
        Host.signIn()
    }

    /** Opens the archive from the drawer and taps the details of the order in the given row. */
    private fun openArchivedOrder(row: Int): Activity {
        // setup() takes the activity through create, start and resume, so the drawer menu exists
        // before an item is picked from it.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // performIdentifierAction picks the archive item without opening the drawer; idling the
        // main looper then runs the posted work so rvArchivedOrders can be found.
        main.findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.menu_item_archived_orders, 0)
        ShadowLooper.idleMainLooper()
        val list = main.findViewById<RecyclerView>(R.id.rvArchivedOrders)
        // Rows arrive from the server asynchronously, so the view holder stays null until they are
        // bound; waitUntil keeps polling instead of idling only once.
        Host.waitUntil { list.findViewHolderForAdapterPosition(row) != null }
        list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.btnOrderDetails).performClick()
        // The details button starts an activity rather than showing one, so its intent is taken
        // from the shadow's queue of started activities and launched here.
        return open(shadowOf(main).nextStartedActivity)
    }

    private fun open(intent: Intent): Activity {
        val activity = Robolectric.buildActivity(OrderDetailsActivity::class.java, intent).setup().get()
        // A bound row 0 means the order's items have loaded; item() relies on this and on !! for
        // rows that are laid out.
        Host.waitUntil { activity.findViewById<RecyclerView>(R.id.rvItems).findViewHolderForAdapterPosition(0) != null }
        return activity
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Only rows already laid out have view holders; a position outside the visible rows would make
     * the !! throw.
     */
    private fun Activity.item(position: Int, id: Int) = findViewById<RecyclerView>(R.id.rvItems)
        .findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(id).text.toString()

    @Test
    fun anArchivedOrderShowsItsItemsPricesCommentAddressesAndPersons() {
        val details = openArchivedOrder(1)
        // Each modifier follows the item on its own line, prefixed with + and carrying its own
        // quantity, if any, and its price.
        assertEquals("Burger × 2\n+ No onion × 1 (0 tenge)\n+ Cheese (200 tenge)", details.item(0, R.id.tvTitle))
        // This item line's 2800 plus the 400 delivery price gives the 3400 total asserted next.
        assertEquals("2800 tenge", details.item(0, R.id.tvPrice))
        assertEquals(listOf("Ring twice", "400 tenge", "3400 tenge", "Burger Point", "Abay Ave 10", "Dostyk Ave 50", "Aliya, +77020000101"),
            listOf(R.id.tvComment, R.id.tvDeliveryPrice, R.id.tvTotal, R.id.tvPartnerFrom, R.id.tvAddressFrom, R.id.tvAddressTo,
                R.id.tvPersonTo).map { details.text(it) })
        // The wrong-state notice is hidden for this archived order and shown for the assigned
        // order in the next test.
        assertEquals(View.GONE, details.findViewById<View>(R.id.tvWrongState).visibility)
    }

    @Test
    fun anActiveOrderNotYetPickedUpHidesTheDropOff() {
        // The order is built locally instead of fetched; its "assigned" state is what the
        // visibility checks below depend on.
        val order = OrderWrapper(101, "Entrance from the yard", "Floor 3", "43.2400", "76.9300", "43.2300", "76.9550",
            "assigned", "Abay Ave 10", "Dostyk Ave 50, apt 12", "Aliya", "+77020000101", "Burger Point", "+77270000101")
        var intent: Intent? = null
        // Overriding startActivity on a ContextWrapper captures the intent instead of launching
        // it, so the test gets exactly the extras startActivity packs.
        OrderDetailsActivity.startActivity(object : ContextWrapper(RuntimeEnvironment.getApplication()) {
            override fun startActivity(started: Intent) { intent = started }
        }, order)
        val details = open(intent!!)
        // The item list still comes from the server even though the order fields come from the
        // intent; open waits for it.
        assertEquals("Cola 0.5 × 1", details.item(1, R.id.tvTitle))
        assertEquals(listOf("Call before arrival", "Burger Point, +77270000101", "Entrance from the yard"),
            listOf(R.id.tvComment, R.id.tvPersonFrom, R.id.tvAddressCommentFrom).map { details.text(it) })
        assertEquals(View.VISIBLE, details.findViewById<View>(R.id.tvWrongState).visibility)
        // With the order not yet picked up, the drop-off address, its divider and its contact are
        // all GONE.
        assertEquals(listOf(View.GONE, View.GONE, View.GONE),
            listOf(R.id.clAddressTo, R.id.dividerTo, R.id.clPersonTo).map { details.findViewById<View>(it).visibility })
    }

    @Test
    fun callingDialsThePersonAndNavigatingOpensTheChosenThenTheRememberedNavigator() {
        val yandex = ComponentName("ru.yandex.yandexnavi", "ru.yandex.yandexnavi.Navigator")
        // Registering an activity with a VIEW filter for the navigator's scheme lets the package
        // manager resolve the route intent, so the chooser can offer it.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).run {
            addActivityIfNotPresent(yandex)
            addIntentFilterForActivity(yandex, IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("yandexnavi") })
        }
        val details = openArchivedOrder(1)
        // The call icon sends ACTION_DIAL with a tel: URI holding the drop-off person's number.
        details.findViewById<View>(R.id.ivPersonCallTo).performClick()
        val dial = shadowOf(details).nextStartedActivity
        // Comparing pairs checks the action and the URI in one assertion.
        assertEquals(Intent.ACTION_DIAL to "tel:+77020000101", dial.action to dial.dataString)

        details.findViewById<View>(R.id.ivAddressNavigationTo).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The remember box must be ticked before choosing, so that the choice is stored for the
        // next navigation tap.
        dialog.findViewById<CheckBox>(R.id.cbRemember).isChecked = true
        dialog.findViewById<View>(R.id.llYandex).performClick()
        // The route URI carries only the destination: the drop-off coordinates as lat_to and
        // lon_to.
        assertEquals("yandexnavi://build_route_on_map?lat_to=43.2300&lon_to=76.9550",
            shadowOf(details).nextStartedActivity.dataString)

        details.findViewById<View>(R.id.ivAddressNavigationFrom).performClick()
        // The latest dialog being the same object shows no new chooser appeared; the stored choice
        // routes straight to the pickup coordinates.
        assertEquals(dialog, ShadowDialog.getLatestDialog()) // remembered: no second choice
        assertEquals("yandexnavi://build_route_on_map?lat_to=43.2400&lon_to=76.9300",
            shadowOf(details).nextStartedActivity.dataString)
    }
}
