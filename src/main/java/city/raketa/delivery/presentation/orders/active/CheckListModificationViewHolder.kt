/*
 * Binds a checklist row for a modification the same way order items are bound. The row's data is
 * cast to Modification, and its title gets a grey count suffix. The checkbox state is read from
 * and written to the CheckListItem, and the price line is shown or hidden on each bind. The view
 * holder uses the same ItemCheckListBinding layout as item rows.
 */
package city.raketa.delivery.presentation.orders.active

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import city.raketa.delivery.R
import city.raketa.delivery.databinding.ItemCheckListBinding
import city.raketa.delivery.domain.orders.objects.Modification
import city.raketa.delivery.presentation.base.extensions.getString
import city.raketa.delivery.presentation.base.extensions.gone
import city.raketa.delivery.presentation.base.extensions.visible

class CheckListModificationViewHolder(
	private val mBinding: ItemCheckListBinding
) : RecyclerView.ViewHolder(mBinding.root) {
	
	
	fun bind(checkListItem: CheckListItem) {
		
		val modification = checkListItem.data as Modification
		
		with(mBinding) {
			cbTitle.text = getFormattedItemTitle(modification)
			// Detaching the listener first matters because the listener from the last bind still
			// points at the old CheckListItem. Without this step, restoring isChecked here would
			// flip that stale item.
			cbTitle.setOnCheckedChangeListener(null)
			// A null isChecked is treated as false. A later tap then sets a real Boolean.
			cbTitle.isChecked = checkListItem.isChecked ?: false
			cbTitle.setOnCheckedChangeListener { _, isChecked ->
				checkListItem.isChecked = isChecked
			}
			// Null prices and prices of zero or less are hidden. Hiding
			// explicitly stops a reused row from showing the previous modification's price.
			if (modification.price != null && modification.price > 0) {
				tvPrice.text = getString(R.string.item_order_model_price, modification.price)
				tvPrice.visible()
			} else {
				tvPrice.gone()
			}
		}
	}
	
	private fun getFormattedItemTitle(modification: Modification): SpannableStringBuilder {
		
		val stringBuilderTitle = SpannableStringBuilder(modification.title)
		
		// The suffix is appended only for a count above zero. A count of 2 adds the count string,
		// and a null or 0 count gives the bare title.
		if (modification.count != null && modification.count > 0) {
			
			val countString = getString(R.string.item_order_model_count, modification.count.toString())
			
			val spannableCountString = SpannableStringBuilder(countString)
			
			// The grey foreground span covers the whole suffix and nothing before it. Text
			// inserted later at either edge is not coloured, because the span is exclusive at both
			// ends.
			spannableCountString.setSpan(
				ForegroundColorSpan(ContextCompat.getColor(mBinding.root.context, R.color.color_grey_light)),
				0,
				spannableCountString.length,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
			)
			
			stringBuilderTitle.append(spannableCountString)
		}
		
		return stringBuilderTitle
	}
}
