/*
 * Holds the delivered orders shown by the report screen in one list, which is replaced on refresh
 * or extended with later pages. It creates a view holder per row, and each holder forwards route
 * taps to the callback given by the activity.
 */
package city.raketa.delivery.presentation.reports.deliveredOrders

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import city.raketa.delivery.databinding.ItemReportDeliveredOrderBinding
import city.raketa.delivery.domain.reports.objects.DeliveredOrder

class DeliveredOrdersAdapter(
        private val onRouteClicked: (DeliveredOrder) -> Unit
) : RecyclerView.Adapter<DeliveredOrderViewHolder>() {

    private val items = ArrayList<DeliveredOrder>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeliveredOrderViewHolder {
        val binding = ItemReportDeliveredOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DeliveredOrderViewHolder(binding, onRouteClicked)
    }

    override fun onBindViewHolder(holder: DeliveredOrderViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    fun setItems(items: List<DeliveredOrder>) {
        this.items.clear()
        // The elements are copied into the adapter's own list, so later changes to the passed list
        // do not alter the rows.
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun addItems(items: List<DeliveredOrder>) {
        this.items.addAll(items)
        // Appending still redraws every row rather than only the newly added range.
        notifyDataSetChanged()
    }
}
