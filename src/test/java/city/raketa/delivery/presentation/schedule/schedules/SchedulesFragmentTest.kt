/*
 * Robolectric tests of SchedulesFragment as MainActivity shows it, on a tall screen so all day
 * rows are laid out at once and can be read as the RecyclerView's children. openSchedules waits
 * until the state block is visible and more than two rows exist. texts collects the texts of a
 * row's visible TextViews, so rows turns each row into a list of strings. The tests read and
 * change the shared backend JSON: courier() and slot() pick objects from it that reflect the
 * server's state, and edits to a slot change later responses. They cover the day list, the state
 * toggle and its countdown, booking through hubs and slots with results passed back, and a refused
 * switch.
 */
package city.raketa.delivery.presentation.schedule.schedules

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import city.raketa.delivery.Host
import city.raketa.delivery.R
import city.raketa.delivery.domain.schedule.objects.Hub
import city.raketa.delivery.presentation.main.MainActivity
import city.raketa.delivery.presentation.schedule.hubs.HubsActivity
import city.raketa.delivery.presentation.schedule.slots.SlotsActivity
import com.google.android.material.navigation.NavigationView
import com.google.gson.JsonObject
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.PolygonMapObject
import com.yandex.mapkit.mapview.MapView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.time.temporal.TemporalAdjusters
import java.util.Locale
import java.util.concurrent.TimeUnit

/** The schedules section of MainActivity: the courier's working state with its countdown, and the days. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class SchedulesFragmentTest {

    private lateinit var data: JsonObject

    @Before
    fun signIn() {
        data = Host.backend()
        Host.realDevice()
        Host.signIn()
    }

    private fun openSchedules(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.menu_item_schedules, 0)
        // The ?. checks cover the time before the fragment's views exist; more than two rows means
        // the header and at least two days are in.
        Host.waitUntil { main.findViewById<View>(R.id.clStateContainer)?.isVisible == true && rows(main).size > 2 }
        return main
    }

    private fun texts(view: View): List<String> = when {
        // Hidden views and their children contribute nothing, so a row's text list holds only what
        // is visible.
        !view.isVisible -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> view.children.flatMap { texts(it) }.toList()
        else -> emptyList()
    }

    private fun rows(main: AppCompatActivity) =
        main.findViewById<RecyclerView>(R.id.rvSchedules)?.children?.map { texts(it) }?.toList().orEmpty()

    /**
     * Reads "H:M:S" as seconds: "01:02:03" gives 3723. A placeholder such as "--:--:--" would fail
     * toLong, so this is used only while the countdown runs.
     */
    private fun seconds(timer: TextView) = timer.text.split(":").map { it.toLong() }.let { (h, m, s) -> h * 3600 + m * 60 + s }

    private fun courier() = data.getAsJsonArray("couriers")[0].asJsonObject

    /**
     * first throws if the data has no slot with that id.
     */
    private fun slot(id: Int) = data.getAsJsonArray("slots").map { it.asJsonObject }.first { it["id"].asInt == id }

    @Test
    fun theDaysComeFromTheServerUnderWeekHeaders() {
        val main = openSchedules()

        // From today to this Sunday, or to next Sunday from Friday on; the data file books
        // courier 1 into one slot today and one tomorrow.
        val today = LocalDate.now()
        // On a Friday the list runs ten days to the second Sunday; on a Tuesday it runs six days
        // to this Sunday.
        val last = today.with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY))
            .let { if (today.dayOfWeek >= DayOfWeek.FRIDAY) it.plusWeeks(1) else it }
        val expected = mutableListOf(listOf("This week"))
        for (day in generateSequence(today) { it.plusDays(1) }.takeWhile { !it.isAfter(last) }) {
            // A Monday that is today stays under "This week"; any later Monday opens "Next week".
            if (day.dayOfWeek == DayOfWeek.MONDAY && day != today) expected += listOf("Next week")
            // Only today and tomorrow hold a booking, so later days read "No shifts booked".
            expected += listOf(day.dayOfMonth.toString(), day.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault()),
                if (day.isAfter(today.plusDays(1))) "No shifts booked" else "1 slot")
        }
        // When no Monday falls in the range, the "Next week" header still ends the list.
        if (listOf("Next week") !in expected) expected += listOf("Next week")
        assertEquals(expected, rows(main))
    }

    @Test
    fun theStateButtonSwitchesItOnTheServerAndTheCountdownRunsToTheSlotsEnd() {
        val main = openSchedules()
        val button = main.findViewById<TextView>(R.id.btnChangeState)
        val timer = main.findViewById<TextView>(R.id.tvTimer)
        val loader = main.findViewById<SwipeRefreshLayout>(R.id.srl)
        // The profile MainActivity stores gives the courier's id.
        Host.waitUntil { main.findViewById<TextView>(R.id.tvUserName)?.text == "Arman Courier" }
        // The courier starts out working, so the button offers to stop.
        assertEquals("Stop working", button.text)

        // The presenter adds 2 s to the milliseconds left of the slot running now.
        val end = LocalDateTime.parse(slot(2)["ended_at"].asString)
        val left = Duration.between(LocalDateTime.now(), end).seconds + 2
        // A two-second tolerance absorbs the time between reading the clock and reading the timer.
        assertEquals(left.toDouble(), seconds(timer).toDouble(), 2.0)
        // Advancing the looper clock by 60 s makes the countdown drop by 60.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS)
        assertEquals(left - 60.0, seconds(timer).toDouble(), 2.0)

        // Stopping is sent to the server; the label changes only after the reply, when the loader
        // has stopped.
        button.performClick()
        Host.waitUntil { button.text == "Start working" && !loader.isRefreshing }
        // The backend's courier record shows that the switch reached the server.
        assertEquals("not_working", courier()["state"].asString)

        // The slot has ended on the server when the countdown runs out: the label is reset.
        slot(2).addProperty("ended_at", LocalDateTime.now().minusMinutes(1).withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME))
        // Advancing past the remaining seconds ends the countdown; the reload then finds the slot
        // already ended and shows the placeholder.
        ShadowLooper.idleMainLooper(seconds(timer) + 1, TimeUnit.SECONDS)
        Host.waitUntil { timer.text == "--:--:--" }
    }

    @Test
    fun aSlotBookedFromADaysMapShowsOnTheDayOnReturn() {
        val main = openSchedules()
        // Two days ahead is the first day without a booking; hub 1 has one free slot then.
        val row = main.findViewById<RecyclerView>(R.id.rvSchedules).children.first { "No shifts booked" in texts(it) }
        // The add button of the first unbooked day starts HubsActivity for that day.
        row.findViewById<View>(R.id.ibNewSchedule).performClick()
        val hubsIntent = shadowOf(main).nextStartedActivity
        val hubs = Robolectric.buildActivity(HubsActivity::class.java, hubsIntent).setup().get()
        val map = hubs.findViewById<MapView>(R.id.mapView).map
        Host.waitUntil { map.mapObjects.objects.isNotEmpty() }
        // Hub polygons sit one level down, inside sub-collections; hub 1 is found by the Hub
        // stored as its userData.
        map.mapObjects.objects.filterIsInstance<MapObjectCollection>().flatMap { it.objects }
            .first { it is PolygonMapObject && (it.userData as Hub).id == 1 }.tap(Point(43.24, 76.93))
        val slotsIntent = shadowOf(hubs).nextStartedActivity
        val slots = Robolectric.buildActivity(SlotsActivity::class.java, slotsIntent).setup().get()
        // The row is looked up again on each call, because rebinding after a booking can replace
        // the views.
        val state = { slots.findViewById<RecyclerView>(R.id.rvSlots).getChildAt(0)?.findViewById<TextView>(R.id.tvState) }
        Host.waitUntil { state()?.text == "Free" }
        (state()!!.parent as View).performClick()
        // The booking is confirmed once the row's state reads "Booked".
        Host.waitUntil { state()?.text == "Booked" }

        // Back through the map with the slots screen's result, the section reloads the days.
        shadowOf(hubs).receiveResult(slotsIntent, shadowOf(slots).resultCode, null)
        // Results go back in reverse order of launch, from slots to hubs and then from hubs to
        // MainActivity; the result code, not the data, makes the section reload.
        shadowOf(main).receiveResult(hubsIntent, shadowOf(hubs).resultCode, null)
        val day = LocalDate.now().plusDays(2)
        // The day two ahead now shows the new booking.
        Host.waitUntil { listOf(day.dayOfMonth.toString(), day.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault()), "1 slot") in rows(main) }
    }

    @Test
    fun aRefusedSwitchShowsTheServersMessage() {
        // Hosted as MainActivity hosts it, before any profile is stored: the id sent is 0.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow attaches the fragment at once, so its views can be found right after.
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, SchedulesFragment.newInstance()).commitNow()
        val button = host.findViewById<TextView>(R.id.btnChangeState)
        Host.waitUntil { button.text == "Stop working" }

        button.performClick()
        Host.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        // The server's refusal message is shown as it arrives.
        assertEquals("You do not have permission to perform this action.", ShadowToast.getTextOfLatestToast())
        assertEquals("Stop working", button.text)
        // After the refusal, both the button and the server keep the working state.
        assertEquals("working", courier()["state"].asString)
    }
}
