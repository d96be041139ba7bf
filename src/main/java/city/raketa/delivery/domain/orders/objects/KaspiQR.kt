/*
 * Wraps a single image string, which is null when not given.
 */
package city.raketa.delivery.domain.orders.objects

data class KaspiQR(
    val image: String? = null
)
