// Stand-in for the Yandex MapKit SDK, which is not served: keeps the view a placemark shows.
package com.yandex.runtime.ui_view

import android.view.View

class ViewProvider(val view: View) {
    /**
     * Nothing renders the view here, so there is no image to take.
     */
    fun snapshot() {}
}
