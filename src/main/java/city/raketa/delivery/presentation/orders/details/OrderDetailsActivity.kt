/*
 * Shows one delivery order's pickup and drop-off details and lets the courier navigate to or call
 * each side. The companion starter puts an OrderWrapper into the intent. onCreate reads it back,
 * fills the header fields from it, and then asks the injected presenter to load the full details
 * by id. The View overrides below receive the loader state, the loaded details, errors and
 * navigation requests. Injection must run before the presenter is attached, and onDestroy detaches
 * it again.
 */
package city.raketa.delivery.presentation.orders.details

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import city.raketa.delivery.App
import city.raketa.delivery.AppRemoteConfigs
import city.raketa.delivery.R
import city.raketa.delivery.databinding.ActivityOrderDetailsBinding
import city.raketa.delivery.domain.orders.objects.OrderDetails
import city.raketa.delivery.domain.user.objects.Navigator
import city.raketa.delivery.presentation.base.ExceptionConverter
import city.raketa.delivery.presentation.base.extensions.gone
import city.raketa.delivery.presentation.base.extensions.showToast
import city.raketa.delivery.presentation.base.extensions.visible
import city.raketa.delivery.presentation.navigator.NavigatorStarter
import javax.inject.Inject

class OrderDetailsActivity : AppCompatActivity(), OrderDetailsContract.View {

    private lateinit var binding: ActivityOrderDetailsBinding

    @Inject
    lateinit var orderDetailsPresenter: OrderDetailsContract.Presenter

    @Inject
    lateinit var exceptionConverter: ExceptionConverter

    private lateinit var orderWrapper: OrderWrapper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrderDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        App.applicationComponent.inject(this)

        // A missing extra gives null, so the type check below rejects both a missing extra and one
        // of the wrong type, and the screen just finishes without loading anything.
        val orderWrapper = intent?.getSerializableExtra(ORDER)
        if (orderWrapper is OrderWrapper) {
            this.orderWrapper = orderWrapper
            attachPresenter(orderDetailsPresenter)
            initUI()
            // The id is set before the first request because getOrderDetails takes no arguments.
            // The swipe-refresh listener later reuses the same id.
            orderDetailsPresenter.setOrderId(this.orderWrapper.id.toString())
            orderDetailsPresenter.getOrderDetails()
        } else {
            finish()
        }
    }

    private fun initUI() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.order_details_title)
        // A null or blank partner name hides the field instead of leaving an empty row.
        if (orderWrapper.partnerName.isNullOrBlank()) {
            binding.tvPartnerFrom.gone()
        } else {
            binding.tvPartnerFrom.text = orderWrapper.partnerName
            binding.tvPartnerFrom.visible()
        }
        binding.tvAddressFrom.text = orderWrapper.addressFrom
        if (orderWrapper.vendorAddressComment.isNullOrBlank()) {
            binding.tvAddressCommentFrom.gone()
        } else {
            binding.tvAddressCommentFrom.text = orderWrapper.vendorAddressComment
            binding.tvAddressCommentFrom.visible()
        }
        binding.ivAddressNavigationFrom.setOnClickListener {
            // The tap does nothing unless both coordinates are present. The String coordinates are
            // passed to the presenter unchanged.
            orderWrapper.latitudeFrom?.let { latitudeFrom ->
                orderWrapper.longitudeFrom?.let { longitudeFrom ->
                    orderDetailsPresenter.navigateToPoint(latitudeFrom, longitudeFrom)
                }
            }
        }
        binding.tvPersonFrom.text = getString(
            R.string.order_details_person_name_and_phone,
            orderWrapper.partnerName,
            orderWrapper.partnerPhone
        )
        binding.ivPersonCallFrom.setOnClickListener {
            // With no partner phone the call button stays inert.
            orderWrapper.partnerPhone?.let {
                orderDetailsPresenter.callToPoint(it)
            }
        }

        // The delivery address is shown once the order is picked up, unless remote config always allows it
        if (AppRemoteConfigs.isShowDeliveryAddressWhenOrderAssignedEnabled() ||
            orderWrapper.state == "picked_up" ||
            orderWrapper.state == "destination_changed" ||
            orderWrapper.state == "arrived_to_client" ||
            orderWrapper.state == "delivered"
        ) {
            // In the allowed states the recipient blocks are shown and the wrong-state notice is
            // hidden. The else branch does the exact opposite, so exactly one of the two is ever
            // visible.
            binding.clAddressTo.visible()
            binding.dividerTo.visible()
            binding.clPersonTo.visible()
            binding.tvWrongState.gone()

            binding.tvAddressTo.text = orderWrapper.addressTo
            if (orderWrapper.deliveryAddressComment.isNullOrBlank()) {
                binding.tvAddressCommentTo.gone()
            } else {
                binding.tvAddressCommentTo.text = orderWrapper.deliveryAddressComment
                binding.tvAddressCommentTo.visible()
            }
            binding.ivAddressNavigationTo.setOnClickListener {
                // Same guard as the pickup button: both delivery coordinates must be non-null.
                orderWrapper.latitudeTo?.let { latitudeTo ->
                    orderWrapper.longitudeTo?.let { longitudeTo ->
                        orderDetailsPresenter.navigateToPoint(latitudeTo, longitudeTo)
                    }
                }
            }
            binding.tvPersonTo.text = getString(
                R.string.order_details_person_name_and_phone,
                orderWrapper.clientName,
                orderWrapper.clientPhone
            )
            binding.ivPersonCallTo.setOnClickListener {
                orderWrapper.clientPhone?.let {
                    orderDetailsPresenter.callToPoint(it)
                }
            }
        } else {
            binding.clAddressTo.gone()
            binding.dividerTo.gone()
            binding.clPersonTo.gone()
            binding.tvWrongState.visible()
        }

        // Pull-to-refresh repeats the request for the order id set in onCreate.
        binding.srl.setOnRefreshListener { orderDetailsPresenter.getOrderDetails() }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Up in the toolbar closes this screen and returns to whatever launched it.
            android.R.id.home -> {
                finish()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching lets the presenter drop its reference to this destroyed view.
        detachPresenter(orderDetailsPresenter)
    }

    override fun attachPresenter(presenter: OrderDetailsContract.Presenter) = presenter.attachView(this)

    override fun detachPresenter(presenter: OrderDetailsContract.Presenter) = presenter.detachView()

    override fun showOrderDetailsLoader() {
        // The loader is the swipe-refresh indicator itself, so a manual pull and a programmatic
        // load look the same.
        binding.srl.isRefreshing = true
    }

    override fun hideOrderDetailsLoader() {
        binding.srl.isRefreshing = false
    }

    override fun setOrderDetails(orderDetails: OrderDetails) {
        // A fresh adapter is built on every call, so a refresh replaces the old item list
        // entirely. With null or no items the list is hidden.
        if (!orderDetails.items.isNullOrEmpty()) {
            binding.rvItems.layoutManager = LinearLayoutManager(this)
            binding.rvItems.setHasFixedSize(false)
            val itemsAdapter = ItemsAdapter()
            itemsAdapter.setItems(orderDetails.items)
            binding.rvItems.adapter = itemsAdapter
            binding.rvItems.visible()
        } else {
            binding.rvItems.gone()
        }

        // Only cash orders show delivery and total prices. For other payment types both rows and
        // their dividers are hidden.
        if (orderDetails.paymentType == "cash") {
            // The string is trimmed, parsed as a double and truncated: " 150.75" gives 150. Null
            // gives 0, and non-numeric text throws NumberFormatException.
            val deliveryCost = orderDetails.deliveryCost?.trim()?.toDouble()?.toInt() ?: 0
            binding.tvDeliveryPrice.text = getString(R.string.order_details_price, deliveryCost)
            binding.llDeliveryPrice.visible()
            binding.dividerDeliveryPrice.visible()
            val totalPrice = orderDetails.totalPrice?.trim()?.toDouble()?.toInt() ?: 0
            // The shown total adds the delivery cost to totalPrice, so 500 and 150 display as 650.
            binding.tvTotal.text = getString(R.string.order_details_price, totalPrice + deliveryCost)
            binding.llTotal.visible()
            binding.dividerTotal.visible()
        } else {
            binding.llDeliveryPrice.gone()
            binding.dividerDeliveryPrice.gone()
            binding.llTotal.gone()
            binding.dividerTotal.gone()
        }

        // Without a comment, a placeholder string is shown instead of a blank field.
        binding.tvComment.text = if (orderDetails.comment.isNullOrBlank())
            getString(R.string.order_details_comment_no) else orderDetails.comment
    }

    override fun showOrderDetailsError(e: Throwable) {
        // The converter turns the throwable into a user-readable message shown as a toast.
        showToast(exceptionConverter.convertToReadableString(e))
    }

    override fun navigateToPoint(latitude: String, longitude: String, navigator: Navigator?) {
        // The navigator is the courier's preferred choice. Each known value launches that app, or
        // its store page via the starter.
        when (navigator) {
            Navigator.YANDEX -> {
                NavigatorStarter.startYandexNavigatorOrMarket(this, latitude, longitude)
            }
            Navigator._2GIS -> {
                NavigatorStarter.start2GisNavigatorOrMarket(this, latitude, longitude)
            }
            Navigator.GOOGLE -> {
                NavigatorStarter.startGoogleNavigatorOrMarket(this, latitude, longitude)
            }
            else -> {
                // Null or any other value opens a chooser, and the picked navigator is handed to
                // the presenter as the new preference.
                NavigatorStarter.showChooseNavigatorDialog(this, latitude, longitude) {
                    orderDetailsPresenter.setPreferredNavigator(it)
                }
            }
        }
    }

    override fun navigateToDialer(phone: String) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed.
        val uri = Uri.parse("tel:$phone")
        val intent = Intent(Intent.ACTION_DIAL, uri)
        startActivity(intent)
    }

    companion object {
        /**
         * Intent extra key shared by the starter below and the read in onCreate.
         */
        private const val ORDER = "ORDER"

        fun startActivity(context: Context, orderWrapper: OrderWrapper) {
            val intent = Intent(context, OrderDetailsActivity::class.java)
            // The wrapper travels as a Serializable extra, matching the getSerializableExtra read
            // in onCreate.
            intent.putExtra(ORDER, orderWrapper)
            context.startActivity(intent)
        }
    }
}
