/*
 * Fills one report row with the date, the waiting time and the amount. The waiting time, counted
 * in minutes, is shown as plain minutes below an hour and as hours plus minutes from an hour on.
 * The amount is shown as a whole number. A missing payment description leaves the date and time
 * views unchanged.
 */
package city.raketa.delivery.presentation.reports.waitingCharge

import androidx.recyclerview.widget.RecyclerView
import city.raketa.delivery.R
import city.raketa.delivery.databinding.ItemReportWaitingChargeBinding
import city.raketa.delivery.domain.reports.objects.WaitingCharge
import city.raketa.delivery.presentation.base.extensions.getString

class WaitingChargeViewHolder(
    private val binding: ItemReportWaitingChargeBinding
) : RecyclerView.ViewHolder(binding.root) {

  fun bind(item: WaitingCharge) {
    binding.apply {
      with(item.paymentDescription) {
        this?.date?.let {
          tvDate.text = it
        }

        this?.workingTime?.let {
          // Example: 45 goes to the minutes-only string, while 135 gives 2 hours and 15 minutes.
          val time = it.toInt()
          val text = if(time < 60) {
            getString(R.string.waiting_charge_report_minutes, time)
          } else {
            val hours = time / 60
            val minutes = time % 60
            getString(R.string.waiting_charge_report_minutes_hours, hours, minutes)
          }

          tvTime.text = text
        }

      }

      // Going through Float and then Int drops the fractional part toward zero, so 150.75 is shown
      // as 150.
      val income = item.amount?.toFloat()?.toInt().toString()
      tvAmount.text = getString(R.string.waiting_charge_report_income, income)
    }
  }
}
