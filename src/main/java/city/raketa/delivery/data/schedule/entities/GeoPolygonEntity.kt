/*
 * Gson target for a hub's polygon JSON, holding coordinates as nested lists.
 */
package city.raketa.delivery.data.schedule.entities

import com.google.gson.annotations.SerializedName

data class GeoPolygonEntity(

    @SerializedName("coordinates")
    val coordinates: List<List<List<Double>>>? = null
)
