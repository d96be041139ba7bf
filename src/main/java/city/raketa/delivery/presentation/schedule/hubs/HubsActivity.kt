/*
 * Shows hub areas for one date as tappable polygons on a Yandex MapKit map and opens the slot
 * picker for the hub the user taps. The Date extra is handed to the presenter, which loads hubs
 * and calls back setHubs, where each hub becomes a polygon plus an id label at its center. The
 * user's position arrives two ways: once from the presenter's stored last location at startup, and
 * from local broadcasts while the activity is started. Both set currentLocation and redraw the
 * user marker. An OK result from the slot screen is passed up as this screen's own result.
 */
package city.raketa.delivery.presentation.schedule.hubs

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.location.Location
import android.os.Bundle
import android.util.TypedValue.COMPLEX_UNIT_SP
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import city.raketa.delivery.App
import city.raketa.delivery.AppConstants.BROADCAST_LOCATION
import city.raketa.delivery.AppConstants.BROADCAST_LOCATION_EXTRA_LOCATION
import city.raketa.delivery.AppMetrica
import city.raketa.delivery.R
import city.raketa.delivery.databinding.ActivityHubsBinding
import city.raketa.delivery.domain.schedule.objects.Hub
import city.raketa.delivery.presentation.base.ExceptionConverter
import city.raketa.delivery.presentation.base.extensions.showToast
import city.raketa.delivery.presentation.schedule.slots.SlotsActivity
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.LinearRing
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.geometry.Polygon
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.map.PolygonMapObject
import com.yandex.runtime.ui_view.ViewProvider
import java.util.Date
import javax.inject.Inject

/**
 * Implements MapObjectTapListener so that every hub polygon can route its taps to onMapObjectTap.
 */
class HubsActivity : AppCompatActivity(), HubsContract.View, MapObjectTapListener {
    @Inject
    lateinit var appMetrica: AppMetrica
    @Inject
    lateinit var exceptionConverter: ExceptionConverter
    @Inject
    lateinit var hubsPresenter: HubsContract.Presenter

    private lateinit var binding: ActivityHubsBinding

    /**
     * Shared by the zoom buttons and moveMapToUser, so recentering on the user keeps whatever zoom
     * the buttons last set.
     */
    private var currentZoom: Float = 12f
    private var currentLocation: Location? = null

    private var userPlacemarkMapObject: PlacemarkMapObject? = null

    /**
     * Registered only between onStart and onStop. Each broadcast overwrites currentLocation, and
     * if the extra is absent the value becomes null and moveMapToUser does nothing.
     */
    private val locationBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                BROADCAST_LOCATION -> {
                    currentLocation = intent?.getParcelableExtra(BROADCAST_LOCATION_EXTRA_LOCATION)
                    moveMapToUser()
                }
            }
        }
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED. It only records the result; it does not finish this screen.
     */
    private val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            setResult(RESULT_OK)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHubsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injection must come before any use of hubsPresenter below.
        App.applicationComponent.inject(this)
        // Without a date there is nothing to load, so the screen closes before the presenter is
        // attached.
        val date = intent?.getSerializableExtra(DATE) as Date?
        if (date == null) {
            finish()
            return
        }
        // The view is attached first so that presenter callbacks reach it, and setDate must run
        // before getHubs because the presenter's date is lateinit and is formatted there.
        attachPresenter(hubsPresenter)
        initUI()
        hubsPresenter.setDate(date)
        hubsPresenter.getHubs()
        // The presenter calls back only if a location was stored; otherwise the camera stays where
        // it is until a broadcast arrives.
        hubsPresenter.focusOnLastKnownLocation()
    }

    private fun initUI() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.hubs_title)
        // Each tap shifts the zoom by one level, for example from 12 to 13, and changeMapZoom
        // keeps the current camera target.
        binding.btnZoomIn.setOnClickListener {
            currentZoom += 1f
            changeMapZoom()
        }
        binding.btnZoomOut.setOnClickListener {
            currentZoom -= 1f
            changeMapZoom()
        }
        binding.btnCenter.setOnClickListener {
            moveMapToUser()
        }
    }

    override fun attachPresenter(presenter: HubsContract.Presenter) {
        presenter.attachView(this)
    }

    override fun detachPresenter(presenter: HubsContract.Presenter) {
        presenter.detachView()
    }

    override fun onStart() {
        super.onStart()
        MapKitFactory.getInstance().onStart()
        binding.mapView.onStart()
        // Mirrors onStop, so location updates are received only while the map is visible and
        // MapKit gets its lifecycle calls.
        LocalBroadcastManager.getInstance(this).registerReceiver(locationBroadcastReceiver, IntentFilter(BROADCAST_LOCATION))
    }

    override fun onStop() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(locationBroadcastReceiver)
        binding.mapView.onStop()
        MapKitFactory.getInstance().onStop()
        super.onStop()
    }

    override fun showHubsLoader() {
    }

    override fun hideHubsLoader() {
    }

    override fun showHubsEmpty() {
    }

    /**
     * Each hub is drawn in fresh map object collections, one for its polygon and one for its
     * label.
     */
    override fun setHubs(hubs: List<Hub>) {
        hubs.forEach {
            drawHub(it)
        }
    }

    /**
     * Only a toast is shown; hubs already drawn stay on the map.
     */
    override fun showHubsError(e: Throwable) {
        showToast(exceptionConverter.convertToReadableString(e))
    }

    override fun focusOnLastKnownLocation(location: Location) {
        currentLocation = location
        moveMapToUser()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        detachPresenter(hubsPresenter)
    }

    /**
     * Rebuilds the camera from its current target with the new zoom, resets tilt and azimuth to
     * zero, and animates linearly over 0.3 seconds.
     */
    private fun changeMapZoom() {
        binding.mapView.map.move(
            CameraPosition(
                binding.mapView.map.cameraPosition.target, currentZoom, 0f, 0f
            ), Animation(Animation.Type.LINEAR, 0.3f), null
        )
    }

    /**
     * Removes the previous user placemark first, so there is only one marker per location. The new
     * marker is drawn in a new collection, and the camera then moves smoothly over one second at
     * currentZoom. Does nothing while currentLocation is null.
     */
    private fun moveMapToUser() {
        currentLocation?.let { location ->
            userPlacemarkMapObject?.apply {
                parent.remove(this)
            }
            val markerDrawable = ContextCompat.getDrawable(this@HubsActivity, R.drawable.img_shustrik)
            val markerView = View(this@HubsActivity).apply {
                background = markerDrawable
            }
            val userPoint = Point(location.latitude, location.longitude)
            val viewProvider = ViewProvider(markerView)
            userPlacemarkMapObject = binding.mapView.map.mapObjects.addCollection().addPlacemark(userPoint, viewProvider)
            binding.mapView.map.move(
                CameraPosition(
                    userPoint, currentZoom, 0f, 0f
                ), Animation(Animation.Type.SMOOTH, 1f), null
            )
        }
    }

    private fun drawHub(hub: Hub) {
        // Only the first ring of the polygon is used. Coordinates come as [longitude, latitude]
        // pairs and are swapped for Point(latitude, longitude), so [37.6, 55.7] becomes
        // Point(55.7, 37.6). A null pair or value throws.
        hub.geoPolygon?.coordinates?.get(0)?.let { polygonCoordinates ->
            drawPolygon(polygonCoordinates.map {
                Point(it!![1]!!, it[0]!!)
            }, hub)
        }
        // A label is drawn only when both a center and an id are present, and it uses the same
        // longitude-latitude swap.
        hub.geoPolygonCenter?.coordinates?.let { centerCoordinates ->
            hub.id?.let { hubId ->
                drawTitle(hubId.toString(), Point(centerCoordinates[1]!!, centerCoordinates[0]!!))
            }
        }
    }

    /**
     * The hub is stored in userData so that onMapObjectTap can recover it from the tapped polygon.
     * zIndex 100 keeps the polygon above lower-z objects.
     */
    private fun drawPolygon(coordinates: List<Point>, hub: Hub) {
        val polygon = LinearRing(coordinates)
        val mapObjectCollection = binding.mapView.map.mapObjects.addCollection()
        val polygonMapObject = mapObjectCollection.addPolygon(Polygon(polygon, emptyList()))
        polygonMapObject.apply {
            fillColor = ContextCompat.getColor(this@HubsActivity, R.color.color_blue_transparent)
            strokeColor = ContextCompat.getColor(this@HubsActivity, R.color.color_black)
            strokeWidth = 1f
            zIndex = 100f
            userData = hub
            addTapListener(this@HubsActivity)
        }
    }

    /**
     * Renders a styled TextView as a placemark image. snapshot() captures the view's current
     * appearance into the provider before it is placed.
     */
    private fun drawTitle(title: String, at: Point) {
        val titleView = TextView(this).apply {
            setTextColor(ContextCompat.getColor(this@HubsActivity, R.color.color_black))
            setTextSize(COMPLEX_UNIT_SP, 14f)
            setTypeface(ResourcesCompat.getFont(this@HubsActivity, R.font.gilroy_semibold), Typeface.BOLD)
            text = title
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            requestLayout()
        }
        val viewProvider = ViewProvider(titleView)
        viewProvider.snapshot()
        binding.mapView.map.mapObjects.addCollection().addPlacemark(at, viewProvider).setView(viewProvider)
    }

    /**
     * Returns true in every case, so the tap is always consumed. The date is read again from the
     * intent extras. If the hub, the date or the id is missing, nothing is launched and nothing is
     * logged.
     */
    override fun onMapObjectTap(mapObject: MapObject, point: Point): Boolean {
        return when (mapObject) {
            is PolygonMapObject -> {
                (mapObject.userData as? Hub)?.let { hub ->
                    (intent?.getSerializableExtra(DATE) as Date?)?.let { date ->
                        hub.id?.let { hubId ->
                            SlotsActivity.buildIntent(this@HubsActivity, date, hubId).apply {
                                activityLauncher.launch(this)
                            }
                            appMetrica.logScheduleChooseHub()
                        }
                    }
                }
                true
            }
            else -> true
        }
    }

    companion object {
        /**
         * Extra key shared by buildIntent, onCreate and onMapObjectTap.
         */
        private const val DATE = "DATE"

        /**
         * Callers should start this screen through buildIntent, since onCreate finishes
         * immediately when the Date extra is absent.
         */
        fun buildIntent(context: Context, date: Date) = Intent(context, HubsActivity::class.java).also { intent ->
            intent.putExtra(DATE, date)
        }
    }
}
