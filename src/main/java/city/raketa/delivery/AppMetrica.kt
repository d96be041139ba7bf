/*
 * Wraps Firebase Analytics in an injected singleton, so the session and collection settings run
 * once when the first instance is built. setProfile and clearProfile attach or detach a user id
 * for later events. Every log method sends a fixed event name with no parameters, and changing one
 * of these literals starts a separate event in Firebase reports.
 */
package city.raketa.delivery

import android.app.Application

import city.raketa.delivery.domain.user.objects.Profile

import com.google.firebase.analytics.FirebaseAnalytics

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppMetrica @Inject constructor(application: Application) {

    private val firebase: FirebaseAnalytics

    init {
        firebase = FirebaseAnalytics.getInstance(application)
        // Сессия закрывается когда приложение in background 10 минут (либо закрывается)
        firebase.setSessionTimeoutDuration(600000L)
        firebase.setAnalyticsCollectionEnabled(true)
    }

    fun setProfile(profile: Profile) {
        // The numeric id is sent as a string; after clearProfile sets it to null, new events carry
        // no user id.
        firebase.setUserId(profile.id.toString())
    }

    fun clearProfile() {
        firebase.setUserId(null)
    }

    fun logAuth() {
        // The null bundle means the event has no parameters, only its name.
        firebase.logEvent("login_event", null)
    }

    fun logOrders() {
        firebase.logEvent("orders_list", null)
    }

    fun logOrderAccepted() {
        firebase.logEvent("order_accept", null)
    }

    fun logOrderDeclined() {
        firebase.logEvent("order_decline", null)
    }

    fun logOrderNavigate() {
        firebase.logEvent("order_navigator", null)
    }

    fun logOrderCall() {
        firebase.logEvent("order_call", null)
    }

    fun logOrderChangeState() {
        firebase.logEvent("order_change_state", null)
    }

    fun logOrderDetails() {
        firebase.logEvent("order_detail", null)
    }

    fun logArchivedOrders() {
        firebase.logEvent("archive_orders_list", null)
    }

    fun logArchivedOrderDetails() {
        firebase.logEvent("archive_order_detail", null)
    }

    fun logScheduleWorking() {
        firebase.logEvent("schedule_ready", null)
    }

    fun logScheduleNotWorking() {
        firebase.logEvent("schedule_not_ready", null)
    }

    fun logScheduleChooseDay() {
        firebase.logEvent("schedule_choose_day", null)
    }

    fun logScheduleEditDay() {
        firebase.logEvent("schedule_edit_day", null)
    }

    fun logScheduleChooseHub() {
        firebase.logEvent("schedule_choose_hub", null)
    }

    /**
     * The event sent here is named "schedule_choose_slot".
     */
    fun logScheduleSaveSlot() {
        firebase.logEvent("schedule_choose_slot", null)
    }

    fun logScheduleCancelSlot() {
        firebase.logEvent("schedule_cancel_slot", null)
    }

    /**
     * Logged only when a caller reports a mocked location; this class does no detection itself.
     */
    fun logFakeGps() {
        firebase.logEvent("fake_gps", null)
    }
}
