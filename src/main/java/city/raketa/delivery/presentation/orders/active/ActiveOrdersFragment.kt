/*
 * Shows the active orders in a swipe-to-refresh list and turns each user action into a call on the
 * injected presenter, which drives the screen back through the View methods below. Moving an order
 * forward runs as a chain of steps: the check-list dialog, then choosing a payment type and
 * running that payment flow, then entering an SMS code, then the order state update, whose
 * progress, success or failure appear in one reused completion dialog. Each dialog is kept in its
 * own field so that later presenter callbacks can reach and change its views. Most dialogs also
 * have an isShowing guard that stops a second copy from opening. The presenter is attached between
 * onViewCreated and onDestroyView, the binding lives over the same span, and a local broadcast
 * receiver reloads the orders only between onStart and onStop.
 */
package city.raketa.delivery.presentation.orders.active

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.nfc.NfcAdapter
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import city.raketa.delivery.App
import city.raketa.delivery.AppConstants.BROADCAST_ORDERS
import city.raketa.delivery.AppMessagingService
import city.raketa.delivery.AppMetrica
import city.raketa.delivery.AppSoundManager
import city.raketa.delivery.R
import city.raketa.delivery.databinding.FragmentActiveOrdersBinding
import city.raketa.delivery.domain.orders.objects.ActiveOrder
import city.raketa.delivery.domain.orders.objects.KaspiQR
import city.raketa.delivery.domain.user.objects.Center
import city.raketa.delivery.domain.user.objects.Navigator
import city.raketa.delivery.presentation.base.ExceptionConverter
import city.raketa.delivery.presentation.base.extensions.getDisplayHeightInPx
import city.raketa.delivery.presentation.base.extensions.dpToPx
import city.raketa.delivery.presentation.base.extensions.gone
import city.raketa.delivery.presentation.base.extensions.showToast
import city.raketa.delivery.presentation.base.extensions.visible
import city.raketa.delivery.presentation.navigator.NavigatorStarter
import city.raketa.delivery.presentation.orders.details.OrderDetailsActivity
import city.raketa.delivery.presentation.orders.details.OrderWrapper
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.bottomsheets.setPeekHeight
import com.afollestad.materialdialogs.customview.customView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import javax.inject.Inject

class ActiveOrdersFragment : Fragment(R.layout.fragment_active_orders), ActiveOrdersContract.View {

    companion object {

        /**
         * Takes no arguments, so the fragment reads nothing from a Bundle and gets all its data
         * through the presenter.
         */
        fun newInstance(): ActiveOrdersFragment {
            return ActiveOrdersFragment()
        }
    }

    // inject

    @Inject
    lateinit var activeOrdersPresenter: ActiveOrdersContract.Presenter

    @Inject
    lateinit var appSoundManager: AppSoundManager

    @Inject
    lateinit var appMetrica: AppMetrica

    @Inject
    lateinit var exceptionConverter: ExceptionConverter

    // data

    private var adapter: ActiveOrdersAdapter? = null

    // ui

    private var binding: FragmentActiveOrdersBinding? = null

    /**
     * Kept while the check-list dialog exists so that showCheckList can refuse to open a second
     * one while it is showing.
     */
    private var confirmItemsMaterialDialog: MaterialDialog? = null

    /**
     * Guards showPaymentTypes the same way. No callback reads it after the dialog is shown.
     */
    private var paymentTypesMaterialDialog: MaterialDialog? = null

    private var kaspiQRMaterialDialog: MaterialDialog? = null

    /**
     * Also read by the pay-by-link loader, sent-state and error callbacks, which change the open
     * dialog's views through it.
     */
    private var confirmAmountMaterialDialog: MaterialDialog? = null

    /**
     * Read by the SMS loader and error callbacks, and set back to null by hideSmsVerification.
     */
    private var confirmSmsMaterialDialog: MaterialDialog? = null

    /**
     * One dialog shared by the progress, success and error states of completing an order. Each of
     * the three show methods reuses it while it is showing and creates a new one otherwise.
     */
    private var completeOrderMaterialDialog: MaterialDialog? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Fills every @Inject lateinit field. It has to run here, before onViewCreated and the
        // swipe and adapter callbacks read those fields, or the reads throw
        // UninitializedPropertyAccessException.
        App.applicationComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is kept until onDestroyView nulls it, so code that can run after the view is
        // gone reads it through binding?.
        binding = FragmentActiveOrdersBinding.inflate(inflater, container, false)

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view is attached before the first loads are requested, so the presenter already has
        // a view when those requests are issued.
        attachPresenter(activeOrdersPresenter)
        // Has to run before any result reaches setActiveOrders, which writes to the adapter
        // created here and does nothing while that adapter is still null.
        initUI()
        activeOrdersPresenter.getActiveOrders()
        activeOrdersPresenter.getUserState()
        appMetrica.logOrders()
    }

    private fun initUI() {
        binding?.apply {
            // swipe refresh

            srl.setOnRefreshListener {
                // A manual refresh repeats the two initial loads, and also stops any playing
                // sounds and removes the notification.
                activeOrdersPresenter.getActiveOrders()
                activeOrdersPresenter.getUserState()
                appSoundManager.stopAllSounds()
                AppMessagingService.hideNotification(requireContext())
            }

            // recycler view

            rvActiveOrders.apply {
                layoutManager = LinearLayoutManager(requireContext())
                setHasFixedSize(true)
            }

            // Each row callback receives that row's ActiveOrder and hands it to the presenter.
            // Accept and cancel first stop sounds and hide the notification, and cancel asks for
            // confirmation before anything reaches the presenter.
            adapter = ActiveOrdersAdapter(
                onNavigateClicked = {
                    activeOrdersPresenter.navigateToNextPoint(it)
                    appMetrica.logOrderNavigate()
                },
                onNavigateExperimentalClicked = {
                    activeOrdersPresenter.navigateToDeliveryPoint(it)
                    appMetrica.logOrderNavigate()
                },
                onCallClicked = {
                    activeOrdersPresenter.callToNextPoint(it)
                    appMetrica.logOrderCall()
                },
                onShowPaymentTypesClicked = {
                    activeOrdersPresenter.showPaymentTypes(it)
                },
                onPaymentTypeClicked = {
                    activeOrdersPresenter.launchPaymentFlow(it)
                },
                onAcceptClicked = {
                    appSoundManager.stopAllSounds()
                    AppMessagingService.hideNotification(requireContext())

                    activeOrdersPresenter.acceptOrder(it)
                    appMetrica.logOrderAccepted()
                },
                onNextClicked = {
                    activeOrdersPresenter.checkForCheckList(it)
                },
                onCancelClicked = {
                    appSoundManager.stopAllSounds()
                    AppMessagingService.hideNotification(requireContext())

                    showCancelOrderDialog(it)
                },
                onDetailsClicked = {
                    activeOrdersPresenter.navigateToOrderDetails(it)
                    appMetrica.logOrderDetails()
                }
            ).also { rvActiveOrders.adapter = it }
        }
    }

    /**
     * Builds a new dialog on each call, with no field and no guard. Both buttons dismiss it, and
     * only the yes button cancels the order through the presenter and logs the decline.
     */
    private fun showCancelOrderDialog(activeOrder: ActiveOrder) {
        val dialog = MaterialDialog(requireContext()).apply {
            customView(R.layout.dialog_cancel_order).also {
                it.findViewById<Button>(R.id.btnNo).setOnClickListener {
                    this.dismiss()
                }
                it.findViewById<Button>(R.id.btnYes).setOnClickListener {
                    this.dismiss()

                    activeOrdersPresenter.cancelOrder(activeOrder)
                    appMetrica.logOrderDeclined()
                }
            }
        }

        dialog.show()
    }

    // lifecycle

    override fun onStart() {
        super.onStart()

        requireContext().apply {
            // The receiver is registered here and removed in onStop, so order broadcasts trigger a
            // reload only while the fragment is started. Broadcasts sent while it is stopped are
            // not delivered later.
            LocalBroadcastManager.getInstance(this).registerReceiver(newOrderBroadcastReceiver,
                    IntentFilter(BROADCAST_ORDERS))
        }
    }

    override fun onStop() {
        super.onStop()

        requireContext().apply {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(newOrderBroadcastReceiver)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the binding right after detaching turns every binding?-guarded method below
        // into a no-op until a new view is created.
        detachPresenter(activeOrdersPresenter)
        binding = null
    }

    override fun attachPresenter(presenter: ActiveOrdersContract.Presenter) {
        presenter.attachView(this)
    }

    override fun detachPresenter(presenter: ActiveOrdersContract.Presenter) {
        presenter.detachView()
    }

    // view

    override fun showNavigateToCenter(center: Center) {
        // Each call replaces the button's listener, so the button always navigates to the most
        // recently supplied center.
        binding?.apply {
            llEmptyOrdersContainer.apply {
                llNavigateToCenter.visible()

                btnNavigateToCenter.setOnClickListener {
                    activeOrdersPresenter.navigateToCenter(center)
                }
            }
        }
    }

    override fun hideNavigateToCenter() {
        binding?.apply {
            llEmptyOrdersContainer.apply {
                llNavigateToCenter.gone()
            }
        }
    }

    override fun showActiveOrdersLoader() {
        binding?.apply {
            srl.isRefreshing = true
        }
    }

    override fun hideActiveOrdersLoader() {
        binding?.apply {
            srl.isRefreshing = false
        }
    }

    /**
     * This method and showActiveOrdersEmpty toggle the same two views in opposite directions, so
     * whichever was called last decides what is shown.
     */
    override fun setActiveOrders(activeOrders: List<ActiveOrder>) {
        binding?.apply {
            llEmptyOrdersContainer.llEmptyOrders.gone()
            rvActiveOrders.visible()

            adapter?.setItems(activeOrders)
        }
    }

    override fun showActiveOrdersEmpty() {
        binding?.apply {
            llEmptyOrdersContainer.llEmptyOrders.visible()
            rvActiveOrders.gone()
        }
    }

    /**
     * Load errors go to a toast and change no view state, so the list keeps showing whatever it
     * showed before.
     */
    override fun showActiveOrdersError(e: Throwable) {
        val errorMsg = exceptionConverter.convertToReadableString(e)

        showToast(errorMsg)
    }

    /**
     * Builds a bottom sheet that lists every item of the order together with each item's additions
     * and modifications, all unchecked. The flow moves on to the payment type check only once
     * every row is ticked.
     */
    override fun showCheckList(activeOrder: ActiveOrder) {
        if (confirmItemsMaterialDialog?.isShowing == true) {
            return
        }

        val dialog = MaterialDialog(
            requireContext(),
            BottomSheet(LayoutMode.WRAP_CONTENT),
        ).apply {
            customView(R.layout.dialog_check_list).also {
                // items

                val layoutManager = LinearLayoutManager(requireContext())

                it.findViewById<RecyclerView>(R.id.rvCheckList).apply {
                    this.layoutManager = layoutManager
                    addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
                    setHasFixedSize(false)
                }.also { recyclerView ->
                    val adapter = CheckListAdapter().also { adapter ->
                        activeOrder.items?.let { items ->
                            val checkListItems = mutableListOf<CheckListItem>()

                            // Flattening keeps the order of rows. For example, an item with one
                            // addition and two modifications, followed by a plain item, gives five
                            // rows: item, addition, modification, modification, item. If items is
                            // null, the adapter gets no items at all.
                            items.forEach { item ->
                                checkListItems += CheckListItem(false, item)

                                item.additions?.let { additions ->
                                    checkListItems.addAll(additions.map { CheckListItem(false, it) })
                                }

                                item.modifications?.let { modifications ->
                                    checkListItems.addAll(modifications.map { CheckListItem(false, it) })
                                }
                            }

                            adapter.setItems(checkListItems)
                        }
                    }

                    recyclerView.adapter = adapter

                    // button

                    it.findViewById<Button>(R.id.btnChecked).setOnClickListener {
                        // When every row is ticked, the same next step as onCheckListNotRequired
                        // runs and the sheet closes. Otherwise nothing advances, and the list
                        // scrolls to the first unticked row instead.
                        if (adapter.areAllItemsChecked()) {
                            activeOrdersPresenter.checkIfPaymentTypeSelectionRequired(activeOrder)
                            this.dismiss()
                        } else {
                            adapter.getFirstNotCheckedItemPosition()?.let { firstNotCheckedItemPosition ->
                                val smoothScroller =
                                    object : LinearSmoothScroller(requireContext()) {
                                        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                                            // The time per pixel, in milliseconds, scales with
                                            // screen density. At 480 dpi it is 200 / 480 ≈ 0.42
                                            // ms, so a 1200 px scroll takes about 500 ms.
                                            return 200f / displayMetrics.densityDpi
                                        }

                                        override fun getVerticalSnapPreference(): Int {
                                            // Snapping to start puts the unticked row at the top
                                            // of the list, rather than just bringing it into view
                                            // at an edge.
                                            return SNAP_TO_START
                                        }
                                    }

                                smoothScroller.targetPosition = firstNotCheckedItemPosition

                                // The scroll runs through the local layout manager captured above,
                                // which is the one set on rvCheckList.
                                layoutManager.startSmoothScroll(smoothScroller)
                            }
                        }
                    }
                }
            }
        }

        dialog.show()

        // Stored only after show, so the guard at the top sees this dialog on the next call.
        confirmItemsMaterialDialog = dialog
    }

    /**
     * Skipping the check list goes straight to the step that the check-list button takes once
     * every row is ticked.
     */
    override fun onCheckListNotRequired(activeOrder: ActiveOrder) {
        activeOrdersPresenter.checkIfPaymentTypeSelectionRequired(activeOrder)
    }

    /**
     * Builds a bottom sheet with a row for each payment type named in the order's paymentTypes,
     * and hides the rows of types that are absent, together with their dividers. Choosing a row
     * writes the type into the order's selectedPaymentType, refreshes that order's list row,
     * closes the sheet and then starts the payment flow, so launchPaymentFlow already sees the
     * chosen type.
     */
    override fun showPaymentTypes(activeOrder: ActiveOrder) {
        if (paymentTypesMaterialDialog?.isShowing == true) {
            return
        }

        val dialog = MaterialDialog(
            requireContext(),
            BottomSheet(LayoutMode.WRAP_CONTENT),
        ).apply {
            customView(R.layout.dialog_payment_types).also { view ->
                // tap to phone

                val clTapToPhone = view.findViewById<ConstraintLayout>(R.id.clTapToPhone)

                val tvTapToPhoneNfc = view.findViewById<TextView>(R.id.tvTapToPhoneNfc)

                val dividerTapToPhone = view.findViewById<View>(R.id.dividerTapToPhone)

                // getDefaultAdapter returns null on devices without NFC. The tap-to-phone row then
                // stays hidden even when the order offers that payment type.
                val nfcAdapter = NfcAdapter.getDefaultAdapter(requireContext())

                val isNfcEnabled = nfcAdapter?.isEnabled == true

                if (activeOrder.paymentTypes?.contains("tap_to_phone") == true &&
                        nfcAdapter != null) {
                    clTapToPhone.visible()
                    dividerTapToPhone.visible()

                    // When NFC is present but switched off, the row stays visible with its NFC
                    // hint. Tapping it then opens the system NFC settings and closes the sheet
                    // without selecting a payment type.
                    if (isNfcEnabled) {
                        tvTapToPhoneNfc.gone()

                        clTapToPhone.setOnClickListener {
                            activeOrder.selectedPaymentType = "tap_to_phone"
                            adapter?.setItem(activeOrder)

                            this.dismiss()

                            activeOrdersPresenter.launchPaymentFlow(activeOrder)
                        }
                    } else {
                        tvTapToPhoneNfc.visible()

                        clTapToPhone.setOnClickListener {
                            startActivity(Intent(Settings.ACTION_NFC_SETTINGS))

                            this.dismiss()
                        }
                    }
                } else {
                    clTapToPhone.gone()
                    dividerTapToPhone.gone()
                }

                // pay by kaspi qr

                val clPayByKaspiQR = view.findViewById<ConstraintLayout>(R.id.clPayByKaspiQR)

                val dividerPayByKaspiQR = view.findViewById<View>(R.id.dividerPayByKaspiQR)

                if (activeOrder.paymentTypes?.contains("pay_by_kaspi_qr") == true) {
                    clPayByKaspiQR.visible()
                    dividerPayByKaspiQR.visible()

                    clPayByKaspiQR.setOnClickListener {
                        activeOrder.selectedPaymentType = "pay_by_kaspi_qr"
                        adapter?.setItem(activeOrder)

                        this.dismiss()

                        activeOrdersPresenter.launchPaymentFlow(activeOrder)
                    }
                } else {
                    clPayByKaspiQR.gone()
                    dividerPayByKaspiQR.gone()
                }

                // pay by link

                val clPayByLink = view.findViewById<ConstraintLayout>(R.id.clPayByLink)

                val dividerPayByLink = view.findViewById<View>(R.id.dividerPayByLink)

                if (activeOrder.paymentTypes?.contains("pay_by_link") == true) {
                    clPayByLink.visible()
                    dividerPayByLink.visible()

                    clPayByLink.setOnClickListener {
                        activeOrder.selectedPaymentType = "pay_by_link"
                        adapter?.setItem(activeOrder)

                        this.dismiss()

                        activeOrdersPresenter.launchPaymentFlow(activeOrder)
                    }
                } else {
                    clPayByLink.gone()
                    dividerPayByLink.gone()
                }

                // cash

                val clCash = view.findViewById<ConstraintLayout>(R.id.clCash)

                // Cash has no divider view, so only its row is toggled.
                if (activeOrder.paymentTypes?.contains("cash") == true) {
                    clCash.visible()

                    clCash.setOnClickListener {
                        activeOrder.selectedPaymentType = "cash"
                        adapter?.setItem(activeOrder)

                        this.dismiss()

                        activeOrdersPresenter.launchPaymentFlow(activeOrder)
                    }
                } else {
                    clCash.gone()
                }
            }
        }

        dialog.show()

        paymentTypesMaterialDialog = dialog
    }

    override fun showTapToPhone(activeOrder: ActiveOrder) {
        try {
            // Tries to launch the tap-to-phone payment app by its package name. Any exception from
            // that attempt falls back to opening the app's store listing through a market URI.
            startActivity(requireActivity().packageManager.getLaunchIntentForPackage("ru.m4bank.softpos.halyk"))
        } catch (e: Exception) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=ru.m4bank.softpos.halyk"))
            )
        }
    }

    /**
     * Shows the QR image passed in, inside a tall bottom sheet. The guard stops sheets from
     * stacking up if this is called again while one is open.
     */
    override fun showPayByKaspiQR(activeOrder: ActiveOrder, kaspiQR: KaspiQR) {
        if (kaspiQRMaterialDialog?.isShowing == true) {
            return
        }

        val dialog = MaterialDialog(
            requireContext(),
            BottomSheet(),
        ).apply {
            // The peek height leaves 56 dp of the screen uncovered. On a display 2000 px tall
            // where dpToPx turns 56 into 168 px, the sheet opens 1832 px high.
            customView(R.layout.dialog_kaspi_qr).also { view ->
                setPeekHeight(requireActivity().getDisplayHeightInPx() - 56.dpToPx().toInt())

                // image

                val ivKaspiQR = view.findViewById<ImageView>(R.id.ivKaspiQR)

                // The load is tied to the activity, and DiskCacheStrategy.ALL keeps both the
                // downloaded data and the decoded image in Glide's disk cache, so showing the same
                // image again can skip the download.
                Glide.with(requireActivity())
                    .load(kaspiQR.image!!)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivKaspiQR)

                // close

                view.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
                    // Closes through the field rather than the dialog in scope. The field holds
                    // this same dialog once the assignment after show has run.
                    kaspiQRMaterialDialog?.dismiss()
                }
            }
        }

        dialog.show()

        kaspiQRMaterialDialog = dialog
    }

    /**
     * Opens a dialog that asks for the amount to request by link. The same dialog later shows the
     * loader, the sent state and inline errors, all reached through confirmAmountMaterialDialog.
     */
    override fun showPayByLink(activeOrder: ActiveOrder) {
        if (confirmAmountMaterialDialog?.isShowing == true) {
            return
        }

        val dialog = MaterialDialog(requireContext()).apply {
            customView(R.layout.dialog_confirm_amount).also { view ->
                // title

                view.findViewById<TextView>(R.id.tvTitle).also {
                    it.text = getString(R.string.dialog_confirm_amount_title)
                }

                // error

                val tvError = view.findViewById<TextView>(R.id.tvError).apply {
                    text = null
                    gone()
                }

                // amount

                val llAmount = view.findViewById<LinearLayout>(R.id.llAmount).apply {
                    visible()
                }

                val etAmount = view.findViewById<EditText>(R.id.etAmount).apply {
                    requestFocus()
                    // typing clears the shown error
                    addTextChangedListener(object : TextWatcher {

                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                        }

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                        }

                        override fun afterTextChanged(s: Editable?) {
                            tvError.text = null
                            tvError.gone()
                        }
                    })
                }

                // button

                view.findViewById<Button>(R.id.btnAction).apply {
                    text = getString(R.string.dialog_confirm_amount_confirm)
                    visible()

                    setOnClickListener {
                        // The text is trimmed first, so an entry made only of spaces counts as
                        // empty and shows the empty-amount error without calling the presenter.
                        val amount = etAmount.text.toString().trim()

                        when {
                            amount.isEmpty() -> {
                                tvError.apply {
                                    text = getString(R.string.dialog_confirm_amount_empty)
                                    visible()
                                }
                            }
                            else -> {
                                tvError.apply {
                                    text = null
                                    gone()
                                }

                                // The trimmed text reaches the presenter as an Int; for example,
                                // an entry of " 1500 " is sent as 1500.
                                activeOrdersPresenter.requestPayByLink(activeOrder, amount.toInt())
                            }
                        }
                    }
                }

                // progress

                view.findViewById<ProgressBar>(R.id.progressBar).apply {
                    gone()
                }
            }
        }

        dialog.show()

        confirmAmountMaterialDialog = dialog
    }

    /**
     * Swaps the action button for the progress bar, so the request cannot be sent again from the
     * hidden button while it runs. hidePayByLinkLoader swaps them back, and both do nothing if the
     * dialog was never created.
     */
    override fun showPayByLinkLoader() {
        confirmAmountMaterialDialog?.view?.also {
            it.findViewById<Button>(R.id.btnAction).apply {
                gone()
            }

            it.findViewById<ProgressBar>(R.id.progressBar).apply {
                visible()
            }
        }
    }

    override fun hidePayByLinkLoader() {
        confirmAmountMaterialDialog?.view?.also {
            it.findViewById<Button>(R.id.btnAction).apply {
                visible()
            }

            it.findViewById<ProgressBar>(R.id.progressBar).apply {
                gone()
            }
        }
    }

    /**
     * Switches the dialog to its sent state. The title names the client phone, the amount field
     * and the error are hidden, and the action button is relabelled and rewired so that it only
     * closes the dialog, replacing the listener that sent the request.
     */
    override fun onPayByLinkRequested(activeOrder: ActiveOrder) {
        confirmAmountMaterialDialog?.view?.also {
            // title

            it.findViewById<TextView>(R.id.tvTitle).also {
                it.text = getString(R.string.dialog_confirm_amount_title_sent, activeOrder.clientPhone)
            }

            // amount

            it.findViewById<LinearLayout>(R.id.llAmount).apply {
                gone()
            }

            // error

            it.findViewById<TextView>(R.id.tvError).apply {
                text = null
                gone()
            }

            // button

            it.findViewById<Button>(R.id.btnAction).apply {
                text = getString(R.string.dialog_confirm_amount_next)
                visible()

                setOnClickListener {
                    confirmAmountMaterialDialog?.dismiss()
                }
            }
        }
    }

    /**
     * The error appears inside the amount dialog while that dialog is showing, and as a toast
     * otherwise, for example when the dialog was closed before the request failed.
     */
    override fun showPayByLinkError(e: Throwable) {
        val errorMsg = exceptionConverter.convertToReadableString(e)

        when {
            confirmAmountMaterialDialog?.isShowing == true -> {
                confirmAmountMaterialDialog?.view?.also {
                    it.findViewById<TextView>(R.id.tvError).apply {
                        text = errorMsg
                        visible()
                    }
                }
            }
            else -> showToast(errorMsg)
        }
    }

    override fun onPaymentTypesSelectionNotRequired(activeOrder: ActiveOrder) {
        // With no payment type choice needed, the flow moves straight to the SMS check with the
        // order unchanged.
        activeOrdersPresenter.checkForSmsVerification(activeOrder)
    }

    /**
     * Opens a bottom sheet for entering the SMS code. The loader, error and hide callbacks below
     * reach it through confirmSmsMaterialDialog.
     */
    override fun showSmsVerification(activeOrder: ActiveOrder) {
        if (confirmSmsMaterialDialog?.isShowing == true) {
            return
        }

        val dialog = MaterialDialog(
            requireContext(),
            BottomSheet(LayoutMode.WRAP_CONTENT),
        ).apply {
            customView(R.layout.dialog_sms_verification).also { view ->
                view.findViewById<TextView>(R.id.tvDescription).text = when {
                    // The first branch wins, so an order in arrived_to_client for which
                    // orderReturnSeemsToBeRequested is true gets the restaurant text. Any other
                    // state gets no description text.
                    activeOrder.state == "awaited_in_restaurant" || activeOrder.orderReturnSeemsToBeRequested() -> {
                        getString(R.string.order_item_sms_verification_awaited_in_restaurant)
                    }
                    activeOrder.state == "arrived_to_client" -> {
                        getString(R.string.order_item_sms_verification_arrived_to_client)
                    }
                    else -> null
                }

                // code

                val petSmsVerification = view.findViewById<TextView>(R.id.petSmsVerification)

                val tvError = view.findViewById<TextView>(R.id.tvError)

                petSmsVerification.addTextChangedListener(object: TextWatcher {

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }

                    override fun afterTextChanged(s: Editable?) {
                        // The code is sent each time the text becomes exactly four characters
                        // long. Typing 1234 sends it once, and deleting a digit and typing another
                        // sends it again. Every change, including those that send, clears the
                        // shown error.
                        if (s != null && s.length == 4) {
                            activeOrdersPresenter.verifySmsCode(activeOrder, s.toString())
                        }

                        tvError?.text = null
                        tvError?.gone()
                    }
                })

                petSmsVerification.requestFocus()
            }
        }

        dialog.show()

        confirmSmsMaterialDialog = dialog
    }

    /**
     * The flInactive overlay is shown while a code is being verified and hidden again by
     * hideSmsVerificationLoader; it is only toggled, never removed.
     */
    override fun showSmsVerificationLoader() {
        confirmSmsMaterialDialog?.view?.also {
            it.findViewById<FrameLayout>(R.id.flInactive).apply {
                visible()
            }
        }
    }

    override fun hideSmsVerificationLoader() {
        confirmSmsMaterialDialog?.view?.also {
            it.findViewById<FrameLayout>(R.id.flInactive).apply {
                gone()
            }
        }
    }

    /**
     * A verified code and a skipped SMS check end the same way: the presenter updates the order
     * state and the state change is logged.
     */
    override fun onSmsVerified(activeOrder: ActiveOrder) {
        activeOrdersPresenter.updateOrderState(activeOrder)

        appMetrica.logOrderChangeState()
    }

    /**
     * The error is shown under the code field while the SMS sheet is open, and as a toast
     * otherwise. The next edit of the code hides it again through the watcher.
     */
    override fun showSmsVerificationError(e: Throwable) {
        val errorMsg = exceptionConverter.convertToReadableString(e)

        when {
            confirmSmsMaterialDialog?.isShowing == true -> {
                confirmSmsMaterialDialog?.view?.also {
                    it.findViewById<TextView>(R.id.tvError).apply {
                        text = errorMsg
                        visible()
                    }
                }
            }
            else -> showToast(errorMsg)
        }
    }

    override fun hideSmsVerification() {
        confirmSmsMaterialDialog?.dismiss()

        // Once the field is null, the loader callbacks no longer reach this dialog, and later
        // verification errors fall back to a toast.
        confirmSmsMaterialDialog = null
    }

    override fun onSmsVerificationNotRequired(activeOrder: ActiveOrder) {
        activeOrdersPresenter.updateOrderState(activeOrder)

        appMetrica.logOrderChangeState()
    }

    /**
     * Both location errors are plain toasts built from string resources.
     */
    override fun showLocationUndefinedError() {
        val errorMsg = getString(R.string.active_orders_location_undefined)

        showToast(errorMsg)
    }

    override fun showLocationObsoleteError() {
        val errorMsg = getString(R.string.active_orders_location_obsolete)

        showToast(errorMsg)
    }

    /**
     * Sets the order's row inactive while the presenter works on it; hideOrderLoader sets it
     * active again.
     */
    override fun showOrderLoader(activeOrder: ActiveOrder) {
        adapter?.setItemInactive(activeOrder)
    }

    override fun hideOrderLoader(activeOrder: ActiveOrder) {
        adapter?.setItemActive(activeOrder)
    }

    override fun updateOrder(activeOrder: ActiveOrder) {
        adapter?.setItem(activeOrder)
    }

    override fun navigateToOrderDetails(activeOrder: ActiveOrder) {
        // The order is wrapped in OrderWrapper before it is handed to the details activity.
        OrderDetailsActivity.startActivity(requireContext(), OrderWrapper(activeOrder))
    }

    override fun navigateToPoint(latitude: String, longitude: String, navigator: Navigator?) {
        // A saved navigator opens directly. A null value or any other value shows a chooser, and
        // the user's choice is passed to setPreferredNavigator.
        when (navigator) {
            Navigator.YANDEX -> NavigatorStarter.startYandexNavigatorOrMarket(requireActivity(), latitude, longitude)
            Navigator._2GIS -> NavigatorStarter.start2GisNavigatorOrMarket(requireActivity(), latitude, longitude)
            Navigator.GOOGLE -> NavigatorStarter.startGoogleNavigatorOrMarket(requireActivity(), latitude, longitude)
            else -> NavigatorStarter.showChooseNavigatorDialog(requireActivity(), latitude, longitude) {
                activeOrdersPresenter.setPreferredNavigator(it)
            }
        }
    }

    override fun navigateToDialer(phone: String) {
        // ACTION_DIAL only fills the dialer with the number; the user still places the call, so no
        // call permission is needed.
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
    }

    /**
     * The three completion methods share one pattern: reuse the dialog if it is showing, otherwise
     * create and show a new one, then set its views for the current state. Here the icon, the
     * description and the button are hidden, so only the progress title remains.
     */
    override fun showCompleteOrderLoader(activeOrder: ActiveOrder) {
        // dialog

        if (completeOrderMaterialDialog?.isShowing != true) {
            completeOrderMaterialDialog = MaterialDialog(requireContext()).apply {
                customView(R.layout.dialog_complete_order)
                show()
            }
        }

        // view

        completeOrderMaterialDialog?.view?.also {
            it.findViewById<ImageView>(R.id.ivState).apply {
                gone()
            }

            it.findViewById<TextView>(R.id.tvTitle).apply {
                text = getString(R.string.dialog_order_complete_process_title)
            }

            it.findViewById<TextView>(R.id.tvDescription).apply {
                gone()
            }

            it.findViewById<Button>(R.id.btnAction).apply {
                gone()
            }
        }
    }

    /**
     * Success shows the icon and relabels the button so that it closes the dialog. The description
     * is hidden because the same dialog may still show the text from an earlier error.
     */
    override fun showCompleteOrder(activeOrder: ActiveOrder) {
        // dialog

        if (completeOrderMaterialDialog?.isShowing != true) {
            completeOrderMaterialDialog = MaterialDialog(requireContext()).apply {
                customView(R.layout.dialog_complete_order)
                show()
            }
        }

        // view

        completeOrderMaterialDialog?.view?.also {
            it.findViewById<ImageView>(R.id.ivState).apply {
                visible()
            }

            it.findViewById<TextView>(R.id.tvTitle).apply {
                text = getString(R.string.dialog_order_complete_success_title)
            }

            it.findViewById<TextView>(R.id.tvDescription).apply {
                gone()
            }

            it.findViewById<Button>(R.id.btnAction).apply {
                text = getString(R.string.dialog_order_complete_back)
                setOnClickListener {
                    completeOrderMaterialDialog?.dismiss()
                }
                visible()
            }
        }
    }

    /**
     * On failure, the readable error goes into the description, and the button retries the state
     * update for the same order and logs it again. The dialog stays open, so the completion
     * methods that follow reuse it instead of opening another.
     */
    override fun showCompleteOrderError(activeOrder: ActiveOrder, e: Throwable) {
        // dialog

        if (completeOrderMaterialDialog?.isShowing != true) {
            completeOrderMaterialDialog = MaterialDialog(requireContext()).apply {
                customView(R.layout.dialog_complete_order)
                show()
            }
        }

        // view

        completeOrderMaterialDialog?.view?.also {
            it.findViewById<ImageView>(R.id.ivState).apply {
                gone()
            }

            it.findViewById<TextView>(R.id.tvTitle).apply {
                text = getString(R.string.dialog_order_complete_error_title)
            }

            it.findViewById<TextView>(R.id.tvDescription).apply {
                text = exceptionConverter.convertToReadableString(e)
                visible()
            }

            it.findViewById<Button>(R.id.btnAction).apply {
                text = getString(R.string.dialog_order_complete_again)
                setOnClickListener {
                    activeOrdersPresenter.updateOrderState(activeOrder)

                    appMetrica.logOrderChangeState()
                }
                visible()
            }
        }
    }

    // receivers

    private val newOrderBroadcastReceiver = object: BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            // Only the BROADCAST_ORDERS action triggers a reload; any other action, or a null
            // intent, is ignored.
            when (intent?.action) {
                BROADCAST_ORDERS -> activeOrdersPresenter.getActiveOrders()
            }
        }
    }
}
