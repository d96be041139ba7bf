/*
 * Carries the order fields the details screen uses as one Serializable type, filled from either an
 * ActiveOrder or an ArchivedOrder. Every field is nullable and defaults to null, so callers may
 * pass any subset by name. The two secondary constructors copy the same fourteen fields in the
 * same order.
 */
package city.raketa.delivery.presentation.orders.details

import city.raketa.delivery.domain.orders.objects.ActiveOrder
import city.raketa.delivery.domain.orders.objects.ArchivedOrder

import java.io.Serializable

/**
 * Serializable needs every field type to be serializable, and the ones here are only Int and
 * String.
 */
class OrderWrapper(
    val id: Int? = null,
    val vendorAddressComment: String? = null,
    val deliveryAddressComment: String? = null,
    val latitudeFrom: String? = null,
    val longitudeFrom: String? = null,
    val latitudeTo: String? = null,
    val longitudeTo: String? = null,
    val state: String? = null,
    val addressFrom: String? = null,
    val addressTo: String? = null,
    val clientName: String? = null,
    val clientPhone: String? = null,
    val partnerName: String? = null,
    val partnerPhone: String? = null
) : Serializable {
    /**
     * Arguments are positional, so their order must match the primary constructor. Most are
     * Strings, so swapping two would still compile, for example mixing up latitudeFrom with
     * longitudeFrom.
     */
    constructor(activeOrder: ActiveOrder) : this(
        activeOrder.id,
        activeOrder.vendorAddressComment,
        activeOrder.deliveryAddressComment,
        activeOrder.latitudeFrom,
        activeOrder.longitudeFrom,
        activeOrder.latitudeTo,
        activeOrder.longitudeTo,
        activeOrder.state,
        activeOrder.addressFrom,
        activeOrder.addressTo,
        activeOrder.clientName,
        activeOrder.clientPhone,
        activeOrder.partnerName,
        activeOrder.partnerPhone
    )

    /**
     * Same positional order as the ActiveOrder constructor. Adding a field means updating the
     * primary constructor and both copies.
     */
    constructor(archivedOrder: ArchivedOrder) : this(
        archivedOrder.id,
        archivedOrder.vendorAddressComment,
        archivedOrder.deliveryAddressComment,
        archivedOrder.latitudeFrom,
        archivedOrder.longitudeFrom,
        archivedOrder.latitudeTo,
        archivedOrder.longitudeTo,
        archivedOrder.state,
        archivedOrder.addressFrom,
        archivedOrder.addressTo,
        archivedOrder.clientName,
        archivedOrder.clientPhone,
        archivedOrder.partnerName,
        archivedOrder.partnerPhone
    )
}
