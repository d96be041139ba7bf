/*
 * Gson target for an order's details; total price and delivery cost arrive as strings, and the
 * items come as a nested list.
 */
package city.raketa.delivery.data.orders.entities

import com.google.gson.annotations.SerializedName

/**
 * changeFrom is typed Any, so Gson keeps whatever JSON shape arrives: a number becomes a Double,
 * text becomes a String, and null stays null.
 */
data class OrderDetailsEntity(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("comment")
    val comment: String? = null,
    @SerializedName("total_price")
    val totalPrice: String? = null,
    @SerializedName("is_paid")
    val isPaid: Boolean? = null,
    @SerializedName("change_from")
    val changeFrom: Any? = null,
    @SerializedName("delivery_cost")
    val deliveryCost: String? = null,
    @SerializedName("payment_type")
    val paymentType: String? = null,
    @SerializedName("items")
    val items: List<ItemEntity>? = null
)
