/*
 * Robolectric tests of WaitingChargeActivity, which lists the report period's waiting-time
 * payments page by page. The period arrives either from the reports card in MainActivity or from
 * the intent built by WaitingChargeActivity.startActivity. The backend JSON is kept as a field.
 * The first test adds eight working-time payments so the period holds twelve, then removes the two
 * oldest to make the second page fail, and checks that a later scroll retries once they are back.
 * row scrolls to a row, idles the looper and returns the row's date, time and amount texts. The
 * second test covers an empty period and a connection error.
 */
package city.raketa.delivery.presentation.reports.waitingCharge

import android.content.ContextWrapper
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import city.raketa.delivery.Host
import city.raketa.delivery.R
import city.raketa.delivery.presentation.main.MainActivity
import com.google.android.material.navigation.NavigationView
import com.google.gson.JsonObject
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
import java.time.LocalDate

/** The waiting-time payments of the report's period (the last 31 days), from the server. */
@RunWith(RobolectricTestRunner::class)
class WaitingChargeActivityTest {

    /**
     * The same object the server answers from; payments added or removed here change later
     * responses.
     */
    private val data = Host.backend()

    @Before
    fun signIn() {
        Host.realDevice()
        Host.signIn()
    }

    private fun open(intent: Intent) = Robolectric.buildActivity(WaitingChargeActivity::class.java, intent).setup().get()

    /**
     * Returns the three texts in a fixed order (date, time, amount), so a whole row can be
     * compared with one list.
     */
    private fun RecyclerView.row(position: Int): List<String> {
        scrollToPosition(position)
        // Idling lays out the scrolled-to row; without it the view holder would be null and the !!
        // would throw.
        ShadowLooper.idleMainLooper()
        val row = findViewHolderForAdapterPosition(position)!!.itemView
        return listOf(R.id.tvDate, R.id.tvTime, R.id.tvAmount).map { row.findViewById<TextView>(it).text.toString() }
    }

    @Test
    fun theReportsPeriodShowsItsPaymentsWithDateTimeAndAmountPageByPage() {
        // Eight more shifts three weeks ago make twelve payments in the period: two pages.
        for (day in 20L..27L) data.getAsJsonArray("payments").add(JsonObject().apply {
            // Each added payment is 60 minutes for 500.00 on a day 20 to 27 days back; the range
            // 20..27 gives eight payments, all inside the 31-day period.
            addProperty("courier_id", 1)
            addProperty("payment_type", "working_time")
            addProperty("amount", "500.00")
            addProperty("working_time", 60)
            addProperty("date", "${LocalDate.now().minusDays(day)}T20:00:00")
        })
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.menu_item_reports, 0)
        Host.waitUntil { main.findViewById<TextView>(R.id.tvPeriodEnd).text.isNotEmpty() }
        main.findViewById<View>(R.id.cvWaitingChargeReport).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(main.findViewById<TextView>(R.id.tvPeriodStart).text, intent.getStringExtra("START_DATE"))
        assertEquals(main.findViewById<TextView>(R.id.tvPeriodEnd).text, intent.getStringExtra("END_DATE"))

        val list = open(intent).findViewById<RecyclerView>(R.id.rvWaitingCharge)
        // Ten rows are the first page of the twelve payments.
        Host.waitUntil { list.adapter!!.itemCount == 10 }
        val today = LocalDate.now()
        // Row 0 is yesterday's payment: 240 minutes shows as "4 h 0 min", and the amount drops its
        // decimals.
        assertEquals(listOf(today.minusDays(1).toString(), "4 h 0 min", "2000 tenge"), list.row(0))
        // Under an hour, only minutes are shown, as in "45 min".
        assertEquals(listOf(today.minusDays(3).toString(), "45 min", "375 tenge"), list.row(2))
        // The two oldest payments are away while the second page is asked for: it fails, and is asked
        // for again on the next scroll once they are back.
        val payments = data.getAsJsonArray("payments")
        // The loop above added days 20 to 27 in order, so the last two array entries are the
        // oldest payments, 26 and 27 days back.
        val gone = payments.toList().takeLast(2)
        payments.removeAll { it in gone }
        // Scrolling to the last loaded row requests the second page, which fails while those
        // payments are missing.
        list.row(9)
        Host.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        gone.forEach(payments::add)
        // Scrolling away and back to the end is what triggers the retry.
        list.row(0)
        list.row(9)
        Host.waitUntil { list.adapter!!.itemCount == 12 }
        // The last row is the oldest added payment: 60 minutes shows as "1 h 0 min".
        assertEquals(listOf(today.minusDays(27).toString(), "1 h 0 min", "500 tenge"), list.row(11))
    }

    @Test
    fun aPeriodWithoutPaymentsShowsTheEmptyViewAndAnErrorItsMessage() {
        var intent: Intent? = null
        // Captures the intent instead of starting it; the same intent is reused for the second
        // open.
        WaitingChargeActivity.startActivity(object : ContextWrapper(RuntimeEnvironment.getApplication()) {
            override fun startActivity(started: Intent) { intent = started }
        }, "2020-01-01", "2020-01-31")
        val empty = open(intent!!)
        Host.waitUntil { empty.findViewById<View>(R.id.tvEmpty).visibility == View.VISIBLE }
        assertEquals(View.GONE, empty.findViewById<View>(R.id.rvWaitingCharge).visibility)

        Host.backendDown()
        // The second open runs against a stopped backend, so its load fails with the connection
        // message.
        open(intent!!)
        Host.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("No connection to the server. Check your internet connection.", ShadowToast.getTextOfLatestToast())
    }
}
