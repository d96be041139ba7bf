/*
 * Shows a mixed list in a RecyclerView where each String entry becomes a header row and each
 * Schedule entry becomes a schedule row. getItemViewType picks the type from the entry's runtime
 * class, onCreateViewHolder inflates the matching binding, and onBindViewHolder casts the entry
 * back by holder kind, so the three must stay in step. Callers replace the whole list through
 * setItems, and the two click callbacks go unchanged to every schedule row holder.
 */
package city.raketa.delivery.presentation.schedule.schedules

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import city.raketa.delivery.databinding.ItemScheduleBinding
import city.raketa.delivery.databinding.ItemScheduleHeaderBinding
import city.raketa.delivery.domain.schedule.objects.Schedule

internal class ScheduleAdapter(
    private val onSelectHubsClicked: (Schedule) -> Unit,
    private val onEditSlotsClicked: (Schedule) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Only String and Schedule elements are accepted; any other element makes getItemViewType
     * throw when its position is laid out.
     */
    private val items: MutableList<Any> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_ITEM -> {
                val binding = ItemScheduleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ScheduleViewHolder(binding, onSelectHubsClicked, onEditSlotsClicked)
            }
            TYPE_HEADER -> {
                val binding = ItemScheduleHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ScheduleHeaderViewHolder(binding)
            }
            else -> throw Exception("Type is not supported $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ScheduleViewHolder -> holder.bind(items[position] as Schedule)
            is ScheduleHeaderViewHolder -> holder.bind(items[position] as String)
            else -> throw Exception("View holder is not supported $holder")
        }
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is String -> TYPE_HEADER
            is Schedule -> TYPE_ITEM
            else -> throw Exception("Type is not supported")
        }
    }

    fun setItems(items: List<Any>) {
        this.items.clear()
        this.items.addAll(items)
        // The list is swapped wholesale, so the whole adapter is refreshed without diffing, e.g.
        // replacing 5 entries with 3 rebinds every visible row.
        notifyDataSetChanged()
    }

    companion object {
        const val TYPE_HEADER = 1
        const val TYPE_ITEM = 2
    }

}
