// Stand-in for the Yandex MapKit SDK, which is not served: map objects kept in their collections.
package com.yandex.mapkit.map

import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.geometry.Polygon
import com.yandex.mapkit.geometry.Polyline
import com.yandex.runtime.ui_view.ViewProvider

interface MapObjectTapListener {
    fun onMapObjectTap(mapObject: MapObject, point: Point): Boolean
}

open class MapObject internal constructor() {
    var userData: Any? = null

    /**
     * Listeners are held strongly in this stub, so they stay registered even when the caller keeps
     * no reference; MapKit holds tap listeners only as weak references.
     */
    private val tapListeners = mutableListOf<MapObjectTapListener>()

    fun addTapListener(tapListener: MapObjectTapListener) {
        tapListeners.add(tapListener)
    }

    /**
     * A tap on this object at point: its listeners are called in turn until one handles it.
     */
    fun tap(point: Point): Boolean = tapListeners.any { it.onMapObjectTap(this, point) }
}

class MapObjectCollection internal constructor() : MapObject() {
    private val children = mutableListOf<MapObject>()

    val objects: List<MapObject> get() = children

    fun addCollection() = MapObjectCollection().also { children.add(it) }

    fun addPlacemark(point: Point, view: ViewProvider) = PlacemarkMapObject(this, point, view).also { children.add(it) }

    fun addPolygon(polygon: Polygon) = PolygonMapObject(polygon).also { children.add(it) }

    fun addPolyline(polyline: Polyline) = PolylineMapObject(polyline).also { children.add(it) }

    fun remove(mapObject: MapObject) {
        children.remove(mapObject)
    }
}

class PlacemarkMapObject internal constructor(
    val parent: MapObjectCollection,
    val geometry: Point,
    viewProvider: ViewProvider
) : MapObject() {
    var viewProvider = viewProvider
        private set

    fun setView(view: ViewProvider) {
        viewProvider = view
    }
}

class PolylineMapObject internal constructor(val geometry: Polyline) : MapObject() {
    var strokeColor = 0
}

class PolygonMapObject internal constructor(val geometry: Polygon) : MapObject() {
    var fillColor = 0
    var strokeColor = 0
    var strokeWidth = 0f
    var zIndex = 0f
}
