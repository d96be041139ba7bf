/*
 * Gson target for one order line: count and prices as whole numbers, plus nested lists of
 * additions and modifications. Every parameter has a default, so Kotlin emits a no-argument
 * constructor that Gson can use, and absent keys stay null.
 */
package city.raketa.delivery.data.orders.entities

import com.google.gson.annotations.SerializedName

data class ItemEntity(
    @SerializedName("count")
    val count: Int? = null,
    @SerializedName("price")
    val price: Int? = null,
    @SerializedName("total_price")
    val totalPrice: Int? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("additions")
    val additions: List<AdditionEntity>? = null,
    @SerializedName("modifications")
    val modifications: List<ModificationEntity>? = null
)
