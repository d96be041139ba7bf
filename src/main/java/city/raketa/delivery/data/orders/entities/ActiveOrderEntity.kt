/*
 * Describes one active delivery order as Gson reads it from JSON, with each property bound to its
 * snake_case key by SerializedName. Every property is nullable and defaults to null, so a key that
 * is absent from the payload stays null and callers must null-check before use. Coordinates, money
 * amounts and distances stay as raw strings, so any numeric parsing falls to the caller. The Date
 * properties are parsed with whatever date handling the Gson instance is set up with.
 */
package city.raketa.delivery.data.orders.entities

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor,
 * which Gson can use so that missing keys keep their null defaults. The paymentTypes property is
 * read from the through_courier_payment_types key, not from a key matching its name.
 */
data class ActiveOrderEntity(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("will_be_ready_at")
    val willBeReadyAt: Date? = null,
    @SerializedName("courier")
    val courier: CourierEntity? = null,
    @SerializedName("created_at")
    val createdAt: Date? = null,
    @SerializedName("started_at")
    val startedAt: Date? = null,
    @SerializedName("ended_at")
    val endedAt: Date? = null,
    @SerializedName("vendor_address_comment")
    val vendorAddressComment: String? = null,
    @SerializedName("delivery_address_comment")
    val deliveryAddressComment: String? = null,
    @SerializedName("latitude_from")
    val latitudeFrom: String? = null,
    @SerializedName("longitude_from")
    val longitudeFrom: String? = null,
    @SerializedName("latitude_to")
    val latitudeTo: String? = null,
    @SerializedName("longitude_to")
    val longitudeTo: String? = null,
    @SerializedName("state")
    val state: String? = null,
    @SerializedName("hub")
    val hub: Int? = null,
    @SerializedName("address_from")
    val addressFrom: String? = null,
    @SerializedName("address_to")
    val addressTo: String? = null,
    @SerializedName("amount_from_client")
    val amountFromClient: String? = null,
    @SerializedName("amount_to_partner")
    val amountToPartner: String? = null,
    @SerializedName("total_price")
    val totalPrice: String? = null,
    @SerializedName("payment_type")
    val paymentType: String? = null,
    @SerializedName("through_courier_payment_types")
    val paymentTypes: List<String>? = null,
    @SerializedName("client_order_code")
    val clientOrderCode: String? = null,
    @SerializedName("comment")
    val comment: String? = null,
    @SerializedName("client_name")
    val clientName: String? = null,
    @SerializedName("client_phone")
    val clientPhone: String? = null,
    @SerializedName("partner_name")
    val partnerName: String? = null,
    @SerializedName("partner_phone")
    val partnerPhone: String? = null,
    @SerializedName("at_client")
    val atClient: Date? = null,
    @SerializedName("at_partner")
    val atPartner: Date? = null,
    @SerializedName("when_sms_verification_required")
    val whenSmsVerificationRequired: List<String>? = null,
    @SerializedName("items")
    val items: List<ItemEntity>? = null,
    @SerializedName("vendor_distance")
    val vendorDistance: String? = null,
    @SerializedName("client_distance")
    val clientDistance: String? = null
)
