/*
 * Shows the courier's account screen: user name, time of the last location update and preferred
 * navigator. The fragment injects its presenter and attaches it once the view exists. It then asks
 * for all three values on first display and again on pull-to-refresh, and the presenter pushes
 * results back through the View methods. While started, a local broadcast receiver re-reads the
 * last location time whenever a location broadcast arrives. The binding and the presenter link
 * last only from view creation to view destruction.
 */
package city.raketa.delivery.presentation.account

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import city.raketa.delivery.App
import city.raketa.delivery.AppConstants.BROADCAST_LOCATION
import city.raketa.delivery.R
import city.raketa.delivery.databinding.FragmentAccountBinding
import city.raketa.delivery.domain.user.objects.Navigator
import city.raketa.delivery.domain.user.objects.Profile
import city.raketa.delivery.presentation.base.ExceptionConverter
import city.raketa.delivery.presentation.base.extensions.format
import city.raketa.delivery.presentation.base.extensions.gone
import city.raketa.delivery.presentation.base.extensions.showToast
import city.raketa.delivery.presentation.base.extensions.visible
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import java.util.Date
import javax.inject.Inject

class AccountFragment : Fragment(R.layout.fragment_account), AccountContract.View {
    @Inject
    lateinit var accountPresenter: AccountContract.Presenter

    @Inject
    lateinit var exceptionConverter: ExceptionConverter

    private var binding: FragmentAccountBinding? = null

    /**
     * Injection must run here, before onViewCreated uses accountPresenter and exceptionConverter;
     * otherwise the lateinit fields throw on first access.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        App.applicationComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept nullable and cleared in onDestroyView, so every later access goes
        // through safe calls and late presenter callbacks become no-ops.
        binding = FragmentAccountBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is attached before the three requests because it delivers results through
        // its nullable view reference, and results sent before attaching would be dropped.
        attachPresenter(accountPresenter)
        initUI()
        accountPresenter.getProfile()
        accountPresenter.getLastLocationUpdate()
        accountPresenter.getPreferredNavigator()
    }

    private fun initUI() {
        // Pull-to-refresh repeats the same three requests made on first display.
        binding?.srl?.setOnRefreshListener {
            accountPresenter.getProfile()
            accountPresenter.getLastLocationUpdate()
            accountPresenter.getPreferredNavigator()
        }

        binding?.tvNavigatorReset?.setOnClickListener {
            accountPresenter.resetPreferredNavigator()
        }

        binding?.llNotificationsGuide?.setOnClickListener {
            MaterialDialog(requireContext()).show {
                customView(R.layout.dialog_notifications_guide)
                negativeButton(R.string.dialog_notification_guide_ok)
            }
        }
    }

    /**
     * Only the last location time is refreshed on a location broadcast; the profile and navigator
     * are left as they are.
     */
    private val locationBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                BROADCAST_LOCATION -> {
                    accountPresenter.getLastLocationUpdate()
                }
            }
        }
    }

    /**
     * The receiver is registered only between onStart and onStop, so location broadcasts sent
     * while the fragment is stopped are not received.
     */
    override fun onStart() {
        super.onStart()
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(locationBroadcastReceiver, IntentFilter(BROADCAST_LOCATION))
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(locationBroadcastReceiver)
    }

    /**
     * The presenter is detached before the binding is cleared, so profile results arriving after
     * this point are not delivered to a destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        detachPresenter(accountPresenter)
        binding = null
    }

    override fun attachPresenter(presenter: AccountContract.Presenter) {
        presenter.attachView(this)
    }

    override fun detachPresenter(presenter: AccountContract.Presenter) {
        presenter.detachView()
    }

    override fun showProfileLoader() {
        binding?.srl?.isRefreshing = true
    }

    override fun hideProfileLoader() {
        binding?.srl?.isRefreshing = false
    }

    override fun setProfile(profile: Profile) {
        // A null, empty or whitespace-only name shows the undefined-name placeholder instead.
        binding?.tvUserName?.text = if (profile.name.isNullOrBlank()) {
            getString(R.string.profile_name_undefined)
        } else {
            profile.name
        }
    }

    override fun showProfileError(e: Throwable) {
        showToast(exceptionConverter.convertToReadableString(e))
    }

    override fun setLastLocationUpdate(lastUpdate: Date) {
        // The pattern gives the day without a leading zero, the full month name and a four-digit
        // year, then 24-hour time with seconds.
        binding?.tvLastLocationUpdate?.text = lastUpdate.format("d MMMM yyyy / HH:mm:ss")
    }

    override fun setLastLocationUpdateUndefined() {
        binding?.tvLastLocationUpdate?.text =
            getString(R.string.account_last_location_update_undefined)
    }

    override fun setPreferredNavigator(navigator: Navigator?) {
        // The reset link is shown first and hidden only in the else branch, so it stays visible
        // exactly when one of the three known navigators is set.
        binding?.tvNavigatorReset?.visible()

        when (navigator) {
            Navigator.YANDEX -> binding?.tvNavigator?.text =
                getString(R.string.account_preferred_navigator_yandex)
            Navigator.GOOGLE -> binding?.tvNavigator?.text =
                getString(R.string.account_preferred_navigator_google)
            Navigator._2GIS -> binding?.tvNavigator?.text =
                getString(R.string.account_preferred_navigator_2gis)
            else -> {
                binding?.tvNavigator?.text =
                    getString(R.string.account_preferred_navigator_undefined)
                binding?.tvNavigatorReset?.gone()
            }
        }
    }

    companion object {
        fun newInstance(): AccountFragment {
            return AccountFragment()
        }
    }
}
