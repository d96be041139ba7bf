/*
 * Keeps the rows of active orders for a RecyclerView and hands the same nine click callbacks to
 * every ActiveOrderViewHolder it creates. setItems replaces the whole list, while setItem,
 * setItemActive and setItemInactive find rows whose id is non-null and equal to the given order's
 * id. setItem stores the new order and triggers a full rebind. The other two send an Int payload
 * that the payload-aware onBindViewHolder turns into setActive or setInactive on the holder.
 */
package city.raketa.delivery.presentation.orders.active

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import city.raketa.delivery.databinding.ItemActiveOrderBinding
import city.raketa.delivery.domain.orders.objects.ActiveOrder

class ActiveOrdersAdapter(
  private val onNavigateClicked: (order: ActiveOrder) -> Unit,
  private val onNavigateExperimentalClicked: (order: ActiveOrder) -> Unit,
  private val onCallClicked: (order: ActiveOrder) -> Unit,
  private val onShowPaymentTypesClicked: (order: ActiveOrder) -> Unit,
  private val onPaymentTypeClicked: (order: ActiveOrder) -> Unit,
  private val onAcceptClicked: (order: ActiveOrder) -> Unit,
  private val onNextClicked: (order: ActiveOrder) -> Unit,
  private val onCancelClicked: (order: ActiveOrder) -> Unit,
  private val onDetailsClicked: (order: ActiveOrder) -> Unit
) : RecyclerView.Adapter<ActiveOrderViewHolder>() {
  /**
   * Owned by the adapter: setItems copies the given elements in, so later edits to the caller's
   * list do not reach the rows.
   */
  private val items = arrayListOf<ActiveOrder>()

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActiveOrderViewHolder {
    val binding =
      ItemActiveOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return ActiveOrderViewHolder(
      binding,
      onNavigateClicked,
      onNavigateExperimentalClicked,
      onCallClicked,
      onShowPaymentTypesClicked,
      onPaymentTypeClicked,
      onAcceptClicked,
      onNextClicked,
      onCancelClicked,
      onDetailsClicked
    )
  }

  override fun onBindViewHolder(holder: ActiveOrderViewHolder, position: Int) =
    holder.bind(items[position])

  /**
   * An empty payload list falls back to a full bind. Otherwise only the last, latest payload is
   * read, and it toggles the active or inactive look without rebinding data. Any other payload is
   * ignored.
   */
  override fun onBindViewHolder(holder: ActiveOrderViewHolder, position: Int, payloads: MutableList<Any>) {
    when (payloads.isEmpty()) {
      true -> super.onBindViewHolder(holder, position, payloads)
      false -> {
        when (payloads.last() as? Int) {
          PAYLOAD_ACTIVE -> holder.setActive()
          PAYLOAD_INACTIVE -> holder.setInactive()
        }
      }
    }
  }

  override fun getItemCount() = items.size

  fun setItems(items: List<ActiveOrder>) {
    this.items.clear()
    this.items.addAll(items)
    notifyDataSetChanged()
  }

  fun setItemActive(activeOrder: ActiveOrder) {
    // A row matches only when both ids are non-null and equal, and every matching row is notified.
    // For ids [5, null, 5] and an order with id 5, rows 0 and 2 get PAYLOAD_ACTIVE.
    items.forEachIndexed { index, order ->
      (order.id != null && activeOrder.id != null && order.id == activeOrder.id)
        .let { result ->
          if (result) notifyItemChanged(index, PAYLOAD_ACTIVE)
        }
    }
  }

  fun setItemInactive(activeOrder: ActiveOrder) {
    items.forEachIndexed { index, order ->
      (order.id != null && activeOrder.id != null && order.id == activeOrder.id)
        .let { result ->
          if (result) notifyItemChanged(index, PAYLOAD_INACTIVE)
        }
    }
  }

  fun setItem(activeOrder: ActiveOrder) {
    items.forEachIndexed { index, order ->
      (order.id != null && activeOrder.id != null && order.id == activeOrder.id)
        .let { result ->
          if (result) {
            // Replacing an element in place keeps the list size, so it is allowed while iterating.
            // Notifying without a payload makes the full bind show the new data.
            items[index] = activeOrder
            notifyItemChanged(index)
          }
        }
    }
  }

  companion object {
    /**
     * These are only compared with each other after a safe cast to Int, so any two distinct values
     * work.
     */
    private const val PAYLOAD_ACTIVE = 1
    private const val PAYLOAD_INACTIVE = 2
  }
}
