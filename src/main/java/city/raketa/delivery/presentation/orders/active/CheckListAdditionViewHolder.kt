/*
 * Binds a check list row whose data must be an Addition, or the cast throws. It shows the title on
 * the checkbox, keeps the check state in the CheckListItem, and shows the price only when it is
 * positive.
 */
package city.raketa.delivery.presentation.orders.active

import androidx.recyclerview.widget.RecyclerView

import city.raketa.delivery.R
import city.raketa.delivery.databinding.ItemCheckListBinding
import city.raketa.delivery.domain.orders.objects.Addition
import city.raketa.delivery.presentation.base.extensions.getString
import city.raketa.delivery.presentation.base.extensions.gone
import city.raketa.delivery.presentation.base.extensions.visible

class CheckListAdditionViewHolder(
  private val binding: ItemCheckListBinding
) : RecyclerView.ViewHolder(binding.root) {
  fun bind(checkListItem: CheckListItem) {
    val addition = checkListItem.data as Addition
    binding.cbTitle.text = addition.title
    // The old listener is cleared first, so setting isChecked on a recycled row does not write
    // into the item it showed before.
    binding.cbTitle.setOnCheckedChangeListener(null)
    binding.cbTitle.isChecked = checkListItem.isChecked == true
    binding.cbTitle.setOnCheckedChangeListener { _, isChecked -> checkListItem.isChecked = isChecked }

    addition.price?.let { price ->
      if (price > 0) {
        binding.tvPrice.text = getString(R.string.item_order_model_price, price)
        binding.tvPrice.visible()
      } else {
        binding.tvPrice.gone()
      }
    } ?: run {
      binding.tvPrice.gone()
    }
  }
}
