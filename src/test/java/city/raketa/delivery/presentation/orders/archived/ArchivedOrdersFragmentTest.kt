/*
 * Tests paging of the archive opened from the drawer. The first request returns ten orders,
 * scrolling to the end asks for the next page, and a pull reloads from the first. Orders are
 * changed in the JSON from Host.backend() before or during a test, to produce an empty archive or
 * a missing page. data is a field initializer, so Host.backend() runs when JUnit creates the test
 * instance, before openArchive() signs in.
 */
package city.raketa.delivery.presentation.orders.archived

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import city.raketa.delivery.Host
import city.raketa.delivery.R
import city.raketa.delivery.presentation.main.MainActivity
import com.google.android.material.navigation.NavigationView
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The archive as the courier opens it from the drawer, against the server's 13 delivered orders. */
@RunWith(RobolectricTestRunner::class)
class ArchivedOrdersFragmentTest {

    private val data: JsonObject = Host.backend()

    private fun openArchive(): View {
        Host.realDevice()
        Host.signIn()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<NavigationView>(R.id.navigationView).menu
            .performIdentifierAction(R.id.menu_item_archived_orders, 0)
        // Idling lets the fragment transaction commit before the frame is returned.
        ShadowLooper.idleMainLooper()
        return activity.findViewById(R.id.frameLayout)
    }

    private fun RecyclerView.scrollToEnd() {
        // Binding the last position is what asks for the next page.
        scrollToPosition(adapter!!.itemCount - 1)
        ShadowLooper.idleMainLooper()
    }

    private fun RecyclerView.orderAt(position: Int): CharSequence {
        scrollToPosition(position)
        ShadowLooper.idleMainLooper()
        // The !! fails the test if the scrolled position still has no bound holder.
        return findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.tvOrderId).text
    }

    @Test
    fun pagesLoadOnScrollUntilTheLastAndAPullStartsAgain() {
        val view = openArchive()
        val list = view.findViewById<RecyclerView>(R.id.rvArchivedOrders)
        // Pages hold ten orders, so 13 delivered orders arrive as 10 and then 3.
        Host.waitUntil { list.adapter!!.itemCount == 10 }
        assertEquals("Order A-112", list.orderAt(0))
        list.scrollToEnd()
        Host.waitUntil { list.adapter!!.itemCount == 13 }
        assertEquals("Order A-123", list.orderAt(12))
        // Past the last page no request goes out: the server would answer page 3 with "Invalid page."
        list.scrollToEnd()
        // A fixed sleep, since there is no event to wait for when no request is expected. The
        // looper is then drained to deliver any late reply.
        Thread.sleep(300)
        ShadowLooper.idleMainLooper()
        assertNull(ShadowToast.getTextOfLatestToast())
        assertEquals(13, list.adapter!!.itemCount)
        // A pull drops the loaded pages and starts again with ten.
        Host.pull(view.findViewById(R.id.srl))
        Host.waitUntil { list.adapter!!.itemCount == 10 }
        assertEquals("Order A-112", list.orderAt(0))
    }

    @Test
    fun noOrdersShowTheEmptyView() {
        // Removing every delivered order leaves the archive empty.
        data.getAsJsonArray("orders").removeAll { it.asJsonObject["state"].asString == "delivered" }
        val view = openArchive()
        Host.waitUntil { view.findViewById<View>(R.id.llEmptyOrdersContainer).visibility == View.VISIBLE }
        assertEquals(View.GONE, view.findViewById<View>(R.id.rvArchivedOrders).visibility)
    }

    @Test
    fun anErrorShowsItsMessage() {
        val view = openArchive()
        val list = view.findViewById<RecyclerView>(R.id.rvArchivedOrders)
        Host.waitUntil { list.adapter!!.itemCount == 10 }
        // Orders leave the archive before the second page is asked for, so that page no longer exists.
        val orders = data.getAsJsonArray("orders")
        // 13 minus these 4 leaves 9, fewer than one page of 10, so page 2 no longer exists.
        val gone = orders.filter { it.asJsonObject["id"].asInt in 120..123 }
        orders.removeAll { it in gone }
        list.scrollToEnd()
        Host.waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Invalid page.", ShadowToast.getTextOfLatestToast())
        // The failed page adds nothing to the ten already shown.
        assertEquals(10, list.adapter!!.itemCount)
        // Once they are back, the next scroll asks for the failed page again.
        gone.forEach(orders::add)
        // Scrolls to the top first, so the next scroll to the end binds the last position again
        // and asks for the page.
        list.orderAt(0)
        list.scrollToEnd()
        Host.waitUntil { list.adapter!!.itemCount == 13 }
    }
}
