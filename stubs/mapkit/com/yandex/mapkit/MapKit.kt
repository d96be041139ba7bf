// Stand-in for the Yandex MapKit SDK, which is not served: only the members the app calls.
package com.yandex.mapkit

import android.content.Context

/**
 * The key must be set before initialize; getInstance works only after initialize.
 */
object MapKitFactory {
    private var apiKey: String? = null
    private var instance: MapKit? = null

    @JvmStatic
    fun setApiKey(apiKey: String) {
        this.apiKey = apiKey
    }

    @JvmStatic
    fun initialize(context: Context) {
        if (instance == null) {
            instance = MapKit(checkNotNull(apiKey) { "MapKitFactory.setApiKey must be called before initialize" })
        }
    }

    @JvmStatic
    fun getInstance(): MapKit = checkNotNull(instance) { "MapKitFactory.initialize was not called" }
}

/**
 * There is no map engine to start or stop, so onStart and onStop do nothing.
 */
class MapKit internal constructor(val apiKey: String) {
    fun onStart() {}

    fun onStop() {}
}

/**
 * Camera moves take effect at once; the animation is only carried.
 */
class Animation(val type: Type, val duration: Float) {
    enum class Type { SMOOTH, LINEAR }
}
