/*
 * A modification's count, price and title, each nullable, default null.
 */
package city.raketa.delivery.domain.orders.objects

data class Modification(
    val count: Int? = null,
    val price: Int? = null,
    val title: String? = null,
)
