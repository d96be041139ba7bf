/*
 * Binds one Slot into a recycled list row. The start and end times set the time label and the
 * row's visibility. The state string sets the colors and the state label, and decides whether
 * tapping the state area calls onSlotClicked with the slot. Because the holder is reused, each
 * bind overwrites what an earlier slot set, apart from the gaps noted below.
 */
package city.raketa.delivery.presentation.schedule.slots

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import city.raketa.delivery.R
import city.raketa.delivery.databinding.ItemSlotBinding
import city.raketa.delivery.domain.schedule.objects.Slot
import city.raketa.delivery.presentation.base.extensions.format
import city.raketa.delivery.presentation.base.extensions.getString
import city.raketa.delivery.presentation.base.extensions.gone
import city.raketa.delivery.presentation.base.extensions.visible

/**
 * onSlotClicked is only wired for chosen and free slots.
 */
class SlotViewHolder(
    private val binding: ItemSlotBinding,
    private val onSlotClicked: (item: Slot) -> Unit
): RecyclerView.ViewHolder(binding.root) {
    fun bind(item: Slot) {
        binding.apply {
            // Both ends give a range and a lone start gives a single time. With no start,
            // including the end-only case, the whole row is hidden; a recycled row is shown again.
            clContainer.visible()
            // Times go through the format extension with the HH:mm pattern; a range uses
            // item_slot_time_to with two arguments, and a single time uses item_slot_time with
            // one.
            if (item.startedAt == null || item.endedAt == null) {
                if (item.startedAt != null) {
                    tvTime.text = getString(
                        R.string.item_slot_time,
                        item.startedAt.format("HH:mm")
                    )
                } else {
                    // Hiding does not skip the state step below, so colors and the listener are
                    // still set on the hidden row.
                    clContainer.gone()
                }
            } else {
                tvTime.text = getString(
                    R.string.item_slot_time_to,
                    item.startedAt.format("HH:mm"),
                    item.endedAt.format("HH:mm")
                )
            }
            // A null state, or a value outside the four cases, leaves the text colors, background,
            // label and click listener from whatever slot this holder showed before.
            item.state?.also { slotState ->
                when (slotState) {
                    "chosen" -> {
                        // Chosen and free are the only selectable states; chosen is green with
                        // white text, and free is light with a green label.
                        tvTime.setTextColor(
                            ContextCompat.getColor(root.context, R.color.color_black)
                        )
                        flState.setOnClickListener { onSlotClicked.invoke(item) }
                        flState.setBackgroundColor(
                            ContextCompat.getColor(root.context, R.color.color_green)
                        )
                        tvState.setText(R.string.item_slot_state_chosen)
                        tvState.setTextColor(
                            ContextCompat.getColor(root.context, R.color.color_white)
                        )
                    }

                    "free" -> {
                        tvTime.setTextColor(
                            ContextCompat.getColor(root.context, R.color.color_black)
                        )
                        flState.setOnClickListener { onSlotClicked.invoke(item) }
                        flState.setBackgroundColor(
                            ContextCompat.getColor(root.context, R.color.color_white_dark)
                        )
                        tvState.setText(R.string.item_slot_state_free)
                        tvState.setTextColor(
                            ContextCompat.getColor(root.context, R.color.color_green)
                        )
                    }
                    "full" -> {
                        tvTime.setTextColor(
                            ContextCompat.getColor(root.context, R.color.color_black)
                        )
                        // An empty listener replaces one left by a chosen or free slot on a
                        // recycled row, so tapping a full slot does nothing.
                        flState.setOnClickListener { }
                        flState.setBackgroundColor(
                            ContextCompat.getColor(root.context, R.color.color_white_dark)
                        )
                        tvState.setText(R.string.item_slot_state_full)
                        tvState.setTextColor(
                            ContextCompat.getColor(root.context, R.color.color_red)
                        )
                    }
                    "expired" -> {
                        // Expired also greys the time text, unlike the other three states, which
                        // keep it black.
                        tvTime.setTextColor(
                            ContextCompat.getColor(root.context, R.color.color_grey_light)
                        )
                        flState.setOnClickListener { }
                        flState.setBackgroundColor(
                            ContextCompat.getColor(root.context, R.color.color_white_dark)
                        )
                        tvState.setText(R.string.item_slot_state_expired)
                        tvState.setTextColor(
                            ContextCompat.getColor(root.context, R.color.color_grey_light)
                        )
                    }
                }
            }
        }
    }
}
