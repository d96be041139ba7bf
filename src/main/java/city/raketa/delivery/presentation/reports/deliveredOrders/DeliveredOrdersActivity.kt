/*
 * Screen listing the orders delivered between two dates, which arrive as string extras. An
 * injected presenter drives it by pushing loader, list, empty and error states back through the
 * View interface. onCreate closes the screen if either date is missing. Otherwise it attaches the
 * presenter, builds the list, sets the dates and requests the first page as a refresh.
 * Pull-to-refresh reloads from scratch, scrolling to the end requests further pages, and tapping a
 * route opens a route screen with that order's geometry.
 */
package city.raketa.delivery.presentation.reports.deliveredOrders

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import city.raketa.delivery.App
import city.raketa.delivery.R
import city.raketa.delivery.databinding.ActivityDeliveredOrdersBinding
import city.raketa.delivery.domain.reports.objects.DeliveredOrder
import city.raketa.delivery.presentation.base.ExceptionConverter
import city.raketa.delivery.presentation.base.extensions.gone
import city.raketa.delivery.presentation.base.extensions.showToast
import city.raketa.delivery.presentation.base.extensions.visible
import city.raketa.delivery.presentation.reports.deliveredOrders.route.RouteActivity

import javax.inject.Inject

class DeliveredOrdersActivity : AppCompatActivity(), DeliveredOrdersContract.View {

    private lateinit var binding: ActivityDeliveredOrdersBinding
    /**
     * This is nullable because it is created in initUI, which is skipped when the screen finishes
     * early. The View callbacks use safe calls on it.
     */
    private var adapter: DeliveredOrdersAdapter? = null

    @Inject
    lateinit var deliveredOrdersPresenter: DeliveredOrdersContract.Presenter
    @Inject
    lateinit var exceptionConverter: ExceptionConverter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeliveredOrdersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The presenter and converter fields are usable only after this injection, so it comes
        // before every use of them below.
        App.applicationComponent.inject(this)

        val startDate: String? = intent?.getStringExtra(START_DATE)
        val endDate: String? = intent?.getStringExtra(END_DATE)
        // Both dates are required. Without them the screen closes and nothing is loaded.
        if (startDate == null || endDate == null) {
            finish()
            return
        }

        attachPresenter(deliveredOrdersPresenter)
        initUI()
        // The date range is handed to the presenter before the first load is requested.
        deliveredOrdersPresenter.setDates(startDate, endDate)
        deliveredOrdersPresenter.getDeliveredOrders(isRefreshed = true)
    }

    private fun initUI() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.delivered_order_report_title)

        binding.srl.setOnRefreshListener {
            deliveredOrdersPresenter.getDeliveredOrders(true)
        }

        val manager = LinearLayoutManager(this)
        binding.rvDeliveredOrders.layoutManager = manager
        binding.rvDeliveredOrders.setHasFixedSize(true)
        // Holders show the route link only when geometry is present. The let still narrows the
        // nullable value before it is passed to the route screen.
        adapter = DeliveredOrdersAdapter {
            it.clientGeometry?.let { geometry ->
                RouteActivity.startActivity(this, geometry)
            }
        }
        binding.rvDeliveredOrders.adapter = adapter
        binding.rvDeliveredOrders.addItemDecoration(DividerItemDecoration(this, manager.orientation))
        // Loads the next page once the end of the list is reached
        binding.rvDeliveredOrders.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val pastVisibleItems = manager.findFirstVisibleItemPosition()
                // The end is reached when the first visible position plus the number of visible
                // children covers the item count. For example, first position 15 plus 6 children
                // is at least 21 items. A position of -1, meaning no items are laid out, is
                // excluded.
                if ((pastVisibleItems + manager.childCount >= manager.itemCount) && (pastVisibleItems >= 0)) {
                    // The next page is skipped while the refresh indicator is showing and once the
                    // presenter reports no more pages.
                    if (binding.srl.isRefreshing.not() && deliveredOrdersPresenter.hasMorePages()) {
                        deliveredOrdersPresenter.getDeliveredOrders(false)
                    }
                }
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        detachPresenter(deliveredOrdersPresenter)
    }

    override fun attachPresenter(presenter: DeliveredOrdersContract.Presenter) {
        presenter.attachView(this)
    }

    override fun detachPresenter(presenter: DeliveredOrdersContract.Presenter) {
        presenter.detachView()
    }

    override fun showDeliveredOrdersLoader() {
        binding.srl.isRefreshing = true
    }

    override fun hideDeliveredOrdersLoader() {
        binding.srl.isRefreshing = false
    }

    /**
     * A refresh replaces the whole list and a page load appends to it. In both cases the list
     * becomes visible and the empty text is hidden.
     */
    override fun setDeliveredOrders(deliveredOrders: List<DeliveredOrder>, isRefreshed: Boolean) {
        binding.rvDeliveredOrders.visible()
        binding.tvEmpty.gone()
        if (isRefreshed) {
            adapter?.setItems(deliveredOrders)
        } else {
            adapter?.addItems(deliveredOrders)
        }
    }

    /**
     * The empty state hides the list entirely instead of clearing the adapter's items.
     */
    override fun showDeliveredOrdersEmpty() {
        binding.rvDeliveredOrders.gone()
        binding.tvEmpty.visible()
    }

    override fun showDeliveredOrdersError(e: Throwable) {
        // Errors only raise a toast. The current list and its visibility stay as they are.
        showToast(exceptionConverter.convertToReadableString(e))
    }

    companion object {
        private const val START_DATE = "START_DATE"
        private const val END_DATE = "END_DATE"

        /**
         * Fills the two extras that onCreate requires. If either were missing, the screen would
         * close immediately.
         */
        fun startActivity(context: Context, startDate: String, endDate: String) {
            val intent = Intent(context, DeliveredOrdersActivity::class.java)
            intent.putExtra(START_DATE, startDate)
            intent.putExtra(END_DATE, endDate)
            context.startActivity(intent)
        }
    }
}
