/*
 * Turns Firebase Cloud Messaging pushes into one local notification and keeps the server's push
 * token current. For each message, onMessageReceived settles the title and body, which start from
 * string resources and are then overridden by the notification payload and then by the data
 * payload. It also marks a new order when the detail field holds the new-order subject. It then
 * sends a local BROADCAST_ORDERS broadcast and hands off to showNotification, which builds the
 * view, ensures the channel exists, plays a long or short sound, may wake the screen and posts
 * under a fixed ID. hideNotification cancels that same ID from elsewhere in the app.
 */
package city.raketa.delivery

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.PowerManager
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import city.raketa.delivery.AppConstants.BROADCAST_ORDERS
import city.raketa.delivery.domain.auth.usecases.SendPushTokenUseCase
import city.raketa.delivery.domain.prefs.PreferencesRepository
import city.raketa.delivery.presentation.main.MainActivity

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import io.reactivex.observers.DisposableObserver

import javax.inject.Inject

class AppMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var appSoundManager: AppSoundManager

    @Inject
    lateinit var preferencesRepository: PreferencesRepository

    @Inject
    lateinit var sendPushTokenUseCase: SendPushTokenUseCase

    override fun onCreate() {
        super.onCreate()
        // Fills the lateinit fields used by onNewToken and onMessageReceived; reading them before
        // this runs throws UninitializedPropertyAccessException.
        App.applicationComponent.inject(this)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The token is uploaded only for an authorized user; otherwise nothing happens with it
        // here.
        if(preferencesRepository.isAuthorized()) {
            sendPushTokenUseCase.setData(token)
            // The observer ignores every event, so a failed upload has no effect in this service.
            sendPushTokenUseCase.execute(object : DisposableObserver<Unit>() {
                override fun onNext(t: Unit) {}
                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // Defaults keep title and body non-null. Only non-blank payload values replace them.
        var title = getString(R.string.notification_default_title)
        var body = getString(R.string.notification_default_body)

        var newOrderReceived = false
        remoteMessage.getNotification()?.let { notification ->
            notification.title?.let {
                if(it.isNotBlank()) {
                    title = it
                }
            }
            notification.body?.let {
                if(it.isNotBlank()) {
                    body = it
                }
            }
        }
        // The data payload is read after the notification payload, so its non-blank values win:
        // notification title "A" with data title "B" gives "B", while data title "  " keeps "A".
        remoteMessage.getData()?.let { data ->
            data[KEY_TITLE]?.let {
                if(it.isNotBlank()) {
                    title = it
                }
            }
            data[KEY_BODY]?.let {
                if(it.isNotBlank()) {
                    body = it
                }
            }
            data[KEY_DETAIL]?.let{
                if(it.isNotBlank()) {
                    // This is a substring test, so any detail value containing "new_order" selects
                    // the long sound.
                    if(it.contains(SUBJECT_NEW_ORDER)) {
                        newOrderReceived = true
                    }
                }
            }
        }

        // The broadcast goes out for every message, whether or not it is a new order, so in-app
        // listeners can reload orders.
        val intent = Intent(BROADCAST_ORDERS)
        LocalBroadcastManager.getInstance(this.applicationContext).sendBroadcast(intent)

        showNotification(title, body, newOrderReceived)
    }

    private fun showNotification(title: String, body: String, newOrderReceived: Boolean) {
        // Custom layout showing title and body; tapping its root view opens MainActivity through
        // the same pending intent as the notification itself.
        val res = RemoteViews(packageName, R.layout.layout_notification)
        res.setTextViewText(R.id.tvTitle, title)
        res.setTextViewText(R.id.tvBody, body)

        val intent = Intent(this, MainActivity::class.java)
        // These flags clear any existing task, so MainActivity starts as the new root instead of
        // being stacked on old screens.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier pending intent for this
        // activity; FLAG_IMMUTABLE is added only from API 23, where it exists.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT else PendingIntent.FLAG_CANCEL_CURRENT)

        res.setOnClickPendingIntent(R.id.llRoot, pendingIntent)

        // This channel id must match the one created below, or the notification is not shown on
        // API 26 and later.
        val builder = NotificationCompat
            .Builder(this, getString(R.string.notification_messaging_channel_id))
            .setSmallIcon(R.drawable.ic_notification)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setAutoCancel(true)
            .setOngoing(false)
            .setContentIntent(pendingIntent)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setPriority(NotificationCompat.PRIORITY_MAX)

        // Если кастомное отображение не удалось задать, показываем дефолтное
        try {
            builder.setCustomContentView(res)
            builder.setCustomBigContentView(res)
            builder.setCustomHeadsUpContentView(res)
        } catch (e: Exception) {
            builder.setContentText(body)
            builder.setContentTitle(title)
        }

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from API 26; createNotificationChannel on an existing id leaves its
        // importance, lights and vibration as they were, so edits here reach only a newly created
        // channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                getString(R.string.notification_messaging_channel_id),
                getString(R.string.notification_messaging_channel_name),
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.enableLights(true)
            channel.lightColor = Color.RED
            channel.enableVibration(true)
            // The values alternate off and on durations in milliseconds, starting with a wait.
            channel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
            notificationManager.createNotificationChannel(channel)
        }

        // Sound errors are caught so the notification is still posted.
        try {
            if(newOrderReceived) {
                appSoundManager.startLongSound()
            } else {
                appSoundManager.startShortSound()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // A failure to wake the screen is caught for the same reason.
        try {
            wakeScreen()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val notification = builder.build()

        // This is an assignment, so the posted flags are exactly FLAG_AUTO_CANCEL.
        notification.flags = Notification.FLAG_AUTO_CANCEL

        // The fixed ID means each new push replaces the previous notification instead of stacking.
        notificationManager.notify(NOTIFICATION_ID, notification)
    }

    private fun wakeScreen() {
        val pm = applicationContext.getSystemService(Context.POWER_SERVICE) as PowerManager
        // isInteractive is used from API 20; older devices fall back to isScreenOn.
        val isScreenOn = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) pm.isInteractive else pm.isScreenOn
        if (!isScreenOn) {
            val wl =
                pm.newWakeLock(
                    PowerManager.SCREEN_BRIGHT_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP,
                    "delivery:lock"
                )
            // The lock is taken only while the screen is off and times out on its own after 10000
            // ms, so it is never released explicitly.
            wl.acquire(10000)
        }
    }

    companion object {
        /**
         * This ID is shared by notify in showNotification and by hideNotification, so changing it
         * changes both.
         */
        const val NOTIFICATION_ID = 2
        const val KEY_TITLE = "title"
        const val KEY_BODY = "body"
        const val KEY_DETAIL = "detail"
        const val SUBJECT_NEW_ORDER = "new_order"

        /**
         * Removes the notification posted by showNotification; this does nothing if none is
         * showing.
         */
        fun hideNotification(context: Context) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(NOTIFICATION_ID)
        }
    }
}
