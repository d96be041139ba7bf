/*
 * Runs as a foreground service that asks the fused location provider for a high-accuracy fix every
 * 30 seconds. It stops itself on a mock fix or a logged-out user, and otherwise uploads each fix
 * with the battery level through SendLocationUseCase. On each successful upload it saves the fix
 * and broadcasts it locally, and it also broadcasts GPS availability. onCreate injects
 * dependencies, enters the foreground with an ongoing notification and registers locationCallback,
 * which onDestroy unregisters. START_STICKY and the alarm set in onTaskRemoved bring the service
 * back after it is killed or its task is removed.
 */
package city.raketa.delivery

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.location.LocationManager
import android.os.BatteryManager
import android.os.Build
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import city.raketa.delivery.AppConstants.BROADCAST_GPS
import city.raketa.delivery.AppConstants.BROADCAST_GPS_EXTRA_IS_AVAILABLE
import city.raketa.delivery.AppConstants.BROADCAST_LOCATION
import city.raketa.delivery.AppConstants.BROADCAST_LOCATION_EXTRA_LOCATION
import city.raketa.delivery.AppConstants.BROADCAST_LOCATION_EXTRA_STATE
import city.raketa.delivery.domain.prefs.PreferencesRepository
import city.raketa.delivery.domain.user.objects.State
import city.raketa.delivery.domain.user.usecases.SendLocationUseCase
import city.raketa.delivery.presentation.gps.FakeGpsActivity
import city.raketa.delivery.presentation.start.StartActivity
import city.raketa.delivery.presentation.whitelist.WhiteListManager
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import io.reactivex.observers.DisposableObserver
import javax.inject.Inject

class AppLocationService : Service() {

    companion object {
        /**
         * Every createNotification call reuses this ID, so calling startForeground again replaces
         * the shown notification rather than adding a second one.
         */
        const val NOTIFICATION_ID = 1
    }

    /**
     * Filled by the inject call in onCreate; startLocationTracking and the callbacks use them, so
     * injection must come first.
     */
    @Inject lateinit var preferencesRepository: PreferencesRepository
    @Inject lateinit var sendLocationUseCase: SendLocationUseCase
    @Inject lateinit var whiteListManager: WhiteListManager

    /**
     * Stays null when location permissions are missing, which makes stopLocationTracking a no-op.
     */
    private var locationCallback: LocationCallback? = null

    override fun onCreate() {
        super.onCreate()
        // Needs App.onCreate to have built the component already.
        App.applicationComponent.inject(this)
        // Starts in the foreground with the "location OK" text; onLocationAvailability swaps it
        // for the other text if GPS turns out to be off.
        createNotification(true)
        startLocationTracking()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // START_STICKY asks the system to recreate the service after killing it; the intent may
        // then be null, which is harmless here because it is ignored.
        return START_STICKY
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    // Schedules the service to restart a second after the app's task is removed
    override fun onTaskRemoved(intent: Intent?) {
        val restartServiceIntent = Intent(applicationContext, javaClass).also {
            it.setPackage(packageName)
        }
        // FLAG_ONE_SHOT lets the pending intent fire once; FLAG_IMMUTABLE is only added on API
        // 23+, the level this code checks for.
        val restartServicePendingIntent = PendingIntent.getService(
            this,
            1, restartServiceIntent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_ONE_SHOT
            }
        )
        val alarmService: AlarmManager =
            applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // A non-wakeup alarm one second (1000 ms) from now that restarts the service; being
        // non-wakeup, it is delivered the next time the device is awake.
        alarmService.set(
            AlarmManager.ELAPSED_REALTIME,
            SystemClock.elapsedRealtime() + 1000,
            restartServicePendingIntent
        )
        super.onTaskRemoved(intent)
    }

    override fun onDestroy() {
        stopLocationTracking()
        super.onDestroy()
    }

    /**
     * Builds the notification for the current GPS state and re-enters the foreground with it; it
     * is called at creation and on every availability change.
     */
    private fun createNotification(isLocationAvailable: Boolean) {
        var title = getString(R.string.notification_location_title_ok)
        var body = getString(R.string.notification_location_body_ok)
        var intent = Intent(this, StartActivity::class.java)

        if (!isLocationAvailable) {
            title = getString(R.string.notification_location_title_not_ok)
            body = getString(R.string.notification_location_body_not_ok)
            // When GPS is off, tapping the notification opens the system location settings instead
            // of the app.
            intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        }

        // The two possible intents differ in component or action, so each gets its own
        // PendingIntent under request code 0, and FLAG_UPDATE_CURRENT refreshes it on later calls.
        val pendingIntent = PendingIntent.getActivity(
            this, 0,
            intent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        )

        val builder = NotificationCompat.Builder(
            this,
            getString(R.string.notification_location_channel_id)
        )
        val notification = builder
            .setContentTitle(title)
            .setContentText(body)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setSilent(true)
            .setOngoing(true)
            .build()

        // Creating a channel whose ID already exists only updates its name, so repeating this on
        // every call is harmless. On API 26+ the channel's DEFAULT importance applies, and
        // setPriority(HIGH) matters only on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                getString(R.string.notification_location_channel_id),
                getString(R.string.notification_location_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            val manager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(channel)
        }

        // On API 29+ the location type is passed; it must match the foregroundServiceType declared
        // for this service in the manifest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(
                NOTIFICATION_ID,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
            )
        } else {
            startForeground(NOTIFICATION_ID, notification)
        }
    }

    private fun startLocationTracking() {
        // Without permissions nothing is registered, and the service keeps running with only its
        // notification.
        if (whiteListManager.areLocationPermissionsGiven()) {
            locationCallback = object : LocationCallback() {

                override fun onLocationResult(locations: LocationResult) {
                    // One result can carry several fixes, and each is checked and uploaded on its
                    // own.
                    locations.locations.forEach {
                        // isMock exists only from API 31; older versions use isFromMockProvider. A
                        // mock fix opens FakeGpsActivity and stops the service.
                        if (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) it.isMock else it.isFromMockProvider) {
                            FakeGpsActivity.startActivity(this@AppLocationService)
                            stopSelf()
                        } else {
                            if (!preferencesRepository.isAuthorized()) {
                                // Stopping triggers onDestroy, which removes the location updates.
                                stopSelf()
                            } else {
                                val location = it
                                // A fix with either coordinate exactly 0.0 is dropped; for
                                // example, (0.0, 37.6) is not sent.
                                if (location.latitude != 0.0 && location.longitude != 0.0) {
                                    // The use case keeps these values until execute runs, so
                                    // setData must come before execute.
                                    sendLocationUseCase.setData(
                                        location.latitude,
                                        location.longitude,
                                        getBatteryPercentage(),
                                        true
                                    )
                                    // Only a successful upload updates the stored time and
                                    // location and sends the broadcast; errors are ignored, so a
                                    // failed upload changes nothing.
                                    sendLocationUseCase.execute(object : DisposableObserver<State>() {
                                        override fun onNext(t: State) {
                                            preferencesRepository.setLastLocationUpdateTime()
                                            preferencesRepository.setLastKnownLocation(location)

                                            val i = Intent(BROADCAST_LOCATION)
                                            i.putExtra(BROADCAST_LOCATION_EXTRA_LOCATION, location)
                                            // The state carried by the State object that the use
                                            // case emitted is passed on to receivers.
                                            i.putExtra(BROADCAST_LOCATION_EXTRA_STATE, t.state)
                                            LocalBroadcastManager.getInstance(
                                                this@AppLocationService.applicationContext
                                            ).sendBroadcast(i)
                                        }

                                        override fun onError(e: Throwable) { }

                                        override fun onComplete() { }
                                    })
                                }
                            }
                        }
                    }
                }

                // Rather than reading locationAvailability, this checks whether the GPS provider
                // is enabled, then rebuilds the notification and broadcasts the result.
                override fun onLocationAvailability(locationAvailability: LocationAvailability) {
                    super.onLocationAvailability(locationAvailability)
                    val lm = getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    val isEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)

                    createNotification(isEnabled)

                    val i = Intent(BROADCAST_GPS)
                    i.putExtra(BROADCAST_GPS_EXTRA_IS_AVAILABLE, isEnabled)
                    LocalBroadcastManager.getInstance(
                        this@AppLocationService.applicationContext
                    ).sendBroadcast(i)
                }
            }

            // Interval and fastest interval are both 30 000 ms, so fixes arrive at most once every
            // 30 seconds.
            val request = LocationRequest.create()
                .setInterval(30_000)
                .setFastestInterval(30_000)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)

            // Callbacks run on the main looper; locationCallback was assigned just above, so the
            // !! cannot fail here.
            LocationServices.getFusedLocationProviderClient(this).requestLocationUpdates(
                request,
                locationCallback!!,
                Looper.getMainLooper()
            )
        }
    }

    /**
     * Returns the charge level as a percent (0–100). On older versions it reads the sticky battery
     * broadcast, which a null receiver returns without registering anything. For example, level 45
     * with scale 50 gives 45 * 100 / 50 = 90, and a missing broadcast gives 0 * 100 / 100 = 0.
     */
    fun getBatteryPercentage(): Int {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val bm = getSystemService(BATTERY_SERVICE) as BatteryManager
            return bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        } else {
            val iFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            val batteryStatus = registerReceiver(null, iFilter)

            val level = batteryStatus?.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) ?: 0
            val scale = batteryStatus?.getIntExtra(BatteryManager.EXTRA_SCALE, 100) ?: 100

            return level * 100 / scale
        }
    }

    /**
     * Removes updates only if startLocationTracking registered a callback.
     */
    private fun stopLocationTracking() {
        locationCallback?.let {
            LocationServices.getFusedLocationProviderClient(this@AppLocationService).removeLocationUpdates(
                it
            )
        }
    }
}
