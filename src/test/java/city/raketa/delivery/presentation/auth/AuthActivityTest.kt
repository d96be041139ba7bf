/*
 * Drives the sign-in screen through its real views: the name and password fields are filled and
 * the button is clicked. The outcome is then read from the activity's result code, the default
 * shared preferences, the latest toast and the button's enabled state. Host.backend() runs before
 * each test, and the activity is built lazily on first use, so it starts only after that setup.
 */
package city.raketa.delivery.presentation.auth

import android.app.Activity
import android.preference.PreferenceManager
import city.raketa.delivery.Host
import city.raketa.delivery.R
import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Sign-in through AuthPresenter and AuthUseCase against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class AuthActivityTest {

    /**
     * Lazy, so the activity is created on its first access inside a test, after backend() has run.
     * JUnit makes a new test instance for each test, so each test gets its own activity.
     */
    private val activity by lazy { Robolectric.buildActivity(AuthActivity::class.java).setup().get() }

    @Before
    fun backend() {
        Host.backend()
    }

    /**
     * Both fields are set even when blank, so validation sees exactly these strings. The same
     * activity can be signed in more than once, as the blank-field test does.
     */
    private fun signIn(username: String, password: String) {
        activity.findViewById<android.widget.EditText>(R.id.etName).setText(username)
        activity.findViewById<android.widget.EditText>(R.id.etPassword).setText(password)
        activity.findViewById<android.view.View>(R.id.btnAuth).performClick()
    }

    @Test
    fun aRightPairStoresTheTokenAndReturnsOk() {
        signIn("courier", "courier123")
        assertFalse(activity.findViewById<android.view.View>(R.id.btnAuth).isEnabled)
        // The reply arrives asynchronously, so the test polls for finish() instead of asserting at
        // once.
        Host.waitUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getString("TOKEN", null)!!.isNotEmpty())
    }

    @Test
    fun aWrongPairShowsTheServersMessage() {
        signIn("courier", "wrong")
        Host.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        // The toast carries the server's own error text, not a local string resource.
        assertEquals("Unable to log in with provided credentials.", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        assertTrue(activity.findViewById<android.view.View>(R.id.btnAuth).isEnabled)
    }

    @Test
    fun anEmptyOrBlankFieldShowsItsToastAndSendsNothing() {
        // A sign-in that starts disables the button at once.
        signIn(" ", "courier123")
        // Validation fails before any request goes out, so the toast is already there without
        // waiting, and the button stays enabled for another try.
        assertEquals(activity.getString(R.string.auth_error_username), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.findViewById<android.view.View>(R.id.btnAuth).isEnabled)
        signIn("courier", "")
        assertEquals(activity.getString(R.string.auth_error_password), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.findViewById<android.view.View>(R.id.btnAuth).isEnabled)
    }

    @Test
    fun theAgreementLinkOpensItsAddress() {
        activity.findViewById<android.view.View>(R.id.tvAgreement).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse(activity.getString(R.string.auth_agreement_link)), intent.data)
    }
}
