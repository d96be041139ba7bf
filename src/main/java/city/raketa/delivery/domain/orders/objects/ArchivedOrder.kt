/*
 * Immutable record of an order's timestamps, courier, addresses, string coordinates, payment and
 * contact details, with every field nullable and defaulting to null; its one method compares
 * pickup and destination coordinates.
 */
package city.raketa.delivery.domain.orders.objects

import java.util.Date

/**
 * Because all properties default to null, callers can build it from any subset of named arguments;
 * equality and copy cover every property.
 */
data class ArchivedOrder(
    val id: Int? = null,
    val willBeReadyAt: Date? = null,
    val courier: Courier? = null,
    val createdAt: Date? = null,
    val startedAt: Date? = null,
    val endedAt: Date? = null,
    val vendorAddressComment: String? = null,
    val deliveryAddressComment: String? = null,
    val latitudeFrom: String? = null,
    val longitudeFrom: String? = null,
    val latitudeTo: String? = null,
    val longitudeTo: String? = null,
    val state: String? = null,
    val hub: Int? = null,
    val addressFrom: String? = null,
    val addressTo: String? = null,
    val amountFromClient: Int? = null,
    val amountToPartner: Int? = null,
    val totalPrice: String? = null,
    val paymentType: String? = null,
    val paymentTypes: List<String>? = null,
    val clientOrderCode: String? = null,
    val comment: String? = null,
    val clientName: String? = null,
    val clientPhone: String? = null,
    val partnerName: String? = null,
    val partnerPhone: String? = null,
    val atClient: Date? = null,
    val atPartner: Date? = null,
    val whenSmsVerificationRequired: List<String>? = null
) {
    // Destination coordinates equal to the pickup ones suggest the order is being returned.
    fun orderReturnSeemsToBeRequested(): Boolean {
        // The coordinates are compared as exact text, so "55.75" and "55.750" count as different.
        // The null checks matter because in Kotlin null == null is true; without them, missing
        // coordinates would read as a return.
        return latitudeTo != null && latitudeFrom != null && latitudeTo == latitudeFrom && longitudeTo != null && longitudeFrom != null && longitudeTo == longitudeFrom
    }
}
