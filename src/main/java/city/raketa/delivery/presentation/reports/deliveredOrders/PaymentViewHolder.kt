/*
 * Fills one payment row with its title and a whole-number income.
 */
package city.raketa.delivery.presentation.reports.deliveredOrders

import androidx.recyclerview.widget.RecyclerView
import city.raketa.delivery.R
import city.raketa.delivery.databinding.ItemReportDeliveredOrderPaymentBinding
import city.raketa.delivery.domain.reports.objects.Payment
import city.raketa.delivery.presentation.base.extensions.getString

class PaymentViewHolder(private val binding: ItemReportDeliveredOrderPaymentBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: Payment) {
        binding.run {
            tvTitle.text = item.title ?: ""
            val income = (item.amount ?: "0.0").toDouble().toInt().toString()
            tvAmount.text = getString(R.string.delivered_order_report_income, income)
        }
    }
}
