/*
 * One delivered order with its Payment list. Every field is nullable, so readers must handle any
 * of them being absent.
 */
package city.raketa.delivery.domain.reports.objects

import java.util.Date

data class DeliveredOrder(
    val id: Int?,
    val clientOrderCode: String?,
    val partnerName: String?,
    val vendorDistance: String?,
    val clientDistance: String?,
    val vendorGeometry: String?,
    val clientGeometry: String?,
    val startedAt: Date?,
    val endedAt: Date?,
    val payments: List<Payment>?
)
