/*
 * Gson-mapped holder for an optional JSON "coordinates" number array.
 */
package city.raketa.delivery.data.user.entities

import com.google.gson.annotations.SerializedName

data class CenterEntity(

    @SerializedName("coordinates")
    val coordinates: List<Double>? = null
)
