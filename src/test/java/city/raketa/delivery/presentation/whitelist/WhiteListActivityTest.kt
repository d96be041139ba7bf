/*
 * Setup gives a device with all three location permissions denied, no battery optimisation
 * exemption and a resolvable battery optimisation settings screen. Because the activity is built
 * lazily, that setup runs before onCreate. Tests press the rows and Next and play the permission
 * dialog with answerLocation. Each step's state is read from its row's background colour: light
 * grey while pending, green once met. The battery step is completed by changing the PowerManager
 * shadow and then handing the activity a result.
 */
package city.raketa.delivery.presentation.whitelist

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import android.widget.Button
import city.raketa.delivery.Host
import city.raketa.delivery.R
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A real phone that has granted nothing yet and has a battery optimisation settings screen. */
@RunWith(RobolectricTestRunner::class)
class WhiteListActivityTest {

    private val app by lazy { RuntimeEnvironment.getApplication() }
    private val power by lazy { shadowOf(app.getSystemService(Context.POWER_SERVICE) as PowerManager) }
    private val activity by lazy { Robolectric.buildActivity(WhiteListActivity::class.java).setup().get() }

    @Before
    fun device() {
        Host.realDevice()
        shadowOf(app).denyPermissions(*locationPermissions)
        power.setIgnoringBatteryOptimizations(app.packageName, false)
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.settings"; name = "Battery" } })
    }

    /**
     * Must match the activity's request in content and order, because answerLocation compares the
     * two lists.
     */
    private val locationPermissions = arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION,
        android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION)

    private fun click(id: Int) = activity.findViewById<View>(id).performClick()

    /**
     * Reads the fill colour of a row's GradientDrawable background; the !! fails when the
     * background carries no single colour.
     */
    private fun rowColour(id: Int) = (activity.findViewById<View>(id).background as GradientDrawable).color!!.defaultColor

    private fun colour(id: Int) = activity.getColor(id)

    /** Plays the system's permission dialog: the user answers the last request. */
    private fun answerLocation(grant: Boolean) {
        // Robolectric records each permission request but shows no system dialog, so the test
        // answers the last request itself.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(locationPermissions.toList(), request.requestedPermissions.toList())
        // Granting on the shadow app makes later permission checks pass; a denial needs no change,
        // because setup already denied the permissions.
        if (grant) shadowOf(app).grantPermissions(*request.requestedPermissions)
        val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { result })
    }

    @Test
    fun nextWalksTheMissingStepsAndReturnsOkOnceBothHold() {
        assertEquals(colour(R.color.color_grey_light), rowColour(R.id.flLocationPermissions))
        assertEquals(colour(R.color.color_grey_light), rowColour(R.id.flBatteryOptimization))

        // The first Next asks for location, the first missing step.
        click(R.id.btnNext)
        answerLocation(true)
        assertEquals(colour(R.color.color_green), rowColour(R.id.flLocationPermissions))
        assertEquals(colour(R.color.color_grey_light), rowColour(R.id.flBatteryOptimization))

        click(R.id.btnNext)
        // Confirming the battery dialog launches the system battery optimisation settings for a
        // result.
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btnOk).performClick()
        val battery = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, battery.action)
        // The exemption is set before the result arrives, and the result is RESULT_CANCELED. The
        // row turning green therefore shows that the activity checks PowerManager again rather
        // than trusting the result code.
        power.setIgnoringBatteryOptimizations(app.packageName, true)
        shadowOf(activity).receiveResult(battery, Activity.RESULT_CANCELED, null)
        assertEquals(colour(R.color.color_green), rowColour(R.id.flBatteryOptimization))
        assertEquals(activity.getString(R.string.white_list_next), activity.findViewById<Button>(R.id.btnNext).text)

        click(R.id.btnNext)
        // With both steps green, Next closes the screen with RESULT_OK.
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun tappingAPendingRowAsksAndADenialOffersTheSettings() {
        click(R.id.flBatteryOptimization)
        val batteryDialog = ShadowDialog.getLatestDialog()
        assertTrue(batteryDialog.isShowing)
        // Dismissed so that the next getLatestDialog can be told apart from it by identity.
        batteryDialog.dismiss()

        click(R.id.flLocationPermissions)
        answerLocation(false)
        val settings = ShadowDialog.getLatestDialog() as MaterialDialog
        assertTrue(settings !== batteryDialog && settings.isShowing)
        // The settings offer opens this app's details page, addressed as package:<name>, and
        // leaves the activity open.
        settings.getActionButton(WhichButton.POSITIVE).performClick()
        val intent = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.action)
        assertEquals(Uri.parse("package:${app.packageName}"), intent.data)
        assertTrue(!settings.isShowing && !activity.isFinishing)
    }

    @Test
    fun aGrantedRowAsksNothing() {
        // Host.realDevice is called again after setup but before the activity exists. It is
        // expected to leave both checks met, so taps on either row ask nothing.
        Host.realDevice()
        click(R.id.flLocationPermissions)
        click(R.id.flBatteryOptimization)
        // Both are null because in this test nothing requested permissions and no dialog was
        // shown.
        assertNull(shadowOf(activity).lastRequestedPermission)
        assertNull(ShadowDialog.getLatestDialog())
    }
}
