/*
 * Adapter for payment rows that keeps its own list, refilled wholesale by setItems and read by
 * position when binding.
 */
package city.raketa.delivery.presentation.reports.deliveredOrders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import city.raketa.delivery.databinding.ItemReportDeliveredOrderPaymentBinding
import city.raketa.delivery.domain.reports.objects.Payment

class PaymentsAdapter : RecyclerView.Adapter<PaymentViewHolder>() {

    /**
     * Owned by the adapter; setItems copies elements into it, so the caller's list is not kept.
     */
    private val items: MutableList<Payment> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentViewHolder {
        val binding = ItemReportDeliveredOrderPaymentBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return PaymentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PaymentViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size

    /**
     * Replaces all rows, and an empty list clears the view.
     */
    fun setItems(items: List<Payment>) {
        this.items.clear()
        this.items.addAll(items)
        // Forces every visible row to rebind, since no per-item change is computed.
        notifyDataSetChanged()
    }
}
