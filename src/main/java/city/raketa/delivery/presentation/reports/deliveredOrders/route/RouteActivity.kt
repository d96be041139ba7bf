/*
 * Shows one delivery route on a map. It is opened through startActivity with an encoded route
 * string, which routeDecoder turns into points. The first decoded point is marked as the vendor
 * and the last as the client. After drawing the line and both markers, the camera is fitted around
 * the two ends. currentZoom mirrors the camera zoom, so the zoom buttons step from the last fitted
 * or chosen level. MapKit and the map view are started and stopped together with the activity.
 */
package city.raketa.delivery.presentation.reports.deliveredOrders.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import city.raketa.delivery.App
import city.raketa.delivery.R
import city.raketa.delivery.databinding.ActivityRouteBinding
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.geometry.Polyline
import com.yandex.mapkit.map.CameraPosition
import com.yandex.runtime.ui_view.ViewProvider
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min

class RouteActivity : AppCompatActivity() {

    private lateinit var binding: ActivityRouteBinding

    @Inject
    lateinit var routeDecoder: RouteDecoder

    private var route: String? = null

    private var vendorPoint: Point? = null
    private var clientPoint: Point? = null

    /**
     * Starting zoom until moveMapToRoute replaces it with the fitted level.
     */
    private var currentZoom = 14f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRouteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injection has to come before initUI, which uses routeDecoder.
        App.applicationComponent.inject(this)

        route = intent?.getStringExtra(ROUTE)
        // Without a route there is nothing to draw, and the return keeps initUI from running.
        if (route == null) {
            finish()
            return
        }
        initUI()
    }

    private fun initUI() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.route_title)

        route?.run {
            val decodedRoute = routeDecoder.decodePolyline(this)
            // An empty decode leaves both ends null, so no markers are added and the camera is not
            // moved. A single point makes both ends the same point.
            vendorPoint = decodedRoute.firstOrNull()
            clientPoint = decodedRoute.lastOrNull()
            displayRoute(Polyline(decodedRoute))
            displayBounds()
            moveMapToRoute()
        }

        binding.btnZoomIn.setOnClickListener {
            // Each tap changes the zoom by one level and keeps the current map centre.
            currentZoom++
            changeMapZoom()
        }

        binding.btnZoomOut.setOnClickListener {
            currentZoom--
            changeMapZoom()
        }

        binding.btnCenter.setOnClickListener {
            moveMapToRoute()
        }
    }

    override fun onStart() {
        super.onStart()
        // Started after the activity and stopped before it, in mirrored order.
        MapKitFactory.getInstance().onStart()
        binding.mapView.onStart()
    }

    override fun onStop() {
        binding.mapView.onStop()
        MapKitFactory.getInstance().onStop()
        super.onStop()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun displayRoute(polyline: Polyline) {
        val polylineObject = binding.mapView.map.mapObjects.addPolyline(polyline)
        polylineObject.strokeColor = ContextCompat.getColor(this, R.color.color_green)
    }

    private fun displayBounds() {
        // Each marker gets its own View, because each is wrapped in a separate ViewProvider.
        val vendorView = View(this)
        vendorView.background = ContextCompat.getDrawable(this, R.drawable.icon_vendor)
        val clientView = View(this)
        clientView.background = ContextCompat.getDrawable(this, R.drawable.icon_client)
        val objectCollection = binding.mapView.map.mapObjects

        vendorPoint?.run {
            objectCollection.addPlacemark(this, ViewProvider(vendorView))
        }

        clientPoint?.run {
            objectCollection.addPlacemark(this, ViewProvider(clientView))
        }
    }

    private fun moveMapToRoute() {
        val vendor = vendorPoint
        val client = clientPoint
        if (vendor != null && client != null) {
            // The box takes its south-west and north-east corners, whichever side each end lies on.
            val boundingBox = BoundingBox(
                Point(min(vendor.latitude, client.latitude), min(vendor.longitude, client.longitude)),
                Point(max(vendor.latitude, client.latitude), max(vendor.longitude, client.longitude))
            )
            val origCameraPos = binding.mapView.map.cameraPosition(boundingBox)
            // Zooming out one level from the exact fit leaves a margin around the ends; a fit of
            // 15.3 becomes 14.3.
            val zoom = origCameraPos.zoom - 1f
            // Tilt and azimuth are reset to 0, so the map is shown flat and north-up.
            val newCameraPos = CameraPosition(origCameraPos.target, zoom, 0f, 0f)
            binding.mapView.map.move(newCameraPos, Animation(Animation.Type.SMOOTH, 1f), null)
            // Keeps the zoom buttons in step with this fitted level.
            currentZoom = zoom
        }
    }

    private fun changeMapZoom() {
        // Uses the camera's current target, so a user's panning is kept when zooming.
        val currentPosition = binding.mapView.map.cameraPosition.target
        val cameraPosition = CameraPosition(currentPosition, currentZoom, 0f, 0f)
        binding.mapView.map.move(
            cameraPosition, Animation(Animation.Type.LINEAR, 0.3f), null
        )
    }

    companion object {

        private const val ROUTE = "ROUTE"

        /**
         * Passes the encoded route as an intent extra, which onCreate requires.
         */
        fun startActivity(context: Context, route: String) {
            val intent = Intent(context, RouteActivity::class.java)
            intent.putExtra(ROUTE, route)
            context.startActivity(intent)
        }
    }
}
