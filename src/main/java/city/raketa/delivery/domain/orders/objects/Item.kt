/*
 * Describes one order line with prices, additions and modifications; every field defaults to null.
 */
package city.raketa.delivery.domain.orders.objects

data class Item(
    val count: Int? = null,
    val price: Int? = null,
    val totalPrice: Int? = null,
    val title: String? = null,
    val additions: List<Addition>? = null,
    val modifications: List<Modification>? = null,
)
