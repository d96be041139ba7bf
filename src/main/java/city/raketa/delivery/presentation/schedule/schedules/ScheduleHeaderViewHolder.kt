/*
 * Holds one inflated schedule header row for a RecyclerView; bind() puts the given title into its
 * tvTitle view.
 */
package city.raketa.delivery.presentation.schedule.schedules

import androidx.recyclerview.widget.RecyclerView

import city.raketa.delivery.databinding.ItemScheduleHeaderBinding

internal class ScheduleHeaderViewHolder(
    private val binding: ItemScheduleHeaderBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(title: String) {
        binding.tvTitle.text = title
    }
}
