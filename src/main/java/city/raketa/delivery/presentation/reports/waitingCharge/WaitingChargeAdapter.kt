/*
 * Keeps its own list of report rows and binds each one to a WaitingChargeViewHolder that it
 * inflates from the row layout. setItems swaps in a fresh first page, and addItems appends a later
 * page. Both redraw the whole list.
 */
package city.raketa.delivery.presentation.reports.waitingCharge

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import city.raketa.delivery.databinding.ItemReportWaitingChargeBinding
import city.raketa.delivery.domain.reports.objects.WaitingCharge

class WaitingChargeAdapter : RecyclerView.Adapter<WaitingChargeViewHolder>() {

  /**
   * Input lists are copied into this list with addAll, so later changes to a caller's list do not
   * reach the adapter.
   */
  private val items: MutableList<WaitingCharge> = ArrayList()

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WaitingChargeViewHolder =
      WaitingChargeViewHolder(
          ItemReportWaitingChargeBinding.inflate(
              LayoutInflater.from(parent.context),
              parent,
              false
          )
      )

  override fun onBindViewHolder(holder: WaitingChargeViewHolder, position: Int) {
    holder.bind(items[position])
  }

  override fun getItemCount(): Int = items.size

  fun setItems(items: List<WaitingCharge>) {
    this.items.clear()
    this.items.addAll(items)
    notifyDataSetChanged()
  }

  fun addItems(items: List<WaitingCharge>) {
    this.items.addAll(items)
    notifyDataSetChanged()
  }
}
