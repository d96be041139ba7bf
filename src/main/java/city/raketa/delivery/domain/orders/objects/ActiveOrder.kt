/*
 * Carries one delivery order's data, with every constructor property nullable and defaulting to
 * null so an order can be built from partial data. It adds a mutable payment choice and a check
 * that compares the pickup and drop-off coordinates to tell whether the order looks like a return.
 */
package city.raketa.delivery.domain.orders.objects

import java.util.Date

data class ActiveOrder(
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
    val whenSmsVerificationRequired:  List<String>? = null,
    val items: List<Item>? = null,
    val vendorDistance: Int? = null,
    val clientDistance: Int? = null,
) {
    /**
     * Declared in the body rather than the constructor, so the data class's equals, hashCode,
     * toString and copy ignore it, and a copy starts with null here.
     */
    var selectedPaymentType: String? = null

    // If the destination coordinates match the origin coordinates,
    // a return of the package has probably been requested
    fun orderReturnSeemsToBeRequested(): Boolean {
        // Coordinates are compared as exact strings, so "55.7" and "55.70" count as different. A
        // null on either side also yields false.
        if (latitudeTo == null || latitudeFrom == null || latitudeTo != latitudeFrom) {
            return false
        }

        if (longitudeTo == null || longitudeFrom == null || longitudeTo != longitudeFrom) {
            return false
        }

        // Reached only when both latitude and longitude are non-null and match.
        return true
    }
}
