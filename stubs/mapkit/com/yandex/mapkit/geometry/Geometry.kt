// Stand-in for the Yandex MapKit SDK, which is not served: only the geometry the app uses.
package com.yandex.mapkit.geometry

data class Point(val latitude: Double, val longitude: Double)

data class BoundingBox(val southWest: Point, val northEast: Point)

data class LinearRing(val points: List<Point>)

data class Polygon(val outerRing: LinearRing, val innerRings: List<LinearRing>)

data class Polyline(val points: List<Point>)
