/*
 * Groups an order's payment and item data; totals are strings, unlike Item's integers, and
 * changeFrom is typed Any.
 */
package city.raketa.delivery.domain.orders.objects

data class OrderDetails(
    val id: Int? = null,
    val comment: String? = null,
    val totalPrice: String? = null,
    val isPaid: Boolean? = null,
    val changeFrom: Any? = null,
    val deliveryCost: String? = null,
    val paymentType: String? = null,
    val items: List<Item>? = null,
)
