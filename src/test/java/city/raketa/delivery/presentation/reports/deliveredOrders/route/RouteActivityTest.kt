/*
 * One Robolectric test that opens DeliveredOrdersActivity for the last 31 days, taps the route
 * link on the row at position 1, and launches RouteActivity from the intent that tap starts. It
 * reads the map objects in the order they were added: the polyline first, then the start and end
 * placemarks. It checks their points, the line colour and the camera fitted to the route. The zoom
 * and center buttons are then checked against that fitted zoom.
 */
package city.raketa.delivery.presentation.reports.deliveredOrders.route

import android.content.ContextWrapper
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import city.raketa.delivery.Host
import city.raketa.delivery.R
import city.raketa.delivery.presentation.reports.deliveredOrders.DeliveredOrdersActivity
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.map.PolylineMapObject
import com.yandex.mapkit.mapview.MapView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import kotlin.math.log2

/** An order's route from the delivered orders report, decoded and drawn on the map. */
@RunWith(RobolectricTestRunner::class)
class RouteActivityTest {

    @Test
    fun theRouteOfAnOrderIsDrawnWithItsEndsAndTheButtonsMoveTheCamera() {
        Host.backend()
        Host.realDevice()
        Host.signIn()
        var intent: Intent? = null
        // The captured intent carries the period as strings from today minus 31 days to today.
        DeliveredOrdersActivity.startActivity(object : ContextWrapper(RuntimeEnvironment.getApplication()) {
            override fun startActivity(started: Intent) { intent = started }
        }, LocalDate.now().minusDays(31).toString(), LocalDate.now().toString())
        val orders = Robolectric.buildActivity(DeliveredOrdersActivity::class.java, intent).setup().get()
        val list = orders.findViewById<RecyclerView>(R.id.rvDeliveredOrders)
        // Row 1 is bound only after the server reply arrives, so the test waits before tapping its
        // route link.
        Host.waitUntil { list.findViewHolderForAdapterPosition(1) != null }
        // Order 111 went from Abay Ave 10 (43.24, 76.93) to Dostyk Ave 50 (43.23, 76.955).
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.tvRoute).performClick()
        // The route screen is built from the intent the tap placed on the shadow's queue of
        // started activities.
        val route = Robolectric.buildActivity(RouteActivity::class.java, shadowOf(orders).nextStartedActivity).setup().get()

        val map = route.findViewById<MapView>(R.id.mapView).map
        val vendor = Point(43.24, 76.93)
        val client = Point(43.23, 76.955)
        // Destructuring takes the first three objects; fewer than three would throw, and any extra
        // objects are ignored.
        val (line, start, end) = map.mapObjects.objects
        assertEquals(listOf(vendor, client), (line as PolylineMapObject).geometry.points)
        assertEquals(ContextCompat.getColor(route, R.color.color_green), line.strokeColor)
        assertEquals(vendor to client, (start as PlacemarkMapObject).geometry to (end as PlacemarkMapObject).geometry)
        // 360 degrees over the route's 0.025-degree longitude span (76.955 − 76.93) is 14400; log2
        // of that is about 13.81, so the fitted zoom is about 12.81.
        val fitted = log2(360 / 0.025).toFloat() - 1
        // 43.235 is the midpoint of the two latitudes, 43.24 and 43.23.
        assertEquals(43.235, map.cameraPosition.target.latitude, 1e-9)
        assertEquals(fitted, map.cameraPosition.zoom, 1e-4f)

        route.findViewById<View>(R.id.btnZoomIn).performClick()
        route.findViewById<View>(R.id.btnZoomIn).performClick()
        route.findViewById<View>(R.id.btnZoomOut).performClick()
        // Two zoom-ins and one zoom-out leave the camera one level above the fitted zoom.
        assertEquals(fitted + 1, map.cameraPosition.zoom, 1e-4f)
        route.findViewById<View>(R.id.btnCenter).performClick()
        // Centering restores the fitted zoom as well as the target.
        assertEquals(fitted, map.cameraPosition.zoom, 1e-4f)
    }
}
