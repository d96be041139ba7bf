/*
 * One JSON addition, with a whole-number price and a title, each null when its key is absent.
 */
package city.raketa.delivery.data.orders.entities

import com.google.gson.annotations.SerializedName

data class AdditionEntity(
    @SerializedName("price")
    val price: Int? = null,
    @SerializedName("title")
    val title: String? = null
)
