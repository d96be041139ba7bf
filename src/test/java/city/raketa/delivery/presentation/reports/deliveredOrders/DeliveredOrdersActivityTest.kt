/*
 * Robolectric tests of DeliveredOrdersActivity, which shows the report period's delivered orders
 * page by page from the server. The period arrives either from the reports card in MainActivity or
 * from the intent built by DeliveredOrdersActivity.startActivity. The backend JSON returned by
 * Host.backend() is kept as a field, so a test can remove orders from it and later put them back,
 * which changes what the next requests return. The first test checks one row's texts and its
 * nested payments, then makes the second page request fail and checks that a later scroll asks for
 * it again. The second test covers an empty period and a connection error.
 */
package city.raketa.delivery.presentation.reports.deliveredOrders

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.view.View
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
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** The delivered orders of the report's period (the last 31 days: orders 111-122), from the server. */
@RunWith(RobolectricTestRunner::class)
class DeliveredOrdersActivityTest {

    private val data = Host.backend()

    @Before
    fun signIn() {
        Host.realDevice()
        Host.signIn()
    }

    private fun open(intent: Intent) = Robolectric.buildActivity(DeliveredOrdersActivity::class.java, intent).setup().get()

    /** The intent DeliveredOrdersActivity.startActivity builds for the period. */
    private fun intentFor(start: String, end: String): Intent {
        // Captures the intent instead of starting it, so the test launches it itself through open.
        var intent: Intent? = null
        DeliveredOrdersActivity.startActivity(object : ContextWrapper(RuntimeEnvironment.getApplication()) {
            override fun startActivity(started: Intent) { intent = started }
        }, start, end)
        return intent!!
    }

    /**
     * Scrolling alone does not lay the row out under Robolectric; idling the looper does, and
     * without it the view holder would be null and the !! would throw.
     */
    private fun RecyclerView.row(position: Int): View {
        scrollToPosition(position)
        ShadowLooper.idleMainLooper()
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun theReportsPeriodShowsItsOrdersWithPaymentsAndDatesPageByPage() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.menu_item_reports, 0)
        // The period texts fill in once the reports load; the started intent's extras are compared
        // with them right after.
        Host.waitUntil { main.findViewById<TextView>(R.id.tvPeriodEnd).text.isNotEmpty() }
        main.findViewById<View>(R.id.cvDeliveredOrdersReport).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(main.findViewById<TextView>(R.id.tvPeriodStart).text, intent.getStringExtra("START_DATE"))
        assertEquals(main.findViewById<TextView>(R.id.tvPeriodEnd).text, intent.getStringExtra("END_DATE"))

        val list = open(intent).findViewById<RecyclerView>(R.id.rvDeliveredOrders)
        // Ten rows are the first page; the period holds twelve orders, so two remain for the
        // second page.
        Host.waitUntil { list.adapter!!.itemCount == 10 }
        val order = list.row(1)
        // The expected date is formatted from the same server value, so the check does not depend
        // on when the test runs.
        val endedAt = data.getAsJsonArray("orders").map { it.asJsonObject }.first { it["id"].asInt == 111 }["ended_at"].asString
        assertEquals("Burger Point" to "Order A-111", order.text(R.id.tvTitle) to order.text(R.id.tvDescription))
        assertEquals("2.3 km · " + LocalDateTime.parse(endedAt).format(DateTimeFormatter.ofPattern("d MMMM yyyy / HH:mm")),
            order.text(R.id.tvDate))
        val payments = order.findViewById<RecyclerView>(R.id.rvPayments)
        // The payments list is a nested RecyclerView, so its rows are reached with the same
        // scroll-and-idle helper.
        assertEquals(listOf("Delivery" to "900 tenge", "Waiting at the restaurant" to "150 tenge"),
            (0..1).map { payments.row(it).run { text(R.id.tvTitle) to text(R.id.tvAmount) } })
        // Orders 121 and 122 leave the period before the second page is asked for: it fails, and is
        // asked for again on the next scroll once they are back.
        val orders = data.getAsJsonArray("orders")
        val gone = orders.filter { it.asJsonObject["id"].asInt in 121..122 }
        orders.removeAll { it in gone }
        // Scrolling to the last loaded row triggers the second page request, which fails while the
        // two orders are missing.
        list.row(9)
        // The failed page is reported with a toast rather than a change to the list.
        Host.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        gone.forEach(orders::add)
        // Scrolling away and back to the end is what triggers the retry; the list does not retry
        // by itself.
        list.row(0)
        list.row(9)
        // Ten plus the two restored orders make twelve rows.
        Host.waitUntil { list.adapter!!.itemCount == 12 }
        assertEquals("Order A-122", list.row(11).text(R.id.tvDescription))
    }

    @Test
    fun aPeriodWithoutOrdersShowsTheEmptyViewAndAnErrorItsMessage() {
        // A period with no orders shows the empty view in place of the list.
        val empty = open(intentFor("2020-01-01", "2020-01-31"))
        Host.waitUntil { empty.findViewById<View>(R.id.tvEmpty).visibility == View.VISIBLE }
        assertEquals(View.GONE, empty.findViewById<View>(R.id.rvDeliveredOrders).visibility)

        // The backend goes down only after the first open, so the empty-period check above is
        // unaffected and only the second open fails.
        Host.backendDown()
        open(intentFor("2020-01-01", "2020-01-31"))
        Host.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("No connection to the server. Check your internet connection.", ShadowToast.getTextOfLatestToast())
    }
}
