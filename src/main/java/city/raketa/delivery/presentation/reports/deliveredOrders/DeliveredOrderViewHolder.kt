/*
 * Renders one delivered order in the report list. It shows the partner name, the order code, a
 * nested list of payments, the finish date with the client distance, and a route link. Each bind
 * rewrites every view, so a recycled holder never keeps text or visibility from the previous
 * order. A route click hands the bound order to the callback supplied by the adapter.
 */
package city.raketa.delivery.presentation.reports.deliveredOrders

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import city.raketa.delivery.R
import city.raketa.delivery.databinding.ItemReportDeliveredOrderBinding
import city.raketa.delivery.domain.reports.objects.DeliveredOrder
import city.raketa.delivery.presentation.base.extensions.format
import city.raketa.delivery.presentation.base.extensions.getString
import city.raketa.delivery.presentation.base.extensions.gone
import city.raketa.delivery.presentation.base.extensions.visible

class DeliveredOrderViewHolder(
        private val binding: ItemReportDeliveredOrderBinding,
        private val onRouteClicked: (DeliveredOrder) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * There is one payments adapter per holder, reused across binds. Its items are replaced only
     * when the new order has payments, because the nested list is hidden otherwise.
     */
    private val adapter = PaymentsAdapter()

    fun bind(item: DeliveredOrder) {
        binding.tvTitle.text = item.partnerName.orEmpty()
        binding.tvDescription.text = getString(R.string.delivered_order_report_description, item.clientOrderCode.orEmpty())

        binding.rvPayments.layoutManager = LinearLayoutManager(binding.root.context)
        binding.rvPayments.setHasFixedSize(true)
        binding.rvPayments.adapter = adapter
        val payments = item.payments
        if (!payments.isNullOrEmpty()) {
            adapter.setItems(payments)
            binding.rvPayments.visible()
        } else {
            binding.rvPayments.gone()
        }

        val endedAt = item.endedAt
        if (endedAt != null) {
            // A missing distance shows as 0.0. The value is formatted to one decimal place in the
            // default locale, so 2.36 becomes 2.4.
            val distance = item.clientDistance?.toFloat() ?: 0f
            binding.tvDate.text = getString(R.string.delivered_order_report_date, "%.1f".format(distance), endedAt.format("d MMMM yyyy / HH:mm"))
        } else {
            // This is cleared explicitly so that a recycled holder does not show the previous
            // order's date.
            binding.tvDate.text = null
        }

        if (item.clientGeometry != null) {
            binding.tvRoute.visible()
            // The listener captures this item, and rebinding replaces it, so a click reports the
            // order currently shown.
            binding.tvRoute.setOnClickListener { onRouteClicked.invoke(item) }
        } else {
            binding.tvRoute.gone()
        }
    }
}
