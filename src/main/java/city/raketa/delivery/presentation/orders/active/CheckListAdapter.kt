/*
 * Shows a mixed check list in which each CheckListItem's data picks the row type: Item, Addition
 * or Modification. Each type has its own holder class, and all three inflate the same
 * ItemCheckListBinding layout. getItemViewType, onCreateViewHolder and onBindViewHolder must agree
 * on this mapping, and any other type throws. The two query methods read the isChecked flags,
 * which holders such as the Addition one write back into the same CheckListItem objects.
 */
package city.raketa.delivery.presentation.orders.active

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import city.raketa.delivery.databinding.ItemCheckListBinding
import city.raketa.delivery.domain.orders.objects.Addition
import city.raketa.delivery.domain.orders.objects.Item
import city.raketa.delivery.domain.orders.objects.Modification

class CheckListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  private val items = arrayListOf<CheckListItem>()

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val binding =
      ItemCheckListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return when (viewType) {
      TYPE_ITEM -> CheckListItemViewHolder(binding)
      TYPE_ADDITION -> CheckListAdditionViewHolder(binding)
      TYPE_MODIFICATION -> CheckListModificationViewHolder(binding)
      else -> throw Exception("Type is not supported $viewType")
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
    when (holder) {
      is CheckListItemViewHolder -> holder.bind(items[position])
      is CheckListAdditionViewHolder -> holder.bind(items[position])
      is CheckListModificationViewHolder -> holder.bind(items[position])
      else -> throw Exception("View holder is not supported $holder")
    }

  /**
   * Null data also falls to the else branch and throws, so every item needs non-null data of one
   * of the three types.
   */
  override fun getItemViewType(position: Int): Int =
    when (items[position].data) {
      is Item -> TYPE_ITEM
      is Addition -> TYPE_ADDITION
      is Modification -> TYPE_MODIFICATION
      else -> throw Exception("Type is not supported")
    }

  override fun getItemCount() = items.size

  fun setItems(items: List<CheckListItem>) {
    this.items.clear()
    this.items.addAll(items)
    notifyDataSetChanged()
  }

  /**
   * A null flag counts as unchecked, and an empty list returns true.
   */
  fun areAllItemsChecked(): Boolean {
    items.forEach { item ->
      if (item.isChecked != true) return false
    }
    return true
  }

  /**
   * Returns the first index whose flag is not true, so [true, null, false] gives 1. Returns null
   * when every flag is true or the list is empty.
   */
  fun getFirstNotCheckedItemPosition(): Int? {
    items.forEachIndexed { index, item ->
      if (item.isChecked != true) {
        return index
      }
    }
    return null
  }

  companion object {
    private const val TYPE_ITEM = 1
    private const val TYPE_ADDITION = 2
    private const val TYPE_MODIFICATION = 3
  }
}
