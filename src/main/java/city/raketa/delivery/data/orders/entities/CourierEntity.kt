/*
 * Gson target for a courier object; any of id, title or phone that is absent from the JSON stays
 * null.
 */
package city.raketa.delivery.data.orders.entities

import com.google.gson.annotations.SerializedName

data class CourierEntity(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("phone")
    val phone: String? = null
)
