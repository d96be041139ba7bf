/*
 * Robolectric tests of the general reports screen, opened from MainActivity's drawer. openReports
 * builds a new MainActivity on every call, so the second activity in the first test shows the
 * period stored when the first one's picker was confirmed. pick sets the two days directly on the
 * MaterialDatePicker's private dateSelector through reflection, then presses confirm. The test
 * then checks the period and the totals the server returns for it. The second test checks the
 * toast shown when the backend is down.
 */
package city.raketa.delivery.presentation.reports.general

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import city.raketa.delivery.Host
import city.raketa.delivery.R
import city.raketa.delivery.presentation.main.MainActivity
import com.google.android.material.datepicker.DateSelector
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.time.ZoneOffset

/** The general report as the courier opens it from the drawer, against the server's payments. */
@RunWith(RobolectricTestRunner::class)
class ReportsFragmentTest {

    @Before
    fun signIn() {
        Host.backend()
        Host.realDevice()
        Host.signIn()
    }

    private fun openReports(): AppCompatActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.menu_item_reports, 0)
        // Idling runs the posted work that shows the reports section, so its views exist when the
        // activity is returned.
        ShadowLooper.idleMainLooper()
        return main
    }

    private fun AppCompatActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Marks the two days in the picker's calendar, as taps on them do, then presses its confirm button. */
    private fun MaterialDatePicker<*>.pick(start: LocalDate, end: LocalDate) {
        // The field name must match the library's private field; if it differs, getDeclaredField
        // throws NoSuchFieldException.
        @Suppress("UNCHECKED_CAST")
        val selector = MaterialDatePicker::class.java.getDeclaredField("dateSelector")
            .apply { isAccessible = true }.get(this) as DateSelector<*>
        // Each day is given as epoch milliseconds at UTC midnight; the calls run in list order,
        // start first and end second.
        for (day in listOf(start, end)) selector.select(day.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli())
        // Pressing confirm delivers the selection to the screen's listener; idling lets the screen
        // react to it.
        requireDialog().findViewById<View>(R.id.confirm_button).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun thePickedPeriodIsShownRememberedAndReportedAsTheServerComputesIt() {
        val reports = openReports()
        val today = LocalDate.now()
        // The default period starts 31 days before today; waiting on it means the first report has
        // loaded.
        Host.waitUntil { reports.text(R.id.tvPeriodStart) == today.minusDays(31).toString() }
        reports.findViewById<View>(R.id.cvPeriod).performClick()
        ShadowLooper.idleMainLooper()
        // single() fails unless exactly one date picker fragment is showing.
        reports.supportFragmentManager.fragments.filterIsInstance<MaterialDatePicker<*>>().single()
            .pick(today.minusDays(2), today.minusDays(1))

        // A fresh activity can show the picked days only if the period was stored, not just held
        // by the first screen.
        val next = openReports()
        assertEquals(today.minusDays(2).toString(), next.text(R.id.tvPeriodStart))
        assertEquals(today.minusDays(1).toString(), next.text(R.id.tvPeriodEnd))
        // Two days: orders 111-114 (3850 paid), waiting 240 + 180 min (3500 paid), slot 10 booked.
        Host.waitUntil { next.text(R.id.tvTotalIncome) == "7350 tenge" }
        assertEquals("4 orders", next.text(R.id.tvCompletedOrders))
        // 240 + 180 minutes is 420 minutes, that is 7 hour slots; the subtitle is plural for 7 and
        // singular for the 1 reserved slot below.
        assertEquals("7" to "hour slots", next.text(R.id.tvActiveHours) to next.text(R.id.tvActiveHoursSubtitle))
        assertEquals("1" to "hour slot", next.text(R.id.tvReservedHours) to next.text(R.id.tvReservedHoursSubtitle))
        // The two card amounts, 3850 and 3500, add up to the 7350 total above.
        assertEquals("3850 tenge", next.text(R.id.tvDeliveredOrdersReport))
        assertEquals("3500 tenge", next.text(R.id.tvWaitingChargeReport))
    }

    @Test
    fun anErrorShowsItsMessage() {
        // The backend goes down before the screen opens, so the first report request already
        // fails.
        Host.backendDown()
        openReports()
        Host.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("No connection to the server. Check your internet connection.", ShadowToast.getTextOfLatestToast())
    }
}
