/*
 * Hub record as deserialized from the hubs response. Any field may be null, and the geometry
 * arrives as raw JSON strings that ScheduleMapper parses separately.
 */
package city.raketa.delivery.data.schedule.entities

import com.google.gson.annotations.SerializedName

data class HubEntity(

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("available")
    val available: Boolean? = null,

    @SerializedName("geo_polygon")
    val geoPolygon: String? = null,

    @SerializedName("center")
    val geoPolygonCenter: String? = null
)
