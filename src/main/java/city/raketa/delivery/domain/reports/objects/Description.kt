/*
 * A date string and a working time; both may be null.
 */
package city.raketa.delivery.domain.reports.objects

data class Description(val date: String?, val workingTime: Double?)
