/*
 * Amount and type as nullable strings, plus an optional Description.
 */
package city.raketa.delivery.domain.reports.objects

data class WaitingCharge(val amount: String?, val paymentType: String?, val paymentDescription: Description?)
