/*
 * Walks the user through granting location permissions and exempting the app from battery
 * optimizations, then returns RESULT_OK to the caller. Each item is shown green when satisfied and
 * grey otherwise. Tapping an item or the next button starts the matching system request, and each
 * return from a prompt or settings screen runs initUI again to refresh colours and the button.
 * Below Android M there is nothing to ask at runtime, so the screen returns OK at once.
 */
package city.raketa.delivery.presentation.whitelist

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import city.raketa.delivery.App
import city.raketa.delivery.R
import city.raketa.delivery.databinding.ActivityWhiteListBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import javax.inject.Inject

class WhiteListActivity : AppCompatActivity() {

    private lateinit var binding: ActivityWhiteListBinding
    /**
     * If any requested permission came back denied, a dialog sends the user to app settings;
     * otherwise the UI is refreshed.
     */
    private val locationLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        if (it.containsValue(false)) showSettingsDialog() else initUI()
    }

    /**
     * Both settings screens are checked again on return whatever their result code, since the
     * manager reads the real state directly.
     */
    private val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { initUI() }
    private val batteryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { initUI() }

    @Inject lateinit var whiteListManager: WhiteListManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityWhiteListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        App.applicationComponent.inject(this)

        when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            true -> initUI()
            false -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    /**
     * Runs on create and after each return from a system screen. setOnClickListener replaces
     * earlier listeners, so repeated calls don't stack handlers.
     */
    private fun initUI() {
        if (whiteListManager.areLocationPermissionsGiven()) setViewEnabled(binding.flLocationPermissions, binding.tvLocationPermissions)
        else setViewDisabled(binding.flLocationPermissions, binding.tvLocationPermissions)

        binding.flLocationPermissions.setOnClickListener { if (!whiteListManager.areLocationPermissionsGiven()) requestLocationPermissions() }

        if (whiteListManager.isIgnoringBatteryOptimizations()) setViewEnabled(binding.flBatteryOptimization, binding.tvBatteryOptimization)
        else setViewDisabled(binding.flBatteryOptimization, binding.tvBatteryOptimization)

        binding.flBatteryOptimization.setOnClickListener { if (!whiteListManager.isIgnoringBatteryOptimizations()) showBatteryOptimizationsDialog() }

        if (whiteListManager.isInWhiteList()) binding.btnNext.text = getString(R.string.white_list_next)

        // One branch always runs, because isInWhiteList is true exactly when both earlier checks
        // pass. The button asks for the first missing item or, when none is missing, finishes with
        // OK so StartActivity checks again.
        binding.btnNext.setOnClickListener {
            when {
                !whiteListManager.areLocationPermissionsGiven() -> requestLocationPermissions()
                !whiteListManager.isIgnoringBatteryOptimizations() -> showBatteryOptimizationsDialog()
                whiteListManager.isInWhiteList() -> {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }

    /**
     * Marks an item as satisfied by colour only; clicks stay enabled and their listeners decide
     * whether to act.
     */
    private fun setViewEnabled(viewGroup: View, textView: TextView) {
        viewGroup.background = AppCompatResources.getDrawable(this, R.drawable.rounded_rectangle_green)
        textView.setTextColor(ContextCompat.getColor(this, R.color.color_white))
    }

    private fun setViewDisabled(viewGroup: View, textView: TextView) {
        viewGroup.background = AppCompatResources.getDrawable(this, R.drawable.rounded_rectangle_light_grey)
        textView.setTextColor(ContextCompat.getColor(this, R.color.color_black))
    }

    private fun requestLocationPermissions() {
        val permissions = when {
            // From Android Q background location is a separate permission, matching what
            // WhiteListManager checks there.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            else -> arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        }

        locationLauncher.launch(permissions)
    }

    private fun showSettingsDialog() {
        MaterialDialog(this).apply {
            title(R.string.location_permissions_title)
            message(R.string.location_permissions_message)
            positiveButton(R.string.location_permissions_ok) {
                launchSettings()
                this.dismiss()
            }
        }.show()
    }

    private fun launchSettings() {
        // The package: URI opens this app's own details page, where denied permissions can be
        // granted by hand.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply { data = Uri.parse("package:${packageName}") }
        settingsLauncher.launch(intent)
    }

    private fun showBatteryOptimizationsDialog() {
        val dialog = MaterialDialog(this).apply { customView(R.layout.dialog_battery_optimization) }
        // btnOk lives in the custom layout, so it is looked up on the dialog rather than on the
        // activity.
        dialog.findViewById<Button>(R.id.btnOk).setOnClickListener {
            launchBatterySettings()
            dialog.dismiss()
        }

        dialog.show()
    }

    private fun launchBatterySettings() {
        // This dialog only appears when isIgnoringBatteryOptimizations is false, which on M and
        // above the manager returns only if this intent resolves, so the launch has a target.
        val intent = Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
        batteryLauncher.launch(intent)
    }
}
