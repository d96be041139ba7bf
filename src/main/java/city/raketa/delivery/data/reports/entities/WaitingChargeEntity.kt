/*
 * A waiting charge with a string amount, a payment type and a nested description.
 */
package city.raketa.delivery.data.reports.entities

import com.google.gson.annotations.SerializedName

data class WaitingChargeEntity(
    @SerializedName("amount")
    val amount: String? = null,
    @SerializedName("payment_type")
    val paymentType: String? = null,
    @SerializedName("description")
    val description: DescriptionEntity? = null
)

/**
 * date stays a raw string, while workingTime may carry a fraction.
 */
data class DescriptionEntity(
    @SerializedName("date")
    val date: String? = null,
    @SerializedName("working_time")
    val workingTime: Double? = null
)
