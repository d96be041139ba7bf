package city.raketa.delivery.presentation.emulator

import android.os.Build
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Reads only the build values, which an emulator image fills with its own generic, sdk or
 * virtual hardware names.
 */
@Singleton
class EmulatorDetector @Inject constructor() {

    /**
     * @return true if any build value is one that emulator images carry, false otherwise.
     */
    fun isEmulator(): Boolean =
        (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.PRODUCT.contains("sdk")
                || Build.PRODUCT.contains("emulator")
                || Build.PRODUCT.contains("vbox86")
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu")
                || Build.HARDWARE.contains("vbox86")
}
