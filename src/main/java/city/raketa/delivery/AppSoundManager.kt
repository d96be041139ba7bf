/*
 * Plays one of two raw sounds, never both at once, because each start method first stops and
 * releases both players. It then creates a new MediaPlayer, which releases itself and clears its
 * field when it finishes. As a singleton, a later call can stop a sound started by an earlier one.
 */
package city.raketa.delivery

import android.app.Application
import android.media.MediaPlayer

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppSoundManager @Inject constructor(private val application: Application) {

    private var playerLong: MediaPlayer? = null
    private var playerShort: MediaPlayer? = null

    fun startLongSound() {
        stopAllSounds()

        // MediaPlayer.create returns null when the resource cannot be prepared, in which case the
        // !! throws; AppMessagingService catches that exception.
        playerLong = MediaPlayer.create(application, R.raw.long_sound)
        playerLong!!.setOnCompletionListener {
            playerLong?.release()
            playerLong = null
        }
        playerLong!!.start()
    }

    fun startShortSound() {
        stopAllSounds()

        playerShort = MediaPlayer.create(application, R.raw.short_sound)
        playerShort!!.setOnCompletionListener {
            playerShort?.release()
            playerShort = null
        }
        playerShort!!.start()
    }

    fun stopAllSounds() {
        // Stops only a player that is playing, but releases every player that is present, so no
        // prepared or paused player survives this call.
        playerLong?.let {
            if (it.isPlaying) {
                it.stop()
            }
            it.release()
            playerLong = null
        }
        playerShort?.let {
            if (it.isPlaying) {
                it.stop()
            }
            it.release()
            playerShort = null
        }
    }
}
