/*
 * Fills one order-item row: a title built from several coloured parts, and a price shown only when
 * it is positive. getFormattedTitle starts from the item's title and appends parts in a fixed
 * order. The count part comes first, in grey, and then one green part for each modification and
 * one for each addition. Each part is a separate SpannableStringBuilder coloured across its whole
 * length before it is appended, so each colour stays on its own text.
 */
package city.raketa.delivery.presentation.orders.details

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import city.raketa.delivery.R
import city.raketa.delivery.databinding.ItemItemBinding
import city.raketa.delivery.domain.orders.objects.Item
import city.raketa.delivery.presentation.base.extensions.getString
import city.raketa.delivery.presentation.base.extensions.gone
import city.raketa.delivery.presentation.base.extensions.visible

class ItemViewHolder(
    private val binding: ItemItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: Item) = binding.run {
        tvTitle.text = getFormattedTitle(item)
        when {
            // Both branches set visibility because RecyclerView reuses holders, so a row hidden
            // for one item must be shown again for the next. For example, a null or 0 total hides
            // the price, and 250 is formatted and shown.
            item.totalPrice != null && item.totalPrice > 0 -> {
                tvPrice.text = getString(R.string.item_order_model_price, item.totalPrice)
                tvPrice.visible()
            }
            else -> tvPrice.gone()
        }
    }

    private fun getFormattedTitle(item: Item) =
        SpannableStringBuilder(item.title).apply {
            // A null, zero or negative count adds nothing. The count is turned into a String
            // before it goes into the format resource.
            if (item.count != null && item.count > 0) {
                append(SpannableStringBuilder(getString(R.string.item_order_model_count, item.count.toString()))
                    .apply {
                        // The span covers 0 until the end of this small builder only. Once
                        // appended, it colours just the count text. Exclusive-exclusive means text
                        // later added at either edge does not pick up the grey.
                        setSpan(
                            ForegroundColorSpan(ContextCompat.getColor(binding.root.context, R.color.color_grey_light)),
                            0,
                            length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    })
            }
            // A null list appends nothing. Otherwise each modification becomes one green part from
            // its title, count and price, in list order.
            item.modifications?.forEach {
                append(
                    SpannableStringBuilder(
                        getString(
                            R.string.item_order_modification,
                            it.title,
                            it.count,
                            it.price
                        )
                    )
                        .apply {
                            setSpan(
                                ForegroundColorSpan(
                                    ContextCompat.getColor(
                                        binding.root.context,
                                        R.color.color_green
                                    )
                                ),
                                0,
                                length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                )
            }
            // Additions come after all modifications and use only title and price, again one green
            // part each.
            item.additions?.forEach {
                append(
                    SpannableStringBuilder(getString(R.string.item_order_addition, it.title, it.price))
                        .apply {
                            setSpan(
                                ForegroundColorSpan(
                                    ContextCompat.getColor(
                                        binding.root.context,
                                        R.color.color_green
                                    )
                                ),
                                0,
                                length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                )
            }
        }
}
