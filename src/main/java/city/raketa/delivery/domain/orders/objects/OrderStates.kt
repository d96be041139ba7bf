/*
 * Names nine order states as compile-time string constants.
 */
package city.raketa.delivery.domain.orders.objects

/**
 * Being const, each value is inlined where used and can label a when branch.
 */
object OrderStates {
    const val ACCEPTED = "accepted"
    const val SHOULD_BE_REASSIGNED = "should_be_reassigned"
    const val ASSIGNED = "assigned"
    const val REASSIGNED = "reassigned"
    const val DESTINATION_CHANGED = "destination_changed"
    const val AWAITED_IN_RESTAURANT = "awaited_in_restaurant"
    const val PICKED_UP = "picked_up"
    const val ARRIVED_TO_CLIENT = "arrived_to_client"
    const val DELIVERED = "delivered"
}
