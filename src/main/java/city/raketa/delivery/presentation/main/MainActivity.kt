/*
 * Hosts the main screen of the courier app: a navigation drawer that swaps order, report, schedule
 * and account fragments into one frame, a drawer header with the courier's profile and state, and
 * a GPS warning label. onCreate inflates the binding, injects dependencies, attaches the presenter
 * and builds the drawer with active orders open. It then asks the presenter for the profile,
 * push-token sync and the sound-info check, and starts the location service. While the activity is
 * started, three local broadcast receivers refresh the header state text and the GPS label. The
 * presenter answers through the MainContract.View methods, which fill the header, show a dialog or
 * toasts, or log the user out.
 */
package city.raketa.delivery.presentation.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import city.raketa.delivery.App
import city.raketa.delivery.AppConstants.BROADCAST_GPS
import city.raketa.delivery.AppConstants.BROADCAST_LOCATION
import city.raketa.delivery.AppConstants.BROADCAST_LOCATION_EXTRA_STATE
import city.raketa.delivery.AppConstants.BROADCAST_STATE
import city.raketa.delivery.AppConstants.BROADCAST_STATE_EXTRA_STATE
import city.raketa.delivery.AppLocationService
import city.raketa.delivery.AppMessagingService
import city.raketa.delivery.AppMetrica
import city.raketa.delivery.AppSoundManager
import city.raketa.delivery.R
import city.raketa.delivery.databinding.ActivityMainBinding
import city.raketa.delivery.domain.user.objects.Profile
import city.raketa.delivery.presentation.account.AccountFragment
import city.raketa.delivery.presentation.base.ExceptionConverter
import city.raketa.delivery.presentation.base.extensions.gone
import city.raketa.delivery.presentation.base.extensions.showToast
import city.raketa.delivery.presentation.base.extensions.visible
import city.raketa.delivery.presentation.orders.active.ActiveOrdersFragment
import city.raketa.delivery.presentation.orders.archived.ArchivedOrdersFragment
import city.raketa.delivery.presentation.reports.general.ReportsFragment
import city.raketa.delivery.presentation.schedule.schedules.SchedulesFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.customview.customView
import com.google.android.material.navigation.NavigationView
import com.google.firebase.messaging.FirebaseMessaging
import javax.inject.Inject

/**
 * Acts as both the drawer's item listener and the presenter's view. The presenter is attached in
 * onCreate and detached in onDestroy, so callbacks can reach it for the whole lifetime of the
 * activity.
 */
class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener, MainContract.View {

    @Inject
    lateinit var mainPresenter: MainContract.Presenter

    @Inject
    lateinit var exceptionConverter: ExceptionConverter

    @Inject
    lateinit var appSoundManager: AppSoundManager

    @Inject
    lateinit var appMetrica: AppMetrica

    private lateinit var binding: ActivityMainBinding

    private lateinit var drawerToggle: ActionBarDrawerToggle

    /**
     * Copies the state string from a BROADCAST_STATE intent into the header. A null intent,
     * another action or a missing extra leaves the header unchanged.
     */
    private val userStateBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.apply {
                if (action == BROADCAST_STATE) {
                    val stateString = getStringExtra(BROADCAST_STATE_EXTRA_STATE)
                    stateString?.let {
                        setState(stateString)
                    }
                }
            }
        }
    }

    /**
     * Writes to the same tvState label as the user-state receiver, but reads the state from a
     * location broadcast's extra. Whichever broadcast arrives last sets the text that is shown.
     */
    private val locationBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.apply {
                if (action == BROADCAST_LOCATION) {
                    val stateString = getStringExtra(BROADCAST_LOCATION_EXTRA_STATE)
                    stateString?.let {
                        setState(stateString)
                    }
                }
            }
        }
    }

    /**
     * Ignores any extras and only makes the activity query the GPS provider again.
     */
    private val gpsBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.apply {
                if (action == BROADCAST_GPS) {
                    checkGpsAvailability()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Injection must come before attachPresenter, because mainPresenter is lateinit and
        // reading it earlier throws UninitializedPropertyAccessException.
        App.applicationComponent.inject(this)
        attachPresenter(mainPresenter)

        // Needs the binding from above, and opens the active orders fragment as its last drawer
        // step.
        initUI()

        // These calls report back through setProfile or showProfileError, and through
        // showSoundInfo.
        mainPresenter.getProfile()
        mainPresenter.syncPushToken()

        mainPresenter.checkIfSoundInfoShown()

        startLocationService()

        // Silences any sound from AppSoundManager that is still playing when this screen opens.
        appSoundManager.stopAllSounds()

        AppMessagingService.hideNotification(this)
    }

    private fun initUI() {
        with(binding) {
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)

            drawerToggle = ActionBarDrawerToggle(
                    this@MainActivity,
                    drawerLayout,
                    toolbar,
                    R.string.navigation_menu_open,
                    R.string.navigation_menu_close
            ).also {
                it.isDrawerIndicatorEnabled = true
            }
            // Called again in onPostCreate, after the drawer has restored its open or closed
            // state.
            drawerToggle.syncState()

            navigationView.setNavigationItemSelectedListener(this@MainActivity)

            // Setting the listener does not select anything by itself. Calling the handler
            // directly checks the item, sets the title and adds the first fragment.
            val startingItem = navigationView.menu.findItem(R.id.menu_item_active_orders)
            onNavigationItemSelected(startingItem)

            llLogout.setOnClickListener {
                mainPresenter.tryLogout()
            }
        }
    }

    private fun startLocationService() {
        val serviceIntent = Intent(this, AppLocationService::class.java)
        // startForegroundService только начиная с 26 API
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 a service started this way must call startForeground soon after, or the
            // platform stops it.
            startForegroundService(serviceIntent)
        } else {
            startService(serviceIntent)
        }
    }

    /**
     * Only the GPS provider counts here. The label shows even if network location is on.
     */
    private fun checkGpsAvailability() {
        val manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        with(binding) {
            if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                tvGps.visible()
            } else {
                tvGps.gone()
            }
        }
    }

    /**
     * Maps a server state code to display text. For example, "idle" gives courier_state_idle. Note
     * that "pre-fired" uses a hyphen while the other codes use underscores. Null or any unlisted
     * code falls through to courier_state_no.
     */
    private fun convertStateToReadableString(state: String?): String =
            when (state) {
                "working" -> getString(R.string.courier_state_working)
                "idle" -> getString(R.string.courier_state_idle)
                "delivering" -> getString(R.string.courier_state_delivering)
                "fired" -> getString(R.string.courier_state_fired)
                "not_working" -> getString(R.string.courier_state_not_working)
                "deactivated" -> getString(R.string.courier_state_deactivated)
                "should_accept" -> getString(R.string.courier_state_should_accept)
                "pre-fired" -> getString(R.string.courier_state_pre_fired)
                else -> getString(R.string.courier_state_no)
            }

    /**
     * Only the first header view is updated. If the drawer has no header, the call does nothing.
     */
    private fun setState(state: String?) {
        state?.let {
            with(binding) {
                val headerCount = navigationView.headerCount
                if (headerCount > 0) {
                    val header = navigationView.getHeaderView(0)
                    with(header) {
                        findViewById<TextView>(R.id.tvState).text = convertStateToReadableString(state)
                    }
                }
            }
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        drawerToggle.syncState()
    }

    /**
     * Receivers live only between onStart and onStop, so any broadcast sent while the activity is
     * stopped is lost. The GPS check below catches up on a provider change missed in that time.
     */
    override fun onStart() {
        super.onStart()
        LocalBroadcastManager.getInstance(this).run {
            registerReceiver(locationBroadcastReceiver, IntentFilter(BROADCAST_LOCATION))
            registerReceiver(userStateBroadcastReceiver, IntentFilter(BROADCAST_STATE))
            registerReceiver(gpsBroadcastReceiver, IntentFilter(BROADCAST_GPS))
        }

        checkGpsAvailability()
    }

    /**
     * Must unregister the same three receivers that onStart registered.
     */
    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(this).run {
            unregisterReceiver(locationBroadcastReceiver)
            unregisterReceiver(userStateBroadcastReceiver)
            unregisterReceiver(gpsBroadcastReceiver)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        drawerToggle.onConfigurationChanged(newConfig)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toggle consumes taps on the home icon to open or close the drawer.
        if (drawerToggle.onOptionsItemSelected(item))
            return true

        return super.onOptionsItemSelected(item)
    }

    /**
     * Each fragment is tagged with its item id as a string, and onBackPressed finds the active
     * orders screen by that tag. The replace is not added to the back stack, so Back never pops to
     * the previous section.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val fragment: Fragment? = when (item.itemId) {
            R.id.menu_item_active_orders -> ActiveOrdersFragment.newInstance()
            R.id.menu_item_archived_orders -> ArchivedOrdersFragment.newInstance()
            R.id.menu_item_reports -> ReportsFragment.newInstance()
            R.id.menu_item_schedules -> SchedulesFragment.newInstance()
            R.id.menu_item_account -> AccountFragment.newInstance()
            else -> null
        }
        with(binding) {
            // An unknown id still checks the item, sets the title and closes the drawer, but keeps
            // the current fragment. The return inside with returns from this method.
            item.isChecked = true

            toolbar.title = item.title

            fragment?.let {
                supportFragmentManager.beginTransaction()
                        .replace(R.id.frameLayout, it, item.itemId.toString())
                        .commit()
            }

            drawerLayout.closeDrawer(GravityCompat.START)
            return true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        detachPresenter(mainPresenter)
    }

    /**
     * Back first closes an open drawer, then returns to active orders from any other section, and
     * only then falls through to the default. Example: on Reports with the drawer closed, the
     * first Back opens active orders and the second one leaves.
     */
    override fun onBackPressed() {
        with(binding) {
            when {
                drawerLayout.isDrawerOpen(GravityCompat.START) -> drawerLayout.closeDrawer(GravityCompat.START)
                supportFragmentManager.findFragmentByTag(R.id.menu_item_active_orders.toString()) == null -> {
                    val startingItem = navigationView.menu.findItem(R.id.menu_item_active_orders)
                    onNavigationItemSelected(startingItem)
                }
                else -> super.onBackPressed()
            }
        }
    }

    override fun attachPresenter(presenter: MainContract.Presenter) {
        presenter.attachView(this)
    }

    override fun detachPresenter(presenter: MainContract.Presenter) {
        presenter.detachView()
    }

    /**
     * The empty click listener replaces the retry listener that showProfileError may have set. A
     * blank name or phone is shown as its placeholder string.
     */
    override fun setProfile(profile: Profile) {
        with(binding) {
            val headerCount = navigationView.headerCount
            if (headerCount > 0) {
                val header = navigationView.getHeaderView(0)
                with(header) {
                    setOnClickListener { }
                    findViewById<TextView>(R.id.tvUserName).text = if (profile.name.isNullOrBlank()) getString(R.string.profile_name_undefined) else profile.name
                    findViewById<TextView>(R.id.tvPhone).text = if (profile.phone.isNullOrBlank()) getString(R.string.profile_phone_undefined) else profile.phone
                    findViewById<TextView>(R.id.tvState).text = convertStateToReadableString(profile.state)
                }
            }
        }
    }

    /**
     * Tapping the header after an error asks the presenter for the profile again. If that
     * succeeds, setProfile clears this listener.
     */
    override fun showProfileError(e: Throwable) {
        with(binding) {
            val headerCount = navigationView.headerCount
            if (headerCount > 0) {
                val header = navigationView.getHeaderView(0)
                with(header) {
                    setOnClickListener {
                        mainPresenter.getProfile()
                    }
                    findViewById<TextView>(R.id.tvUserName).text = getString(R.string.navigation_menu_header_error_name)
                    findViewById<TextView>(R.id.tvPhone).text = getString(R.string.navigation_menu_header_error_phone)
                    findViewById<TextView>(R.id.tvState).text = getString(R.string.navigation_menu_header_error_state)
                }
            }
        }
    }

    /**
     * The custom view is set before findViewById, so the two sample labels exist when the
     * listeners are attached. Dismissing the dialog stops whichever sample is playing.
     */
    override fun showSoundInfo() {
        with(MaterialDialog(this)) {
            customView(R.layout.dialog_sound_info)
            negativeButton(R.string.dialog_sound_info_ok)
            onDismiss {
                appSoundManager.stopAllSounds()
            }
            findViewById<TextView>(R.id.tvLong).setOnClickListener {
                appSoundManager.startLongSound()
            }
            findViewById<TextView>(R.id.tvShort).setOnClickListener {
                appSoundManager.startShortSound()
            }
            show()
        }
    }

    /**
     * Stops location tracking and deletes the push token before restarting the app. finish then
     * removes this activity.
     */
    override fun onLogout() {
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        stopService(Intent(this, AppLocationService::class.java))
        FirebaseMessaging.getInstance().deleteToken()
        App.restartApp()
        finish()
    }

    /**
     * Each of these three toasts asks the courier to change state first, for the working,
     * should-accept and delivering states.
     */
    override fun onLogoutErrorWorking() {
        showToast(getString(R.string.change_state_before_logout_working))
    }

    override fun onLogoutErrorShouldAccept() {
        showToast(getString(R.string.change_state_before_logout_should_accept))
    }

    override fun onLogoutErrorDelivering() {
        showToast(getString(R.string.change_state_before_logout_delivering))
    }

    /**
     * The converter turns the throwable into the message shown in the toast.
     */
    override fun showLogoutError(e: Throwable) {
        val errorMessage = exceptionConverter.convertToReadableString(e)
        showToast(errorMessage)
    }

    companion object {

        /**
         * Starts this screen with a plain intent that carries no extras or flags.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            context.startActivity(intent)
        }
    }
}
