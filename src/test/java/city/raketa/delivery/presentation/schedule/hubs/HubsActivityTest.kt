/*
 * One Robolectric test of HubsActivity, opened through HubsActivity.buildIntent for today. The
 * test first stores a last known location through the preferences repository. It waits until hub
 * polygons appear, then checks the polygons, the center labels and a single user placemark against
 * the server's hubs, with the camera on the stored location. all() flattens nested object
 * collections, since hub objects can sit inside sub-collections. Tapping the first polygon starts
 * SlotsActivity, which is launched, and its two rows are compared with the server's slots 1 and 2.
 */
package city.raketa.delivery.presentation.schedule.hubs

import android.location.Location
import android.preference.PreferenceManager
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import city.raketa.delivery.Host
import city.raketa.delivery.R
import city.raketa.delivery.data.prefs.PreferencesDataRepository
import city.raketa.delivery.data.prefs.PreferencesManager
import city.raketa.delivery.presentation.schedule.slots.SlotsActivity
import com.google.gson.JsonArray
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.map.PolygonMapObject
import com.yandex.mapkit.mapview.MapView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Date

/** A day's hubs on the map, as SchedulesFragment opens it, and a tap that opens a hub's slots. */
@RunWith(RobolectricTestRunner::class)
class HubsActivityTest {

    /**
     * Recurses into every sub-collection and returns only the leaf objects, in collection order.
     */
    private fun MapObjectCollection.all(): List<MapObject> =
        objects.flatMap { if (it is MapObjectCollection) it.all() else listOf(it) }

    /** Server coordinates are [longitude, latitude]. */
    private fun JsonArray.point() = Point(this[1].asDouble, this[0].asDouble)

    @Test
    fun theHubsAreDrawnFromTheServerAroundTheLastLocationAndATapOpensTheHubsSlots() {
        val data = Host.backend()
        Host.realDevice()
        Host.signIn()
        val app = RuntimeEnvironment.getApplication()
        // Stored as AppLocationService stores each fix.
        PreferencesDataRepository(PreferencesManager(PreferenceManager.getDefaultSharedPreferences(app)))
            .setLastKnownLocation(Location("").apply { latitude = 43.25; longitude = 76.95 })

        val today = Date()
        // buildIntent carries the chosen day; the activity loads that day's hubs from the server.
        val hubs = Robolectric.buildActivity(HubsActivity::class.java, HubsActivity.buildIntent(app, today)).setup().get()
        val map = hubs.findViewById<MapView>(R.id.mapView).map
        // Hubs arrive asynchronously, and the first polygon appearing marks that they are drawn.
        Host.waitUntil { map.mapObjects.all().any { it is PolygonMapObject } }

        val objects = map.mapObjects.all()
        val polygons = objects.filterIsInstance<PolygonMapObject>()
        // Hub labels are the placemarks whose view is a TextView; they are keyed by position so
        // they can be compared with the server's centers.
        val labels = objects.filterIsInstance<PlacemarkMapObject>().filter { it.viewProvider.view is TextView }
            .associate { it.geometry to (it.viewProvider.view as TextView).text.toString() }
        val serverHubs = data.getAsJsonArray("hubs").map { it.asJsonObject }
        // The expected outer ring is the first ring of each hub's polygon coordinates, converted
        // point by point with the longitude and latitude swapped.
        assertEquals(serverHubs.map { hub -> hub.getAsJsonObject("geo_polygon").getAsJsonArray("coordinates")[0].asJsonArray.map { it.asJsonArray.point() } },
            polygons.map { it.geometry.outerRing.points })
        assertEquals(serverHubs.associate { it.getAsJsonObject("center").getAsJsonArray("coordinates").point() to it["id"].asString }, labels)
        val user = Point(43.25, 76.95)
        // The camera is centred on the stored location, not on the hubs.
        assertEquals(user, map.cameraPosition.target)
        // Exactly one placemark without a text view marks the user at the stored location.
        assertEquals(1, objects.count { it is PlacemarkMapObject && it.geometry == user && it.viewProvider.view !is TextView })

        // Hub 1 today: slot 1 and slot 2 have both started.
        polygons[0].tap(Point(43.24, 76.93))
        // The tap inside hub 1's polygon starts SlotsActivity for that hub and the same day.
        val intent = shadowOf(hubs).nextStartedActivity
        assertEquals(SlotsActivity::class.java.name, intent.component?.className)
        val slots = Robolectric.buildActivity(SlotsActivity::class.java, intent).setup().get()
        val rv = slots.findViewById<RecyclerView>(R.id.rvSlots)
        // Only the two slots that have already started are expected, so the list is read once it
        // has two children.
        Host.waitUntil { rv.childCount == 2 }
        // substring(11, 16) takes HH:mm from an ISO date-time, so "…T09:30:00" gives "09:30"; both
        // slots are expected to read "Past".
        val expected = data.getAsJsonArray("slots").map { it.asJsonObject }.filter { it["id"].asInt in 1..2 }
            .map { listOf(it["started_at"].asString.substring(11, 16) + " – " + it["ended_at"].asString.substring(11, 16), "Past") }
        assertEquals(expected, rv.children.map { row ->
            listOf(row.findViewById<TextView>(R.id.tvTime).text.toString(), row.findViewById<TextView>(R.id.tvState).text.toString())
        }.toList())
    }
}
