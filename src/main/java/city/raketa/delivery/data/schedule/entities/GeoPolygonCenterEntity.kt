/*
 * Gson target for a hub's centre JSON, keeping only the coordinates.
 */
package city.raketa.delivery.data.schedule.entities

import com.google.gson.annotations.SerializedName

data class GeoPolygonCenterEntity(

    @SerializedName("coordinates")
    val coordinates: List<Double>? = null
)
