/*
 * Supplies ArchivedOrderViewHolder rows to a RecyclerView from an in-memory list, inflating each
 * row's binding and giving every holder the same details callback. setItems replaces the list for
 * a fresh load and addItems appends a further page. Both then tell the RecyclerView to rebind
 * everything.
 */
package city.raketa.delivery.presentation.orders.archived

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import city.raketa.delivery.databinding.ItemArchivedOrderBinding
import city.raketa.delivery.domain.orders.objects.ArchivedOrder

class ArchivedOrdersAdapter(
    private val onDetailsClicked: (ArchivedOrder) -> Unit,
) : RecyclerView.Adapter<ArchivedOrderViewHolder>() {

    /**
     * The adapter owns this list and copies callers' elements into it, so later changes to their
     * lists don't reach the rows.
     */
    private val items: MutableList<ArchivedOrder> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArchivedOrderViewHolder {
        val binding = ItemArchivedOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ArchivedOrderViewHolder(binding, onDetailsClicked)
    }

    override fun onBindViewHolder(holder: ArchivedOrderViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setItems(items: List<ArchivedOrder>) {
        this.items.clear()
        this.items.addAll(items)

        notifyDataSetChanged()
    }

    fun addItems(items: List<ArchivedOrder>) {
        this.items.addAll(items)

        notifyDataSetChanged()
    }

}
