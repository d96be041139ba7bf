/*
 * Builds SlotsActivity from its own buildIntent with tomorrow's date and 1. It then waits until
 * the list holds three rows and the refresh has stopped before any test reads it. Each row is read
 * as a pair of time text and state text, and is driven by clicking its state frame. couriers()
 * looks up a slot's couriers array in the JsonObject that Host.backend() returned, and the
 * assertions expect that object to change as the screen books and cancels.
 */
package city.raketa.delivery.presentation.schedule.slots

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import city.raketa.delivery.Host
import city.raketa.delivery.R
import city.raketa.delivery.domain.schedule.objects.Slot
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.Calendar
import java.util.Date

/** Hub 1's slots for tomorrow, as HubsActivity and SchedulesFragment open them: booking and cancelling. */
@RunWith(RobolectricTestRunner::class)
class SlotsActivityTest {

    private lateinit var data: JsonObject
    private lateinit var slots: SlotsActivity
    /**
     * A getter rather than a stored value, so each read looks the RecyclerView up again in the
     * current activity.
     */
    private val rv get() = slots.findViewById<RecyclerView>(R.id.rvSlots)

    @Before
    fun open() {
        data = Host.backend()
        Host.realDevice()
        Host.signIn()
        // Tomorrow at the current time of day: at 15:30 on the 4th this gives 15:30 on the 5th.
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DATE, 1) }.time
        slots = Robolectric.buildActivity(SlotsActivity::class.java,
            SlotsActivity.buildIntent(RuntimeEnvironment.getApplication(), tomorrow, 1)).setup().get()
        // Three children alone is not enough: the refresh indicator must also be off, so rows are
        // read only after loading has finished.
        Host.waitUntil { rv.childCount == 3 && !slots.findViewById<SwipeRefreshLayout>(R.id.srl).isRefreshing }
    }

    private fun rows() = rv.children.map { row ->
        listOf(row.findViewById<TextView>(R.id.tvTime).text.toString(), row.findViewById<TextView>(R.id.tvState).text.toString())
    }.toList()

    /**
     * The index is the child's place among the attached views, which matches the adapter position
     * only while the list is not scrolled.
     */
    private fun tap(row: Int) = rv.getChildAt(row).findViewById<android.view.View>(R.id.flState).performClick()

    /**
     * first throws NoSuchElementException when no slot has that id.
     */
    private fun couriers(slotId: Int) =
        data.getAsJsonArray("slots").map { it.asJsonObject }.first { it["id"].asInt == slotId }.getAsJsonArray("couriers")

    @Test
    fun aFreeSlotIsBookedAndAChosenOneFreedOnTheServer() {
        // Going by the later assertions, row 0 holds slot 3 and row 1 holds slot 4.
        assertEquals(listOf(listOf("10:00 – 14:00", "Booked"), listOf("14:00 – 18:00", "Free"), listOf("18:00 – 22:00", "Full")), rows())

        tap(1)
        // The row text changes only once the request has been answered, so the test waits on it
        // before checking the server data.
        Host.waitUntil { rows()[1][1] == "Booked" }
        assertTrue(couriers(4).contains(JsonPrimitive(1)))
        // A booking sets RESULT_OK, so the screen that opened this one can tell that something
        // changed.
        assertEquals(Activity.RESULT_OK, shadowOf(slots).resultCode)

        tap(0)
        Host.waitUntil { rows()[0][1] == "Free" }
        assertFalse(couriers(3).contains(JsonPrimitive(1)))
        assertEquals(listOf(listOf("10:00 – 14:00", "Free"), listOf("14:00 – 18:00", "Booked"), listOf("18:00 – 22:00", "Full")), rows())
    }

    @Test
    fun aSlotFilledMeanwhileIsRefusedWithTheServersMessage() {
        // Two other couriers take slot 4's places while the list is open.
        couriers(4).apply { add(2); add(3) }

        tap(1)
        Host.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("This slot is full.", ShadowToast.getTextOfLatestToast())
        assertFalse(couriers(4).contains(JsonPrimitive(1)))
        // After the refusal the row is expected to keep showing Free rather than switch to Full,
        // even though slot 4 is now full in the data.
        assertEquals(listOf("14:00 – 18:00", "Free"), rows()[1])
    }

    @Test
    fun aRowHiddenForASlotWithoutAStartShowsTheNextSlotBoundToIt() {
        slots.setSlots(listOf(Slot(id = 9, endedAt = Date(), state = "free")))
        // A slot with no startedAt is expected to give a hidden row.
        Host.waitUntil { rv.getChildAt(0)?.visibility == View.GONE }
        slots.setSlots(listOf(Slot(id = 3, startedAt = Date(), endedAt = Date(), state = "free")))
        Host.waitUntil { rows().size == 1 }
        // The second list reuses the row view that was hidden before, so this checks that binding
        // a slot with a start makes the row visible again; without that reset a recycled row would
        // stay GONE.
        assertEquals(View.VISIBLE, rv.getChildAt(0).visibility)
    }
}
