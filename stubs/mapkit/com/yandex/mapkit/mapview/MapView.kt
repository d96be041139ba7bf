// Stand-in for the Yandex MapKit SDK, which is not served: a plain view that holds a Map and
// draws nothing.
package com.yandex.mapkit.mapview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.yandex.mapkit.map.Map

class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val map = Map()

    fun onStart() {}

    fun onStop() {}
}
