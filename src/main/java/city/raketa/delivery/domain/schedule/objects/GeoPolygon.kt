/*
 * Holds polygon coordinates as three-level nested lists, each level nullable.
 */
package city.raketa.delivery.domain.schedule.objects

data class GeoPolygon (
        val coordinates: List<List<List<Double?>?>?>? = null
)
