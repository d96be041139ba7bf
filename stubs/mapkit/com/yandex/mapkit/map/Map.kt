// Stand-in for the Yandex MapKit SDK, which is not served: the map keeps its objects and camera.
package com.yandex.mapkit.map

import com.yandex.mapkit.Animation
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Point
import kotlin.math.abs
import kotlin.math.log2
import kotlin.math.max

data class CameraPosition(val target: Point, val zoom: Float, val azimuth: Float, val tilt: Float)

class Map internal constructor() {
    val mapObjects = MapObjectCollection()

    var cameraPosition = CameraPosition(Point(0.0, 0.0), 0f, 0f, 0f)
        private set

    /**
     * The position is set at once. The app passes no camera callback.
     */
    fun move(cameraPosition: CameraPosition, animation: Animation, cameraCallback: Nothing?) {
        this.cameraPosition = cameraPosition
    }

    /**
     * Centres on the box. At zoom z the world's 360 degrees span 2^z tiles, so the box's larger
     * side fills one tile at log2(360 / side); a box of one point gets the closest zoom.
     */
    fun cameraPosition(boundingBox: BoundingBox): CameraPosition {
        val southWest = boundingBox.southWest
        val northEast = boundingBox.northEast
        val target = Point(
            (southWest.latitude + northEast.latitude) / 2,
            (southWest.longitude + northEast.longitude) / 2
        )
        val side = max(abs(northEast.latitude - southWest.latitude), abs(northEast.longitude - southWest.longitude))
        val zoom = log2(360 / side).toFloat().coerceIn(MIN_ZOOM, MAX_ZOOM)
        return CameraPosition(target, zoom, 0f, 0f)
    }

    private companion object {
        const val MIN_ZOOM = 0f
        const val MAX_ZOOM = 21f
    }
}
