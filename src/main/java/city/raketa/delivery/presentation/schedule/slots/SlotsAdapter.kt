/*
 * Backs the slot list. It keeps its own copy of the slots, binds each row through SlotViewHolder,
 * and gives every row the same click callback, which the activity uses to book or cancel.
 */
package city.raketa.delivery.presentation.schedule.slots

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import city.raketa.delivery.databinding.ItemSlotBinding
import city.raketa.delivery.domain.schedule.objects.Slot

class SlotsAdapter(private val onSlotClicked: (Slot) -> Unit) : RecyclerView.Adapter<SlotViewHolder>() {

    private val items = mutableListOf<Slot>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlotViewHolder {
        return SlotViewHolder(
            ItemSlotBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onSlotClicked
        )
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: SlotViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Replaces the whole list and redraws every row, so passing an empty list clears it.
     */
    fun setItems(items: List<Slot>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }
}
