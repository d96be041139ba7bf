/*
 * Holds the "image" string Gson reads from the JSON; an absent key leaves it null.
 */
package city.raketa.delivery.data.orders.entities

import com.google.gson.annotations.SerializedName

data class KaspiQREntity(
    @SerializedName("image")
    val image: String? = null
)
