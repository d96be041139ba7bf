/*
 * Binds one checklist row for an order item. The row's data is cast to Item, getFormattedItemTitle
 * builds the checkbox title with a grey count suffix, and the checkbox both shows and writes back
 * the row's isChecked. The price line is shown or hidden on every bind.
 */
package city.raketa.delivery.presentation.orders.active

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import city.raketa.delivery.R
import city.raketa.delivery.databinding.ItemCheckListBinding
import city.raketa.delivery.domain.orders.objects.Item
import city.raketa.delivery.presentation.base.extensions.getString
import city.raketa.delivery.presentation.base.extensions.gone
import city.raketa.delivery.presentation.base.extensions.visible

class CheckListItemViewHolder(
	private val mBinding: ItemCheckListBinding
) : RecyclerView.ViewHolder(mBinding.root) {
	
	
	fun bind(checkListItem: CheckListItem) {
		
		val item = checkListItem.data as Item
		
		with(mBinding) {
			cbTitle.text = getFormattedItemTitle(item)
			// The old listener is cleared before isChecked is restored, so that setting the state
			// on a recycled row does not fire the previous row's listener and write into another
			// CheckListItem.
			cbTitle.setOnCheckedChangeListener(null)
			// A null isChecked is shown as unchecked. From then on, any toggle stores a non-null
			// value.
			cbTitle.isChecked = checkListItem.isChecked ?: false
			cbTitle.setOnCheckedChangeListener { _, isChecked ->
				checkListItem.isChecked = isChecked
			}
			// The price shows only when it is above zero. The else branch is needed
			// so a recycled row does not keep the last row's price.
			if (item.totalPrice != null && item.totalPrice > 0) {
				tvPrice.text = getString(R.string.item_order_model_price, item.totalPrice)
				tvPrice.visible()
			} else {
				tvPrice.gone()
			}
		}
	}
	
	private fun getFormattedItemTitle(item: Item): SpannableStringBuilder {
		
		val stringBuilderTitle = SpannableStringBuilder(item.title)
		
		// The count is added only when it is positive. A count of 3 appends the formatted count
		// text after the title, while a null or 0 count leaves the title alone.
		if (item.count != null && item.count > 0) {
			
			val countString = getString(R.string.item_order_model_count, item.count.toString())
			
			val spannableCountString = SpannableStringBuilder(countString)
			
			// The span runs from 0 to the end of the count text only. The grey colour stays on the
			// suffix, and the title keeps the checkbox's own text colour.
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
