/*
 * Opens the main screen as a signed-in courier with a preferred navigator stored, then switches to
 * the account section through the drawer menu. It checks the profile name loaded from the backend,
 * the navigator label and its reset, and the last location time refreshed by a BROADCAST_LOCATION
 * broadcast. It also checks that the notifications guide row opens a new dialog showing the guide
 * text.
 */
package city.raketa.delivery.presentation.account

import android.content.Intent
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import city.raketa.delivery.AppConstants
import city.raketa.delivery.Host
import city.raketa.delivery.R
import city.raketa.delivery.presentation.base.extensions.format
import city.raketa.delivery.presentation.main.MainActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.getCustomView
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.Date

/** The account section, opened from the main screen's drawer as a signed-in courier opens it. */
@RunWith(RobolectricTestRunner::class)
class AccountFragmentTest {

    @Test
    fun showsTheProfileLocationTimeAndNavigatorAndOpensTheGuide() {
        Host.backend()
        Host.realDevice()
        Host.signIn()
        val prefs = PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication())
        prefs.edit().putString("PREFERRED_NAVIGATOR", "yandex").commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // performIdentifierAction runs the drawer item's handler as a tap would; the looper run
        // then lets the posted work finish.
        activity.findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.menu_item_account, 0)
        ShadowLooper.idleMainLooper()
        fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

        Host.waitUntil { text(R.id.tvUserName) == "Arman Courier" }
        // No fix time is stored yet, so the undefined text shows.
        assertEquals(activity.getString(R.string.account_last_location_update_undefined), text(R.id.tvLastLocationUpdate))
        assertEquals(activity.getString(R.string.account_preferred_navigator_yandex), text(R.id.tvNavigator))

        // Reset clears the stored navigator, shows the undefined label and hides the reset button
        // itself.
        activity.findViewById<View>(R.id.tvNavigatorReset).performClick()
        assertEquals(activity.getString(R.string.account_preferred_navigator_undefined), text(R.id.tvNavigator))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tvNavigatorReset).visibility)
        assertFalse(prefs.contains("PREFERRED_NAVIGATOR"))

        // AppLocationService stores the time of a sent fix, then broadcasts it.
        val sentAt = System.currentTimeMillis()
        prefs.edit().putLong("LAST_LOCATION_UPDATE_TIME", sentAt).commit()
        // The broadcast carries no data, so the screen must read the time back from preferences.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent(AppConstants.BROADCAST_LOCATION))
        ShadowLooper.idleMainLooper()
        // The expected text formats the same millis with the screen's pattern: day, month name,
        // year, then the time to the second.
        assertEquals(Date(sentAt).format("d MMMM yyyy / HH:mm:ss"), text(R.id.tvLastLocationUpdate))

        // Keeping the earlier dialog proves that the click opened a new one and did not just find
        // an old one.
        val before = ShadowDialog.getLatestDialog()
        activity.findViewById<View>(R.id.llNotificationsGuide).performClick()
        assertNotSame(before, ShadowDialog.getLatestDialog())
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // The guide text is the first child of the dialog's custom view.
        val guide = ((ShadowDialog.getLatestDialog() as MaterialDialog).getCustomView() as ViewGroup).getChildAt(0) as TextView
        assertEquals(activity.getString(R.string.dialog_notification_guide_text), guide.text.toString())
    }
}
