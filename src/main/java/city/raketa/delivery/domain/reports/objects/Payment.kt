/*
 * Amount, title and action, all nullable strings; amount is not numeric.
 */
package city.raketa.delivery.domain.reports.objects

data class Payment(val amount: String?, val title: String?, val paymentAction: String?)
