/*
 * Holds a center point as a nullable list of nullable coordinates.
 */
package city.raketa.delivery.domain.schedule.objects

data class GeoPolygonCenter(
        val coordinates: List<Double?>? = null
)
