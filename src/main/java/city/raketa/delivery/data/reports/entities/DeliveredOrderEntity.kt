/*
 * One delivered order as Gson reads it: distances and geometries stay raw strings, start and end
 * times are Dates, and payments form a nested list.
 */
package city.raketa.delivery.data.reports.entities

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * startedAt and endedAt are parsed by the Date handling of whichever Gson instance reads this
 * class, so the accepted text format is the one that instance is configured with.
 */
data class DeliveredOrderEntity(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("client_order_code")
    val clientOrderCode: String? = null,
    @SerializedName("partner_name")
    val partnerName: String? = null,
    @SerializedName("vendor_distance")
    val vendorDistance: String? = null,
    @SerializedName("client_distance")
    val clientDistance: String? = null,
    @SerializedName("vendor_geometry")
    val vendorGeometry: String? = null,
    @SerializedName("client_geometry")
    val clientGeometry: String? = null,
    @SerializedName("started_at")
    val startedAt: Date? = null,
    @SerializedName("ended_at")
    val endedAt: Date? = null,
    @SerializedName("payments")
    val payments: List<PaymentEntity>? = null
)

/**
 * One payment line; amount stays a string, so any arithmetic on it needs parsing first.
 */
data class PaymentEntity(
    @SerializedName("amount")
    val amount: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("payment_action")
    val paymentAction: String? = null
)
