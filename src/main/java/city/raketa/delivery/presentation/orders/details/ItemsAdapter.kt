/*
 * Shows a list of Items in a RecyclerView, one ItemViewHolder per row, reading from its own copy
 * of the list.
 */
package city.raketa.delivery.presentation.orders.details

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import city.raketa.delivery.databinding.ItemItemBinding
import city.raketa.delivery.domain.orders.objects.Item

class ItemsAdapter : RecyclerView.Adapter<ItemViewHolder>() {

    private val items = mutableListOf<Item>()

    /**
     * attachToRoot is false because RecyclerView adds the row itself, and the parent only supplies
     * layout parameters.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(
            ItemItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size

    /**
     * Copies into the adapter's own list, so later changes to the caller's list appear only after
     * another setItems. notifyDataSetChanged redraws every row.
     */
    fun setItems(items: List<Item>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }
}
