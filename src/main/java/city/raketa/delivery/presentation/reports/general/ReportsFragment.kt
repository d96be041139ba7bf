/*
 * Shows the general earnings report for a chosen date range and hands user actions to the injected
 * presenter. Dependencies are injected in onAttach. The presenter is attached in onViewCreated,
 * which makes it load a report at once, and it is detached in onDestroyView before the binding is
 * dropped. Taps and refreshes go to the presenter, and the presenter calls back the View methods
 * here to fill in the period, toggle the loader, show the report or an error, and open the detail
 * screens. Every UI write goes through the nullable binding, so a call that arrives after the view
 * is gone does nothing.
 */
package city.raketa.delivery.presentation.reports.general

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import city.raketa.delivery.App
import city.raketa.delivery.R
import city.raketa.delivery.databinding.FragmentReportsBinding
import city.raketa.delivery.domain.reports.objects.GeneralReport
import city.raketa.delivery.presentation.base.ExceptionConverter
import city.raketa.delivery.presentation.base.extensions.showToast
import city.raketa.delivery.presentation.reports.deliveredOrders.DeliveredOrdersActivity
import city.raketa.delivery.presentation.reports.waitingCharge.WaitingChargeActivity

import com.google.android.material.datepicker.MaterialDatePicker

import javax.inject.Inject

class ReportsFragment : Fragment(R.layout.fragment_reports), ReportsContract.View {

    companion object {
        fun newInstance() = ReportsFragment()
    }

    /**
     * Set in onCreateView and cleared in onDestroyView. It is nullable so that presenter callbacks
     * arriving after the view is destroyed are skipped instead of touching stale views.
     */
    private var binding: FragmentReportsBinding? = null

    @Inject
    lateinit var reportsPresenter: ReportsContract.Presenter

    @Inject
    lateinit var exceptionConverter: ExceptionConverter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fills both @Inject fields before onCreateView runs, so they are ready when onViewCreated
        // uses them.
        App.applicationComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): android.view.View? {
        binding = FragmentReportsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must follow inflation, because attaching makes the presenter fetch a report right
        // away, and that writes the period text and the loader state into the binding.
        attachPresenter(reportsPresenter)
        initUI()
    }

    private fun initUI() {
        binding?.let { binding ->
            binding.srl.setOnRefreshListener { reportsPresenter.getReport() }
            // Builds a fresh range picker on each tap, and the current period is not preselected
            // in it.
            binding.cvPeriod.setOnClickListener {
                val picker = MaterialDatePicker.Builder
                    .dateRangePicker()
                    .setTheme(R.style.MaterialCalendarThemeRangeFill)
                    .build()
                picker.addOnPositiveButtonClickListener {
                    // The picker gives both ends as epoch milliseconds. The presenter saves them,
                    // and getReport then reads them back as the active period.
                    reportsPresenter.setReportDateRange(it.first, it.second)
                    reportsPresenter.getReport()
                }
                // picker.toString() serves only as the fragment tag in the activity's fragment
                // manager.
                picker.show(requireActivity().supportFragmentManager, picker.toString())
            }
            // Passes the period as it is currently displayed, that is the yyyy-MM-dd strings the
            // presenter last wrote, not the raw picker values.
            binding.cvDeliveredOrdersReport.setOnClickListener {
                reportsPresenter.navigateToDeliveredOrders(binding.tvPeriodStart.text.toString(), binding.tvPeriodEnd.text.toString())
            }
            binding.cvWaitingChargeReport.setOnClickListener {
                reportsPresenter.navigateToWaitingCharge(binding.tvPeriodStart.text.toString(), binding.tvPeriodEnd.text.toString())
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching first nulls the presenter's view, so no later callback reaches the binding
        // that is nulled next.
        detachPresenter(reportsPresenter)
        binding = null
    }

    override fun attachPresenter(presenter: ReportsContract.Presenter) {
        presenter.attachView(this)
    }

    override fun detachPresenter(presenter: ReportsContract.Presenter) {
        presenter.detachView()
    }

    override fun setReportDateRange(startedAt: String, endedAt: String) {
        binding?.let { binding ->
            binding.tvPeriodStart.text = startedAt
            binding.tvPeriodEnd.text = endedAt
        }
    }

    override fun showReportLoader() {
        binding?.srl?.isRefreshing = true
    }

    override fun hideReportLoader() {
        binding?.srl?.isRefreshing = false
    }

    override fun setReport(generalReport: GeneralReport) {
        binding?.let { binding ->
            binding.tvReservedHours.text = generalReport.reservation.toString()
            // No format arguments are given, so this only picks the plural form, making the
            // subtitle word agree with the number shown above it.
            binding.tvReservedHoursSubtitle.text = resources.getQuantityString(R.plurals.reports_slots, generalReport.reservation)
            binding.tvActiveHours.text = generalReport.workingTimeHours.toString()
            binding.tvActiveHoursSubtitle.text = resources.getQuantityString(R.plurals.reports_slots, generalReport.workingTimeHours)
            binding.tvTotalIncome.text = getString(R.string.reports_money_unit, generalReport.totalIncome)
            // The count is passed twice, once to pick the plural form and once as the format
            // argument. For example, 5 orders picks the form for 5 and inserts 5.
            binding.tvCompletedOrders.text = resources.getQuantityString(R.plurals.reports_orders_unit, generalReport.numberOfOrders, generalReport.numberOfOrders)
            binding.tvDeliveredOrdersReport.text = getString(R.string.reports_money_unit, generalReport.orderPayment)
            binding.tvWaitingChargeReport.text = getString(R.string.reports_money_unit, generalReport.workingTimePayment)
        }
    }

    override fun showReportError(e: Throwable) {
        // Shown as a toast, so the values of the last loaded report stay on screen.
        showToast(exceptionConverter.convertToReadableString(e))
    }

    override fun navigateToDeliveredOrders(startedAt: String, endedAt: String) {
        // Opens the detail screen with the displayed yyyy-MM-dd period strings.
        DeliveredOrdersActivity.startActivity(requireContext(), startedAt, endedAt)
    }

    override fun navigateToWaitingCharge(startedAt: String, endedAt: String) {
        WaitingChargeActivity.startActivity(requireContext(), startedAt, endedAt)
    }
}
