/*
 * Turns an encoded polyline string into map points. Characters become 5-bit chunks grouped by a
 * continuation bit. Each group becomes a signed delta scaled by 1e-5. Deltas are read as
 * latitude/longitude pairs and added up into absolute coordinates. The class holds no state, so
 * one instance serves every caller.
 */
package city.raketa.delivery.presentation.reports.deliveredOrders.route

import com.yandex.mapkit.geometry.Point
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.pow

@Singleton
class RouteDecoder @Inject constructor() {

    /**
     * Decodes an encoded polyline string into a list of map points.
     */
    fun decodePolyline(polyline: String): MutableList<Point> {
        val groupedBytes = mutableListOf(mutableListOf<Int>())
        for (char in polyline) {
            // Each character is offset by 63; bit 0x20 means more chunks follow, and the low five
            // bits carry data. For example, '?' gives 0, a final chunk.
            val value = char.code - 63
            val isLastChunk = (value and 0x20) == 0
            val bits = value and 0x1F
            groupedBytes.last().add(bits)
            if (isLastChunk) groupedBytes.add(mutableListOf())
        }
        // Drops the trailing group: it is empty after a complete input and partial if the last
        // character still had its continuation bit. Empty input yields no points.
        groupedBytes.removeAt(groupedBytes.lastIndex)

        val deltas = mutableListOf<Double>()
        for (group in groupedBytes) {
            val value =
                group.mapIndexed { index, i -> i shl (index * 5) }
                    .reduce { i, j -> i or j }
            // The low bit carries the sign: 3 is odd, so inv gives -4 and shr 1 gives -2, which is
            // -0.00002. 4 gives 2, which is 0.00002.
            var result = if ((value and 1) > 0) value.inv() else value
            result = result shr 1
            deltas.add(result.toDouble() / 100000.0)
        }

        val points = mutableListOf<Point>()
        var nextLatitude = 0.0
        var nextLongitude = 0.0
        for (i in deltas.indices step 2) {
            // A zero-zero pair adds no point, so repeated positions are dropped.
            if (deltas[i] != 0.0 || deltas[i + 1] != 0.0) {
                nextLatitude += deltas[i]
                nextLongitude += deltas[i + 1]
                points.add(Point(round(nextLatitude, 5), round(nextLongitude, 5)))
            }
        }
        return points
    }

    private fun round(value: Double, precision: Int): Double {
        val scale = 10.0.pow(precision.toDouble()).toInt()
        // toInt truncates toward zero, so 55.7512349 becomes 5575123 and then 55.75123.
        return value.times(scale).toInt().toDouble().div(scale)
    }
}
