/*
 * A hub's id, title, availability, polygon and center; all fields default to null.
 */
package city.raketa.delivery.domain.schedule.objects

data class Hub (
        val id: Int? = null,
        val title: String? = null,
        val available: Boolean? = null,
        val geoPolygon: GeoPolygon? = null,
        val geoPolygonCenter: GeoPolygonCenter? = null
)
