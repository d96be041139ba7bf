/*
 * Holds a courier's id, title and phone; every field may be null.
 */
package city.raketa.delivery.domain.orders.objects

data class Courier(
    val id: Int? = null,
    val title: String? = null,
    val phone: String? = null,
)
