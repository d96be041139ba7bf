/*
 * Runs JSON through a Gson built the same way NetworkModule builds it, then through OrdersMapper,
 * ReportMapper, ScheduleMapper and UserMapper. The tests check how numbers are rounded or
 * truncated, how null or bad fields get defaults, how page numbers come from links and how
 * coordinates are reordered. The last test runs PreferencesDataRepository over the default
 * SharedPreferences and checks merging, zero values treated as unset, a flag that flips on its
 * first read, and clearing.
 */
package city.raketa.delivery.data

import android.location.Location
import android.preference.PreferenceManager
import org.robolectric.RuntimeEnvironment
import city.raketa.delivery.data.orders.OrdersMapper
import city.raketa.delivery.data.orders.entities.ActiveOrderEntity
import city.raketa.delivery.data.orders.entities.ArchivedOrderEntity
import city.raketa.delivery.data.prefs.PreferencesDataRepository
import city.raketa.delivery.data.prefs.PreferencesManager
import city.raketa.delivery.data.reports.ReportMapper
import city.raketa.delivery.data.reports.entities.GeneralReportEntity
import city.raketa.delivery.data.reports.entities.WaitingChargeEntity
import city.raketa.delivery.data.schedule.ScheduleMapper
import city.raketa.delivery.data.schedule.entities.HubEntity
import city.raketa.delivery.data.user.UserMapper
import city.raketa.delivery.data.user.entities.StateEntity
import city.raketa.delivery.di.module.NetworkModule
import city.raketa.delivery.domain.auth.objects.Token
import city.raketa.delivery.domain.user.objects.Navigator
import city.raketa.delivery.domain.user.objects.Profile
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Server JSON through the app's entities and mappers, and the stored preferences. */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {

    /** The Gson that Retrofit reads the server's answers with, joined as NetworkModule joins it. */
    private val gson = NetworkModule().let { module ->
        val builder = module.gsonBuilder()
        // Both Gson parts come from one gsonBuilder(); the active order deserializer wraps
        // activeOrderEntityGson before commonGson takes it.
        module.commonGson(builder, module.activeOrderEntityDeserializer(module.activeOrderEntityGson(builder)))
    }

    @Test
    fun activeOrderJsonBecomesRoundedAmountsPhonesAndItems() {
        // One payload holds several cases. "1500.5" rounds to 1501 and "abc" becomes null. A
        // 7-prefixed client phone gains a plus, while an 8-prefixed partner phone stays as it is.
        // Distance 1234.6 rounds to 1235, and the second order's empty-string items become null.
        val json = """[{"id":7,"state":"accepted","amount_from_client":"1500.5","amount_to_partner":"abc",
            "client_phone":"77011234567","partner_phone":"87011234567","client_distance":"1234.6",
            "will_be_ready_at":"2026-12-17T12:30:00","items":[{"count":2,"price":500,"total_price":1000,"title":"Soup",
            "additions":[{"price":50,"title":"Bread"}],"modifications":null}]},{"id":8,"items":""}]"""
        val type = object : TypeToken<List<ActiveOrderEntity>>() {}.type
        val orders = OrdersMapper().mapActiveOrders(gson.fromJson(json, type))

        with(orders[0]) {
            assertEquals(1501, amountFromClient)
            assertNull(amountToPartner)
            assertEquals("+77011234567", clientPhone)
            assertEquals("87011234567", partnerPhone)
            assertEquals(1235, clientDistance)
            assertEquals("Bread", items!![0].additions!![0].title)
            assertNull(items!![0].modifications)
            // The hour is read in the default time zone, so a time sent without a zone must parse
            // as local time.
            assertEquals(12, java.util.Calendar.getInstance().apply { time = willBeReadyAt!! }.get(java.util.Calendar.HOUR_OF_DAY))
        }
        assertNull(orders[1].items)
    }

    @Test
    fun pagesTakeTheirNumbersFromTheLinks() {
        // next ends in page=3, so the mapper yields 3; a null count and previous become 0, and
        // null results an empty list.
        val json = """{"count":null,"next":"http://host/api/courier/orders/archive/?page=3","previous":null,"results":null}"""
        val type = object : TypeToken<PagingEntity<ArchivedOrderEntity>>() {}.type
        val page = OrdersMapper().mapArchivedOrders(gson.fromJson(json, type))

        assertEquals(0, page.count)
        assertEquals(3, page.next)
        assertEquals(0, page.previous)
        assertTrue(page.results.isEmpty())
    }

    @Test
    fun reportsTruncateIncomeDefaultMissingNumbersAndAlwaysDescribeWaiting() {
        val report = ReportMapper().mapGeneralReport(
            gson.fromJson("""{"total_income":1234.99,"number_of_orders":5}""", GeneralReportEntity::class.java))
        // 1234.99 is truncated to 1234 rather than rounded, and the missing reservation becomes 0.
        assertEquals(1234, report.totalIncome)
        assertEquals(5, report.numberOfOrders)
        assertEquals(0, report.reservation)

        val type = object : TypeToken<PagingEntity<WaitingChargeEntity>>() {}.type
        val waiting = ReportMapper().mapWaitingChargeReport(gson.fromJson(
            """{"count":2,"next":null,"previous":"http://host/api/payments/?page=1","results":[
            {"amount":"12.7","payment_type":"working_time","description":{"date":"17.12.2026","working_time":135}},
            {"amount":"3","description":null}]}""", type))
        assertEquals(2, waiting.count)
        // The previous link ends in page=1, which gives 1.
        assertEquals(1, waiting.previous)
        assertEquals(135.0, waiting.results[0].paymentDescription!!.workingTime!!, 0.0)
        // A null description still maps to a description object, only with null fields.
        assertNull(waiting.results[1].paymentDescription!!.date)
    }

    @Test
    fun hubsParseTheirPolygonTextAndStatesSwapTheCentre() {
        val hub = ScheduleMapper().mapHubs(listOf(HubEntity(1, "North", true,
            """{"coordinates":[[[76.9,43.2],[76.95,43.2],[76.95,43.25]]]}""", """{"coordinates":[76.92,43.22]}""")))[0]
        assertEquals(listOf(76.95, 43.25), hub.geoPolygon!!.coordinates!![0]!![2])
        // The hub centre keeps the [longitude, latitude] order it was sent in.
        assertEquals(listOf(76.92, 43.22), hub.geoPolygonCenter!!.coordinates)

        // A countdown of 90.7 becomes 90L by truncation, and the state's centre is swapped into a
        // (latitude, longitude) pair.
        val state = UserMapper().mapState(StateEntity(90.7, "working", """{"coordinates":[76.92,43.22]}"""))
        assertEquals(90L, state.countdown)
        assertEquals("working", state.state)
        assertEquals(Pair(43.22, 76.92), state.center!!.coordinates)
    }

    @Test
    fun preferencesKeepWhatWasStoredAndTreatZeroAsUnset() {
        val prefs = PreferencesDataRepository(PreferencesManager(
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())))

        // An empty token does not count as signed in.
        prefs.setToken(Token(""))
        assertFalse(prefs.isAuthorized())
        prefs.setToken(Token("abc"))
        assertEquals(Token("abc"), prefs.getToken())

        prefs.setProfile(Profile(5, "Ann", "+7701", "working"))
        // The second profile's null name and state keep the stored values, while its new phone
        // replaces the old one.
        prefs.setProfile(Profile(5, null, "+7702", null))
        assertEquals(Profile(5, "Ann", "+7702", "working"), prefs.getProfile())

        prefs.setPreferredNavigator(Navigator._2GIS)
        assertEquals(Navigator._2GIS, prefs.getPreferredNavigator())

        // A zero longitude is treated as unset, so this stored fix reads back as null.
        prefs.setLastKnownLocation(Location("").apply { latitude = 43.2; longitude = 0.0 })
        assertNull(prefs.getLastKnownLocation())
        prefs.setLastKnownLocation(Location("").apply { latitude = 43.2; longitude = 76.9 })
        assertEquals(76.9, prefs.getLastKnownLocation()!!.longitude, 0.0)

        prefs.setLastReportPeriod(Pair(1L, 2L))
        assertEquals(Pair(1L, 2L), prefs.getLastReportPeriod())

        // The first read returns false and marks the info as shown, so the second read returns
        // true.
        assertFalse(prefs.isSoundInfoShown())
        assertTrue(prefs.isSoundInfoShown())

        // clearAll removes every stored value, which also resets the shown flag.
        prefs.clearAll()
        assertNull(prefs.getToken())
        assertNull(prefs.getProfile())
        assertNull(prefs.getLastReportPeriod())
        assertFalse(prefs.isSoundInfoShown())
    }
}
