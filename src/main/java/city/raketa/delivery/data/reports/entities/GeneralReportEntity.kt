/*
 * Report totals read by Gson. Only totalIncome is a Double; Gson reads Int fields as integers, so
 * a value such as 12.5 in any other field fails the parse.
 */
package city.raketa.delivery.data.reports.entities

import com.google.gson.annotations.SerializedName

data class GeneralReportEntity(
    @SerializedName("total_income")
    val totalIncome: Double? = null,
    @SerializedName("order_payment")
    val orderPayment: Int? = null,
    @SerializedName("working_time_payment")
    val workingTimePayment: Int? = null,
    @SerializedName("working_time_hours")
    val workingTimeHours: Int? = null,
    @SerializedName("number_of_orders")
    val numberOfOrders: Int? = null,
    @SerializedName("reservation")
    val reservation: Int? = null
)
