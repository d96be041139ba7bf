package city.raketa.delivery.presentation.emulator

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import city.raketa.delivery.R

/**
 * The end of the start routing on an emulator: it only tells the user so and leads nowhere.
 */
class EmulatorActivity : AppCompatActivity() {

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, EmulatorActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_emulator)
    }
}
