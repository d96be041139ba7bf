/*
 * Like Modification, but count and price are strings, not integers.
 */
package city.raketa.delivery.domain.orders.objects

data class Supplement(
    val count: String? = null,
    val price: String? = null,
    val title: String? = null
)
