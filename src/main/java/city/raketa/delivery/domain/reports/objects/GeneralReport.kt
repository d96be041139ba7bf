/*
 * Six integer totals, all non-null, unlike the other report objects' fields.
 */
package city.raketa.delivery.domain.reports.objects

data class GeneralReport(
    val totalIncome: Int,
    val orderPayment: Int,
    val workingTimePayment: Int,
    val workingTimeHours: Int,
    val numberOfOrders: Int,
    val reservation: Int
)
