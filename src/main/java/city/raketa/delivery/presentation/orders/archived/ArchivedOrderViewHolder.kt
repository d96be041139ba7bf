/*
 * Fills one archived-order row from an ArchivedOrder and sends taps on its details button to a
 * callback supplied by the adapter. bind sets the order header, the pickup side, the drop-off side
 * and the button in turn, and each step writes only to the shared view binding. Optional text
 * views are hidden when their value is null or blank and shown again otherwise. This matters
 * because a recycled row keeps whatever visibility the previous item left.
 */
package city.raketa.delivery.presentation.orders.archived

import androidx.recyclerview.widget.RecyclerView

import city.raketa.delivery.R
import city.raketa.delivery.databinding.ItemArchivedOrderBinding
import city.raketa.delivery.domain.orders.objects.ArchivedOrder
import city.raketa.delivery.presentation.base.extensions.getString
import city.raketa.delivery.presentation.base.extensions.gone
import city.raketa.delivery.presentation.base.extensions.visible

class ArchivedOrderViewHolder(
    private val binding: ItemArchivedOrderBinding,
    private val onDetailsClicked: (ArchivedOrder) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ArchivedOrder) {
        initializeOrderBaseInfo(item)

        initializeAddressFrom(item)
        initializeAddressTo(item)

        initializeActionButtons(item)
    }

    private fun initializeOrderBaseInfo(item: ArchivedOrder) {
        binding.tvOrderId.text = getString(R.string.order_item_client_id, item.clientOrderCode)

        // The return check wins over the state, so a returned order reads as returned even when
        // its state is "delivered". Any state other than "delivered" falls through to the canceled
        // label.
        if (item.orderReturnSeemsToBeRequested()) {
            binding.tvOrderState.text = getString(R.string.order_item_state_returned_archived)
        } else if (item.state == "delivered") {
            binding.tvOrderState.text = getString(R.string.order_item_state_delivered_archived)
        } else {
            binding.tvOrderState.text = getString(R.string.order_item_state_canceled_archived)
        }
    }

    private fun initializeAddressFrom(item: ArchivedOrder) {
        if (item.partnerName.isNullOrBlank()) {
            binding.tvPartnerFrom.gone()
        } else {
            binding.tvPartnerFrom.text = item.partnerName

            binding.tvPartnerFrom.visible()
        }

        binding.tvAddressFrom.text = item.addressFrom
        if (item.vendorAddressComment.isNullOrBlank()) {
            binding.tvAddressCommentFrom.gone()
        } else {
            binding.tvAddressCommentFrom.text = item.vendorAddressComment

            binding.tvAddressCommentFrom.visible()
        }
    }

    private fun initializeAddressTo(item: ArchivedOrder) {
        binding.tvAddressTo.text = item.addressTo
        if (item.deliveryAddressComment.isNullOrBlank()) {
            binding.tvAddressCommentTo.gone()
        } else {
            binding.tvAddressCommentTo.text = item.deliveryAddressComment

            binding.tvAddressCommentTo.visible()
        }
    }

    private fun initializeActionButtons(item: ArchivedOrder) {
        // The listener is set again on every bind, so a recycled row reports the item it shows now
        // and not the one it showed before.
        binding.btnOrderDetails.setOnClickListener { onDetailsClicked(item) }
    }

}
