/*
 * Binds one Schedule to a row, with two looks chosen by isGenerated: true gives a grey day badge,
 * a no-schedule label and a create button, while false or null gives a green badge, the slot
 * count, an edit icon and the map frame. Both branches set every color and visibility they touch,
 * so a recycled row never keeps the other look. Taps go back to the adapter's owner through the
 * two callbacks.
 */
package city.raketa.delivery.presentation.schedule.schedules

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import city.raketa.delivery.R
import city.raketa.delivery.databinding.ItemScheduleBinding
import city.raketa.delivery.domain.schedule.objects.Schedule
import city.raketa.delivery.presentation.base.extensions.format
import city.raketa.delivery.presentation.base.extensions.getQuantityString
import city.raketa.delivery.presentation.base.extensions.gone
import city.raketa.delivery.presentation.base.extensions.visible

internal class ScheduleViewHolder(
    private val binding: ItemScheduleBinding,
    private val onSelectHubsClicked: (Schedule) -> Unit,
    private val onEditSlotsClicked: (Schedule) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: Schedule) {
        with(binding) {
            // A null day leaves both texts empty; otherwise the day is formatted with the "d" and
            // "E" patterns.
            tvMonthDay.text = item.day?.format("d")
            tvWeekDay.text = item.day?.format("E")
            // isGenerated is nullable, so null falls through to the scheduled look.
            if (item.isGenerated == true) {
                llDay.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.color_white_dark))
                tvMonthDay.setTextColor(ContextCompat.getColor(binding.root.context, R.color.color_grey))
                tvWeekDay.setTextColor(ContextCompat.getColor(binding.root.context, R.color.color_grey))
                tvNoSchedule.visible()
                ibNewSchedule.visible()
                tvHub.gone()
                ivEdit.gone()
                flShowMap.gone()
            } else {
                // In the scheduled look, a list of 3 slots passes 3 to getQuantityString both as
                // the plural quantity and as the format argument.
                llDay.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.color_green_light))
                tvMonthDay.setTextColor(ContextCompat.getColor(binding.root.context, R.color.color_white))
                tvWeekDay.setTextColor(ContextCompat.getColor(binding.root.context, R.color.color_white))
                tvNoSchedule.gone()
                ibNewSchedule.gone()
                tvHub.visible()
                ivEdit.visible()
                flShowMap.visible()
                // With null slots the hub text is emptied, so no earlier bind's count stays.
                tvHub.text = item.slots?.let { slots ->
                    getQuantityString(R.plurals.item_schedule_slots, slots.size, slots.size)
                }
                // Attached only in this branch, where ivEdit is visible.
                ivEdit.setOnClickListener { onEditSlotsClicked(item) }
            }
        }
        // These listeners are set again on every bind, so a recycled row reports its current item;
        // the create button and the map button both lead to hub selection.
        binding.ibNewSchedule.setOnClickListener {
            onSelectHubsClicked(item)
        }
        binding.ibShowMap.setOnClickListener {
            onSelectHubsClicked(item)
        }
    }

}
