/*
 * Renders one active delivery order as a list row, choosing which sections, texts, icons and
 * buttons appear from the order's state string and from whether a return seems to be requested.
 * bind first hides every listed section through setupVisibility, then runs the section
 * initializers in a fixed order, each of which shows and fills its own block. The experimental
 * address step runs after the standard address step because it overwrites the call-to-action text.
 * Clicks are not handled here but forwarded to the callbacks given at construction, each receiving
 * the order that was bound. setActive and setInactive toggle an overlay that blocks interaction,
 * and since bind hides that overlay they must be called after bind.
 */
package city.raketa.delivery.presentation.orders.active

import androidx.recyclerview.widget.RecyclerView
import city.raketa.delivery.AppRemoteConfigs
import city.raketa.delivery.R
import city.raketa.delivery.databinding.ItemActiveOrderBinding
import city.raketa.delivery.domain.orders.objects.ActiveOrder
import city.raketa.delivery.presentation.base.extensions.format
import city.raketa.delivery.presentation.base.extensions.getString
import city.raketa.delivery.presentation.base.extensions.gone
import city.raketa.delivery.presentation.base.extensions.visible

/**
 * Holds one inflated row and the ten click callbacks; because a RecyclerView reuses holders for
 * different orders, every bind must overwrite any view state or listener a previous order may have
 * left behind.
 */
class ActiveOrderViewHolder(
    private val binding: ItemActiveOrderBinding,
    private val onNavigateClicked: (ActiveOrder) -> Unit,
    private val onNavigateExperimentalClicked: (ActiveOrder) -> Unit,
    private val onCallClicked: (ActiveOrder) -> Unit,
    private val onShowPaymentTypesClicked: (ActiveOrder) -> Unit,
    private val onPaymentTypeClicked: (ActiveOrder) -> Unit,
    private val onAcceptClicked: (ActiveOrder) -> Unit,
    private val onNextClicked: (ActiveOrder) -> Unit,
    private val onCancelClicked: (ActiveOrder) -> Unit,
    private val onDetailsClicked: (ActiveOrder) -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Hides the blocking overlay so the row's own buttons receive touches again.
     */
    fun setActive() {
        binding.flInactive.gone()
    }

    fun setInactive() {
        binding.flInactive.visible()
        // the overlay swallows clicks so the order underneath can't be used
        binding.flInactive.setOnClickListener {
        }
    }

    /**
     * Fills the row for one order. An unknown state string matches none of the state branches, so
     * the base info, state slider and address containers still show while the person block and the
     * action buttons stay hidden from the reset.
     */
    fun bind(item: ActiveOrder) {
        // Must run first: each initializer below only shows what its state needs and relies on
        // this reset to hide leftovers from the previously bound order.
        setupVisibility()

        initializeBackground(item)
        initializeOrderBaseInfo(item)
        initializeStateSlider(item)
        initializeAddress(item)
        initializeAddressExperimental(item)
        initializePaymentAmount(item)
        initializeComment(item)
        initializePerson(item)
        initializePaymentType(item)
        initializeActionButtons(item)
    }

    /**
     * Resets the row to a fully hidden layout. Views not listed here, such as tvOrderState,
     * tvStateReturn and tvPaymentTypeRefresh, are not reset, so the initializers set them
     * explicitly in each branch where they matter.
     */
    private fun setupVisibility() {
        binding.flNewOrderBackground.gone()
        binding.clBaseInfo.gone()
        binding.dividerBaseInfo.gone()
        binding.orderStateView.gone()
        binding.tvStateTime.gone()
        binding.dividerState.gone()
        binding.clAddress.gone()
        binding.dividerAddress.gone()
        binding.clAddressExperimental.gone()
        binding.dividerAddressExperimental.gone()
        binding.clPaymentAmount.gone()
        binding.dividerPaymentAmount.gone()
        binding.clComment.gone()
        binding.dividerComment.gone()
        binding.clPerson.gone()
        binding.dividerPerson.gone()
        binding.clPaymentType.gone()
        binding.btnAction.gone()
        binding.btnCancelOrder.gone()
        binding.btnOrderDetails.gone()
        binding.flInactive.gone()
    }

    private fun initializeBackground(item: ActiveOrder) {
        // Only newly offered orders, assigned or reassigned, get the highlight background.
        if (item.state == "assigned" || item.state == "reassigned") {
            binding.flNewOrderBackground.visible()
        } else {
            binding.flNewOrderBackground.gone()
        }
    }

    private fun initializeOrderBaseInfo(item: ActiveOrder) {
        binding.clBaseInfo.visible()
        // Newly offered orders use a separate order-id string resource; every other state uses the
        // regular one, and both are formatted with clientOrderCode.
        when (item.state) {
            "assigned", "reassigned" -> {
                binding.tvOrderId.text = getString(R.string.order_item_client_new_id, item.clientOrderCode)
            }
            else -> {
                binding.tvOrderId.text = getString(R.string.order_item_client_id, item.clientOrderCode)
            }
        }
        // Only the six listed states get a state label. In delivered and arrived_to_client the
        // label switches to the return wording when orderReturnSeemsToBeRequested is true.
        when (item.state) {
            "accepted" -> {
                binding.tvOrderState.text = getString(R.string.order_item_state_accepted)
                binding.tvOrderState.visible()
            }
            "picked_up" -> {
                binding.tvOrderState.text = getString(R.string.order_item_state_picked_up)
                binding.tvOrderState.visible()
            }
            "delivered" -> {
                binding.tvOrderState.text = if(item.orderReturnSeemsToBeRequested()) {
                    getString(R.string.order_item_state_returned)
                } else {
                    getString(R.string.order_item_state_delivered)
                }
                binding.tvOrderState.visible()
            }
            "arrived_to_client" -> {
                binding.tvOrderState.text = if(item.orderReturnSeemsToBeRequested()) {
                    getString(R.string.order_item_state_arrived_to_return)
                } else {
                    getString(R.string.order_item_state_arrived_to_client)
                }
                binding.tvOrderState.visible()
            }
            "awaited_in_restaurant" -> {
                binding.tvOrderState.text = getString(R.string.order_item_state_awaited_in_restaurant)
                binding.tvOrderState.visible()
            }
            "destination_changed" -> {
                binding.tvOrderState.text = getString(R.string.order_item_state_destination_changed)
                binding.tvOrderState.visible()
            }
            else -> {
                // Needed because tvOrderState is not part of the reset, so a label from a
                // previously bound order would otherwise stay visible.
                binding.tvOrderState.gone()
            }
        }
        binding.dividerBaseInfo.visible()
    }

    private fun initializeStateSlider(item: ActiveOrder) {
        // New offers show no progress slider at all; tvStateReturn is hidden here too because the
        // reset does not touch it.
        if (item.state == "assigned" || item.state == "reassigned") {
            binding.orderStateView.gone()
            binding.tvStateTime.gone()
            binding.dividerState.gone()
            binding.tvStateReturn.gone()
        } else {
            binding.orderStateView.visible()
            // The slider receives the raw state plus the return flag, so it can draw the return
            // variant of the same step.
            binding.orderStateView.setState(item.state, item.orderReturnSeemsToBeRequested())
            // For a return order the time line is hidden, and the return note shows in every
            // non-offer state except delivered. Example: a return in arrived_to_client shows the
            // note, and the same order once delivered hides it.
            if(item.orderReturnSeemsToBeRequested()) {
                binding.tvStateTime.gone()
                if(item.state == "delivered") {
                    binding.tvStateReturn.gone()
                } else {
                    binding.tvStateReturn.visible()
                }
            } else {
                // The shown time depends on the leg of the trip: willBeReadyAt while heading to or
                // waiting at the restaurant, atClient once picked up, both as 24-hour hours and
                // minutes. A null time hides the line, and states with no branch, such as
                // destination_changed, keep it hidden from the reset.
                when (item.state) {
                    "accepted", "awaited_in_restaurant" -> {
                        if (item.willBeReadyAt == null) {
                            binding.tvStateTime.gone()
                        } else {
                            binding.tvStateTime.text = getString(
                                R.string.order_item_will_be_ready_time,
                                item.willBeReadyAt.format("HH:mm")
                            )
                            binding.tvStateTime.visible()
                        }
                    }
                    "picked_up", "arrived_to_client" -> {
                        if (item.atClient == null) {
                            binding.tvStateTime.gone()
                        } else {
                            binding.tvStateTime.text = getString(
                                R.string.order_item_at_client_time,
                                item.atClient.format("HH:mm")
                            )
                            binding.tvStateTime.visible()
                        }
                    }
                    "delivered" -> {
                        binding.tvStateTime.gone()
                    }
                }
                // A non-return order never shows the return note.
                binding.tvStateReturn.gone()
            }
            binding.dividerState.visible()
        }
    }

    private fun initializeAddress(item: ActiveOrder) {
        binding.clAddress.visible()
        // Picks the call-to-action text for the step the courier is on; arrived_to_client and
        // delivered switch to return wording for return orders.
        when (item.state) {
            "accepted" -> {
                binding.tvCallToAction.text = getString(R.string.order_item_call_to_action_to_restaurant)
            }
            "picked_up", "destination_changed" -> {
                binding.tvCallToAction.text = getString(R.string.order_item_call_to_action_to_client)
            }
            "assigned" -> {
                binding.tvCallToAction.text = getString(R.string.order_item_call_to_action_accept)
            }
            "arrived_to_client" -> {
                if(item.orderReturnSeemsToBeRequested()) {
                    binding.tvCallToAction.text = getString(R.string.order_item_call_to_action_return)
                } else {
                    binding.tvCallToAction.text = getString(R.string.order_item_call_to_action_deliver)
                }
            }
            "delivered" -> {
                if(item.orderReturnSeemsToBeRequested()) {
                    binding.tvCallToAction.text = getString(R.string.order_item_call_to_action_returned)
                } else {
                    binding.tvCallToAction.text = getString(R.string.order_item_call_to_action_delivered)
                }
            }
            "reassigned" -> {
                binding.tvCallToAction.text = getString(R.string.order_item_call_to_action_accept)
            }
            "awaited_in_restaurant" -> {
                binding.tvCallToAction.text = getString(R.string.order_item_call_to_action_pick_up)
            }
        }
        // The return check sits in the first branch, which is tested before the delivery-leg
        // branch, so a return order in picked_up, arrived_to_client or delivered still shows the
        // partner's name and addressFrom rather than the client's address. No distance is shown on
        // this pickup side.
        if (
            item.state == "assigned" ||
            item.state == "reassigned" ||
            item.state == "accepted" ||
            item.state == "awaited_in_restaurant" ||
            item.orderReturnSeemsToBeRequested()
        ) {
            binding.tvDistance.gone()
            binding.ivAddress.setImageResource(R.drawable.ic_state_awaited_in_restaurant)
            binding.tvPartner.text = item.partnerName
            binding.tvPartner.visible()
            binding.tvAddress.text = item.addressFrom
            binding.tvAddressComment.text = item.vendorAddressComment
        } else if (item.state == "picked_up" || item.state == "arrived_to_client" || item.state == "delivered") {
            // Only the client-facing leg shows a distance, and only when clientDistance is known.
            if (item.clientDistance == null) {
                binding.tvDistance.gone()
            } else {
                // The distance is divided by 1000f. For example, 2537 becomes 2.537 before it
                // reaches the format string.
                binding.tvDistance.text =
                    getString(R.string.order_item_distance, item.clientDistance / 1000f)
                binding.tvDistance.visible()
            }
            binding.ivAddress.setImageResource(R.drawable.ic_state_arrived_to_client)
            binding.tvPartner.gone()
            binding.tvAddress.text = item.addressTo
            binding.tvAddressComment.text = item.deliveryAddressComment
        } else if(item.state == "destination_changed") {
            binding.tvDistance.gone()
            binding.ivAddress.setImageResource(R.drawable.ic_state_arrived_to_client)
            binding.tvPartner.gone()
            binding.tvAddress.text = item.addressTo
            binding.tvAddressComment.text = item.deliveryAddressComment
        }
        // The navigation listener is reattached on every bind so it always receives the order
        // currently shown, whichever address branch ran.
        binding.ivAddressNavigation.setOnClickListener {
            onNavigateClicked(item)
        }
        binding.dividerAddress.visible()
    }

    /**
     * Runs after initializeAddress because, when the remote config flag allows it for a new offer,
     * it replaces the accept call-to-action with the experimental text and adds a second block
     * with the client address and distance next to the standard partner address block.
     */
    private fun initializeAddressExperimental(item: ActiveOrder) {
        // показывая адрес получателя при разрешении конфигом показываем всю информацию, в т.ч. расстояние до получателя
        // а при переходе заказа в другие статусы скрываем данный блок и показываем стандартный
        if (AppRemoteConfigs.isShowDeliveryAddressWhenOrderAssignedEnabled() && (item.state == "assigned" || item.state == "reassigned")) {
            binding.clAddressExperimental.visible()
            binding.dividerAddressExperimental.visible()
            binding.tvCallToAction.text = getString(R.string.order_item_call_to_action_accept_experimental)
            // This uses the same divide-by-1000 formatting as the standard address block.
            if (item.clientDistance == null) {
                binding.tvDistanceExperimental.gone()
            } else {
                binding.tvDistanceExperimental.text =
                    getString(R.string.order_item_distance, item.clientDistance / 1000f)
                binding.tvDistanceExperimental.visible()
            }
            binding.tvAddressExperimental.text = item.addressTo
            binding.tvAddressCommentExperimental.text = item.deliveryAddressComment
            // This listener is attached only when the block is shown; when the block is hidden it
            // receives no clicks, so a listener left from an earlier order has no effect.
            binding.ivAddressNavigationExperimental.setOnClickListener {
                onNavigateExperimentalClicked(item)
            }
        } else {
            binding.clAddressExperimental.gone()
            binding.dividerAddressExperimental.gone()
        }
    }

    private fun initializePaymentAmount(item: ActiveOrder) {
        // Hidden first so every path that does not reach a positive amount ends hidden, including
        // states with no branch below.
        binding.clPaymentAmount.gone()
        binding.dividerPaymentAmount.gone()
        // A return order never shows an amount, and neither does an amount of zero or less.
        if(!item.orderReturnSeemsToBeRequested()) {
            // Only two moments show money: the amount to pay the partner while waiting at the
            // restaurant, and the amount to collect from the client on arrival. Example:
            // amountFromClient of 0 in arrived_to_client keeps the block hidden, while 350 shows
            // it formatted through order_item_payment_info_sum.
            when (item.state) {
                "awaited_in_restaurant" -> if (item.amountToPartner != null && item.amountToPartner > 0) {
                    binding.tvPaymentAmountHint.text =
                        getString(R.string.order_item_payment_info_to_partner_hint)
                    binding.tvPaymentAmountSum.text = getString(
                        R.string.order_item_payment_info_sum,
                        item.amountToPartner
                    )
                    binding.clPaymentAmount.visible()
                    binding.dividerPaymentAmount.visible()
                }
                "arrived_to_client" -> if (item.amountFromClient != null && item.amountFromClient > 0) {
                    binding.tvPaymentAmountHint.text =
                        getString(R.string.order_item_payment_info_from_client_hint)
                    binding.tvPaymentAmountSum.text = getString(
                        R.string.order_item_payment_info_sum,
                        item.amountFromClient
                    )
                    binding.clPaymentAmount.visible()
                    binding.dividerPaymentAmount.visible()
                }
            }
        }
    }

    private fun initializeComment(item: ActiveOrder) {
        // New offers never show the comment; in other states a null or empty comment hides the
        // block.
        if (item.state == "assigned" || item.state == "reassigned") {
            binding.clComment.gone()
            binding.dividerComment.gone()
        } else {
            if (item.comment.isNullOrEmpty()) {
                binding.clComment.gone()
                binding.dividerComment.gone()
            } else {
                binding.clComment.visible()
                binding.dividerComment.visible()
                binding.tvComment.text = item.comment
            }
        }
    }

    /**
     * The contact shown follows the same priority as the address block: a return order, like the
     * restaurant-side states, shows the partner's name and phone, and only a non-return order on
     * the client leg shows the client's.
     */
    private fun initializePerson(item: ActiveOrder) {
        if (item.state == "assigned" || item.state == "reassigned") {
            binding.clPerson.gone()
            binding.dividerPerson.gone()
            // An empty listener replaces any call listener left by a previously bound order, so a
            // recycled row cannot call another order's contact.
            binding.ivPersonCall.setOnClickListener {
            }
        } else if (item.state == "accepted" || item.state == "awaited_in_restaurant" || item.orderReturnSeemsToBeRequested()) {
            binding.clPerson.visible()
            binding.dividerPerson.visible()
            binding.tvPersonHint.text = getString(R.string.order_item_person_hint_partner)
            binding.tvPerson.text =
                getString(R.string.order_item_person_name_and_phone, item.partnerName, item.partnerPhone)
            binding.ivPersonCall.setOnClickListener {
                onCallClicked(item)
            }
        } else if (item.state == "picked_up" || item.state == "arrived_to_client" || item.state == "delivered" || item.state == "destination_changed") {
            binding.clPerson.visible()
            binding.dividerPerson.visible()
            binding.tvPersonHint.text = getString(R.string.order_item_person_hint_client)
            binding.tvPerson.text = getString(
                R.string.order_item_person_name_and_phone,
                item.clientName,
                item.clientPhone
            )
            binding.ivPersonCall.setOnClickListener {
                onCallClicked(item)
            }
        }
    }

    private fun initializePaymentType(item: ActiveOrder) {
        // The payment type block appears only when a client at arrival owes more than zero and a
        // type has already been selected. This uses the same threshold as the action button.
        if (
            item.state == "arrived_to_client" &&
            item.amountFromClient != null &&
            item.amountFromClient > 0 &&
            item.selectedPaymentType != null
        ) {
            binding.clPaymentType.visible()
            // Each known type sets its icon, title and subtitle, and only pay_by_link shows the
            // refresh control. An unknown type hides the whole block again, even though the
            // listeners below are still attached.
            when (item.selectedPaymentType) {
                "pay_by_link" -> {
                    binding.ivSelectedPaymentType.setImageResource(R.drawable.ic_payment_type_pay_by_link)
                    binding.tvSelectedPaymentTypeTitle.text =
                        getString(R.string.order_item_payment_types_pay_by_link_title)
                    binding.tvSelectedPaymentTypeSubtitle.text =
                        getString(R.string.order_item_payment_types_pay_by_link_subtitle)
                    binding.tvPaymentTypeRefresh.visible()
                }
                "tap_to_phone" -> {
                    binding.ivSelectedPaymentType.setImageResource(R.drawable.ic_payment_type_tap_to_phone)
                    binding.tvSelectedPaymentTypeTitle.text =
                        getString(R.string.order_item_payment_types_tap_to_phone_title)
                    binding.tvSelectedPaymentTypeSubtitle.text =
                        getString(R.string.order_item_payment_types_tap_to_phone_subtitle)
                    binding.tvPaymentTypeRefresh.gone()
                }
                "cash" -> {
                    binding.ivSelectedPaymentType.setImageResource(R.drawable.ic_payment_type_cash)
                    binding.tvSelectedPaymentTypeTitle.text =
                        getString(R.string.order_item_payment_types_cash_title)
                    binding.tvSelectedPaymentTypeSubtitle.text =
                        getString(R.string.order_item_payment_types_cash_subtitle)
                    binding.tvPaymentTypeRefresh.gone()
                }
                "pay_by_kaspi_qr" -> {
                    binding.ivSelectedPaymentType.setImageResource(R.drawable.ic_payment_type_pay_by_kaspi_qr)
                    binding.tvSelectedPaymentTypeTitle.text =
                        getString(R.string.order_item_payment_types_pay_by_kaspi_qr_title)
                    binding.tvSelectedPaymentTypeSubtitle.text =
                        getString(R.string.order_item_payment_types_pay_by_kaspi_qr_subtitle)
                    binding.tvPaymentTypeRefresh.gone()
                }
                else -> {
                    binding.clPaymentType.gone()
                }
            }
            // Two separate callbacks: the change link goes to onShowPaymentTypesClicked, while
            // tapping the selected type goes to onPaymentTypeClicked.
            binding.tvPaymentTypeChange.setOnClickListener {
                onShowPaymentTypesClicked(item)
            }
            binding.clSelectedPaymentType.setOnClickListener {
                onPaymentTypeClicked(item)
            }
        } else {
            binding.clPaymentType.gone()
        }
    }
    /**
     * Sets the main button per state. Cancel shows only before pickup, in the offer and accepted
     * states, and Details appears once the order is accepted. States with no branch leave all
     * three buttons hidden from the reset.
     */
    private fun initializeActionButtons(item: ActiveOrder) {
        when (item.state) {
            "assigned", "reassigned" -> {
                // Accepting a new offer goes to its own callback; every later step goes through
                // onNextClicked, so the receiver decides the next state from the order.
                binding.btnAction.text = getString(R.string.order_item_status_button_accept)
                binding.btnAction.setOnClickListener {
                    onAcceptClicked(item)
                }
                binding.btnAction.visible()
                binding.btnCancelOrder.visible()
                binding.btnOrderDetails.gone()
            }
            "accepted" -> {
                binding.btnAction.text = getString(R.string.order_item_status_button_awaited_in_restaurant)
                binding.btnAction.setOnClickListener {
                    onNextClicked(item)
                }
                binding.btnAction.visible()
                binding.btnCancelOrder.visible()
                binding.btnOrderDetails.visible()
            }
            "awaited_in_restaurant" -> {
                binding.btnAction.text = getString(R.string.order_item_status_button_picked_up)
                binding.btnAction.setOnClickListener {
                    onNextClicked(item)
                }
                binding.btnAction.visible()
                binding.btnCancelOrder.gone()
                binding.btnOrderDetails.visible()
            }
            "picked_up", "destination_changed"-> {
                binding.btnAction.text =
                    if(item.orderReturnSeemsToBeRequested()) {
                        getString(R.string.order_item_status_button_arrived_to_return)
                    } else {
                        getString(R.string.order_item_status_button_arrived_to_client)
                    }
                binding.btnAction.setOnClickListener {
                    onNextClicked(item)
                }
                binding.btnAction.visible()
                binding.btnCancelOrder.gone()
                binding.btnOrderDetails.visible()
            }
            "arrived_to_client" -> {
                binding.btnAction.text =
                    if(item.orderReturnSeemsToBeRequested()) {
                        getString(R.string.order_item_status_button_returned)
                    } else {
                        // The main button asks for payment while a positive client amount has no
                        // type chosen; once a type is picked, the payment type block appears and
                        // the button switches to delivered. Example: amountFromClient 500 with no
                        // type shows get_payments, the same with cash selected shows delivered,
                        // and 0 always shows delivered.
                        if (
                            item.amountFromClient != null &&
                            item.amountFromClient > 0 &&
                            item.selectedPaymentType == null
                        ) {
                            getString(R.string.order_item_status_button_get_payments)
                        }
                        else {
                            getString(R.string.order_item_status_button_delivered)
                        }
                    }
                binding.btnAction.setOnClickListener {
                    onNextClicked(item)
                }
                binding.btnAction.visible()
                binding.btnCancelOrder.gone()
                binding.btnOrderDetails.visible()
            }
            "delivered" -> {
                // A delivered order has no further step, so only Details remains.
                binding.btnAction.gone()
                binding.btnCancelOrder.gone()
                binding.btnOrderDetails.visible()
            }
        }
        // These listeners are attached in every state, even when the button is hidden, so
        // visibility alone decides whether they can fire.
        binding.btnCancelOrder.setOnClickListener {
            onCancelClicked(item)
        }
        binding.btnOrderDetails.setOnClickListener {
            onDetailsClicked(item)
        }
    }
}
