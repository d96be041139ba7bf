/*
 * Shows a list of schedule days split into current-week and next-week sections, plus a bottom
 * sheet with a work-state button and a countdown timer. The fragment is the passive side of a
 * presenter contract: it attaches to the injected presenter in onViewCreated, asks for schedules
 * and user state, and the remaining overrides update the UI. Pull-to-refresh, the timer finishing
 * and an OK result from the hubs or slots screens each request the same two reloads. The binding
 * lives only between onCreateView and onDestroyView, so every view update goes through a null-safe
 * binding.
 */
package city.raketa.delivery.presentation.schedule.schedules

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import city.raketa.delivery.App
import city.raketa.delivery.AppMetrica
import city.raketa.delivery.R
import city.raketa.delivery.databinding.FragmentSchedulesBinding
import city.raketa.delivery.domain.schedule.objects.Schedule
import city.raketa.delivery.presentation.base.ExceptionConverter
import city.raketa.delivery.presentation.base.extensions.gone
import city.raketa.delivery.presentation.base.extensions.isDateInCurrentWeek
import city.raketa.delivery.presentation.base.extensions.showToast
import city.raketa.delivery.presentation.base.extensions.visible
import city.raketa.delivery.presentation.schedule.hubs.HubsActivity
import city.raketa.delivery.presentation.schedule.slots.SlotsActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import javax.inject.Inject

class SchedulesFragment : Fragment(R.layout.fragment_schedules), SchedulesContract.View {

    companion object {
        fun newInstance(): SchedulesFragment {
            return SchedulesFragment()
        }
    }

    @Inject
    lateinit var appMetrica: AppMetrica

    @Inject
    lateinit var exceptionConverter: ExceptionConverter

    @Inject
    lateinit var schedulesPresenter: SchedulesContract.Presenter

    private var binding: FragmentSchedulesBinding? = null

    private var adapter: ScheduleAdapter? = null

    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    private lateinit var timer: CountDownTimer

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs in onAttach so the @Inject fields are set before onViewCreated first
        // touches schedulesPresenter.
        App.applicationComponent.inject(fragment = this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = FragmentSchedulesBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view is attached before the first requests are made, so the presenter has a view to
        // report results to.
        attachPresenter(presenter = schedulesPresenter)

        initUI()

        schedulesPresenter.getSchedules()
        schedulesPresenter.getUserState()
    }

    private fun initUI() {
        binding?.let {
            it.srl.setOnRefreshListener {
                schedulesPresenter.getSchedules()
                schedulesPresenter.getUserState()
            }

            it.rvSchedules.apply {
                layoutManager = LinearLayoutManager(requireContext())
                setHasFixedSize(true)
            }

            // Row clicks are handed to the presenter rather than handled here, and navigateToHubs
            // and navigateToSlots below are the view-side counterparts.
            adapter = ScheduleAdapter(
                onSelectHubsClicked = {
                    schedulesPresenter.navigateToHubs(it)
                },
                onEditSlotsClicked = {
                    schedulesPresenter.navigateToSlots(it)
                }
            )

            it.rvSchedules.adapter = adapter

            // showUserState uses this behaviour to expand the state sheet.
            bottomSheetBehavior = BottomSheetBehavior.from(it.clStateContainer.clState)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // timer is lateinit and only assigned in startCountdown, so the check avoids an
        // uninitialized-property exception when no countdown ever ran; cancelling stops onTick and
        // onFinish from firing after the view is gone.
        if (::timer.isInitialized) {
            timer.cancel()
        }

        detachPresenter(schedulesPresenter)

        // Clearing the binding releases the view hierarchy, and any later callback becomes a no-op
        // through binding?.
        binding = null
    }

    override fun attachPresenter(presenter: SchedulesContract.Presenter) {
        presenter.attachView(view = this)
    }

    override fun detachPresenter(presenter: SchedulesContract.Presenter) {
        presenter.detachView()
    }

    override fun showSchedulesLoader() {
        binding?.srl?.let {
            it.isRefreshing = true
        }
    }

    override fun hideSchedulesLoader() {
        binding?.srl?.let {
            it.isRefreshing = false
        }
    }

    override fun setSchedules(schedules: List<Schedule>) {
        // The list mixes String headers with Schedule rows. Both headers are always added, even
        // when a section is empty. For example, a day this week, a day next week and a schedule
        // with a null day give [current header, this-week day, next header, next-week day]. The
        // null-day entry is dropped because null is neither == true nor == false.
        val scheduleItems = mutableListOf<Any>()

        scheduleItems.add(getString(R.string.item_week_header_current))
        scheduleItems.addAll(
            schedules.filter { it.day?.isDateInCurrentWeek() == true }
        )

        scheduleItems.add(getString(R.string.item_week_header_next))
        scheduleItems.addAll(
            schedules.filter { it.day?.isDateInCurrentWeek() == false }
        )

        adapter?.setItems(scheduleItems)
    }

    override fun showSchedulesError(e: Throwable) {
        showToast(exceptionConverter.convertToReadableString(e = e))
    }

    override fun navigateToHubs(schedule: Schedule) {
        // A schedule without a day opens nothing and logs no event.
        schedule.day?.let {
            val intent = HubsActivity.buildIntent(
                context = requireActivity(),
                date = it
            )

            // activityLauncher is registered as a property initializer, so registration happens at
            // construction, before the fragment reaches the started state, as the result API
            // requires.
            activityLauncher.launch(intent)

            appMetrica.logScheduleChooseDay()
        }
    }

    override fun navigateToSlots(schedule: Schedule) {
        val date = schedule.day
        val hubId = schedule.hubId

        // Both the date and the hub are needed to open slots. If either is null, the click is
        // ignored silently.
        if (date != null && hubId != null) {
            val intent = SlotsActivity.buildIntent(
                context = requireContext(),
                date = date,
                hubId = hubId
            )

            activityLauncher.launch(intent)

            appMetrica.logScheduleEditDay()
        }
    }

    override fun hideUserState() {
        binding?.let {
            it.clStateContainer.let {
                it.clState.gone()
            }
        }
    }

    override fun showUserState() {
        binding?.let {
            it.clStateContainer.let {
                it.clState.visible()

                // The sheet is forced open each time it is shown, whatever state the user left it
                // in.
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    /**
     * In the working state, the button offers the opposite action. It is labelled and coloured for
     * "not working", and a click requests that change.
     */
    override fun setUserStateWorking() {
        binding?.let {
            it.clStateContainer.let {
                it.btnChangeState.isEnabled = true
                it.btnChangeState.text = getString(R.string.bottom_sheet_user_state_not_working)
                it.btnChangeState.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.rounded_rectangle_red)
                // Setting a new listener replaces the previous one, so only the action matching
                // the current state is bound.
                it.btnChangeState.setOnClickListener {
                    schedulesPresenter.setUserStateNotWorking()

                    appMetrica.logScheduleNotWorking()
                }
            }
        }
    }

    override fun setUserStateNotWorking() {
        binding?.let {
            it.clStateContainer.let {
                it.btnChangeState.isEnabled = true
                it.btnChangeState.text = getString(R.string.bottom_sheet_user_state_working)
                it.btnChangeState.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.rounded_rectangle_green)
                it.btnChangeState.setOnClickListener {
                    schedulesPresenter.setUserStateWorking()

                    appMetrica.logScheduleWorking()
                }
            }
        }
    }

    override fun setUserStateIdle() {
        binding?.let {
            it.clStateContainer.let {
                it.btnChangeState.isEnabled = false
                it.btnChangeState.text = getString(R.string.bottom_sheet_user_state_idle)
                it.btnChangeState.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.rounded_rectangle_dark_grey)
                // The empty listener replaces any earlier working or not-working listener, so a
                // stale action cannot fire while the button is idle.
                it.btnChangeState.setOnClickListener { /* Nothing! */ }
            }
        }
    }

    override fun showUserStateError(e: Throwable) {
        showToast(exceptionConverter.convertToReadableString(e = e))
    }

    override fun startCountdown(countdown: Long) {
        if (::timer.isInitialized) {
            timer.cancel()
        }

        // A new timer always replaces the old one. It ticks every 1000 ms. For example, 3,723,000
        // ms gives hours 1, minutes 62 % 60 = 2 and seconds 3723 % 60 = 3, shown as "01:02:03".
        // Hours are not wrapped, so a value over 99 hours shows more than two digits.
        timer = object : CountDownTimer(countdown, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val hours = millisUntilFinished / (60 * 60 * 1000)
                val minutes = millisUntilFinished / (60 * 1000) % 60
                val seconds = millisUntilFinished / 1000 % 60

                binding?.clStateContainer?.tvTimer?.text = String.format("%02d:%02d:%02d", hours, minutes, seconds)
            }

            override fun onFinish() {
                // When the countdown reaches zero, the schedules and state are reloaded.
                schedulesPresenter.getSchedules()
                schedulesPresenter.getUserState()
            }
        }

        timer.start()
    }

    override fun stopCountdown() {
        if (::timer.isInitialized) {
            timer.cancel()
        }

        // The timer text goes back to the fixed placeholder string rather than staying at its last
        // value.
        binding?.clStateContainer?.tvTimer?.text = getString(R.string.bottom_sheet_user_state_timer)
    }

    /**
     * The screen reloads only when the launched activity returns RESULT_OK. A cancel or back press
     * leaves the current data unchanged.
     */
    private val activityLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                schedulesPresenter.getSchedules()
                schedulesPresenter.getUserState()
            }
        }
}
