package city.raketa.delivery.presentation.whitelist

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import androidx.core.app.ActivityCompat
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A single instance over the Application context, so the checks hold no Activity reference.
 */
@Singleton
class WhiteListManager @Inject constructor(private val application: Application) {

    /**
     * Validates if we're in white list.
     * @return true if ignoring battery optimizations is requested and permissions are granted, false otherwise.
     */
    fun isInWhiteList() = areLocationPermissionsGiven() && isIgnoringBatteryOptimizations()

    /**
     * Validates if we have location permissions.
     * @return true if permissions are granted, false otherwise.
     */
    fun areLocationPermissionsGiven(): Boolean {
        val fineLocationPermission = ActivityCompat.checkSelfPermission(application, Manifest.permission.ACCESS_FINE_LOCATION)
        val coarseLocationPermission = ActivityCompat.checkSelfPermission(application, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Background location exists only from Q. On older versions it counts as granted so it
        // never blocks.
        val backgroundLocationPermission = when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            true -> ActivityCompat.checkSelfPermission(application, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            false -> PERMISSION_GRANTED
        }

        // All three must be granted; a missing background grant alone fails the check.
        return fineLocationPermission == PERMISSION_GRANTED && coarseLocationPermission == PERMISSION_GRANTED && backgroundLocationPermission == PERMISSION_GRANTED
    }

    /**
     * Validates if we're ignoring battery optimizations.
     * @return true below Android M, when the battery optimization settings can't be opened,
     * or when the app is ignored by battery optimizations, false otherwise.
     */
    fun isIgnoringBatteryOptimizations(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
            return true

        val intent = Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
        // When no screen handles the settings intent, the step counts as satisfied; otherwise the
        // whitelist could never be passed.
        if (intent.resolveActivity(application.packageManager) == null)
            return true

        val powerManager = application.getSystemService(Context.POWER_SERVICE) as PowerManager

        return powerManager.isIgnoringBatteryOptimizations(application.packageName)
    }
}
