/*
 * Presenter for a courier's active-orders screen: it runs the injected use cases, passes their
 * results to a view that may be detached, and persists the chosen navigator. The only shared state
 * is the nullable view, set by attachView and cleared by detachView; every callback reaches it
 * through a safe call, so results that arrive after detaching are dropped. Each use case that
 * takes input is given it through setData before execute, and one update use case is shared by
 * accept, cancel and the forward state steps. Accept, SMS verification and forward state steps
 * first require a stored location no older than five minutes.
 */
package city.raketa.delivery.presentation.orders.active

import android.content.Intent
import android.location.Location

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import city.raketa.delivery.App
import city.raketa.delivery.AppConstants.BROADCAST_STATE
import city.raketa.delivery.AppConstants.BROADCAST_STATE_EXTRA_STATE
import city.raketa.delivery.domain.orders.objects.ActiveOrder
import city.raketa.delivery.domain.orders.objects.KaspiQR
import city.raketa.delivery.domain.orders.usecases.GetActiveOrdersUseCase
import city.raketa.delivery.domain.orders.usecases.GetKaspiQRUseCase
import city.raketa.delivery.domain.orders.usecases.RequestPayByLinkUseCase
import city.raketa.delivery.domain.orders.usecases.UpdateActiveOrderStateUseCase
import city.raketa.delivery.domain.orders.usecases.VerifySmsCodeUseCase
import city.raketa.delivery.domain.prefs.PreferencesRepository
import city.raketa.delivery.domain.user.objects.Center
import city.raketa.delivery.domain.user.objects.Navigator
import city.raketa.delivery.domain.user.objects.State
import city.raketa.delivery.domain.user.usecases.GetUserStateUseCase

import io.reactivex.observers.DisposableObserver

import javax.inject.Inject

class ActiveOrdersPresenter @Inject constructor(
        private val getUserStateUseCase: GetUserStateUseCase,
        private val getActiveOrdersUseCase: GetActiveOrdersUseCase,
        private val requestPayByLinkUseCase: RequestPayByLinkUseCase,
        private val verifySmsCodeUseCase: VerifySmsCodeUseCase,
        private val getKaspiQRUseCase: GetKaspiQRUseCase,
        private val updateActiveOrderStateUseCase: UpdateActiveOrderStateUseCase,
        private val preferencesRepository: PreferencesRepository
) : ActiveOrdersContract.Presenter {

    /**
     * Null while no view is attached; all view calls in this class use ?. so they do nothing in
     * that case.
     */
    private var view: ActiveOrdersContract.View? = null

    companion object {
        /**
         * 300000 ms is 5 × 60 × 1000; acceptOrder, verifySmsCode and updateOrderState compare the
         * time since the last stored location update against it.
         */
        const val LOCATION_EXPIRATION_TIME = 300000 // 5 min
    }

    override fun attachView(view: ActiveOrdersContract.View) {
        this.view = view
    }

    override fun detachView() {
        this.view = null
        // After the view is dropped, clear is called on all six use cases.
        getUserStateUseCase.clear()
        getActiveOrdersUseCase.clear()
        requestPayByLinkUseCase.clear()
        verifySmsCodeUseCase.clear()
        getKaspiQRUseCase.clear()
        updateActiveOrderStateUseCase.clear()
    }

    override fun getUserState() {
        getUserStateUseCase.execute(object : DisposableObserver<State>() {
            override fun onStart() {}
            override fun onNext(t: State) {
                // A non-null center shows the navigate-to-center action, otherwise it is hidden;
                // when view is null the let yields null, so the run branch also runs, but it is a
                // no-op for the same reason.
                t.center?.let { view?.showNavigateToCenter(it) } ?: run { view?.hideNavigateToCenter() }
                t.state?.let {
                    // Only a non-null state string is broadcast; a state without it still updates
                    // the center action above.
                    broadcastUserState(it)
                }

            }

            override fun onError(e: Throwable) {
                view?.hideNavigateToCenter()
            }

            override fun onComplete() {}

        })
    }

    /**
     * Sends an Intent with action BROADCAST_STATE and the state as an extra through
     * LocalBroadcastManager, so only receivers registered in this app's process get it.
     */
    private fun broadcastUserState(state: String) {
        App.app.let {
            val broadcastIntent = Intent(BROADCAST_STATE).apply {
                putExtra(BROADCAST_STATE_EXTRA_STATE, state)
            }
            LocalBroadcastManager.getInstance(it.applicationContext).sendBroadcast(broadcastIntent)
        }
    }

    override fun navigateToCenter(center: Center) {
        center.coordinates?.let {
            val preferredNavigator = preferencesRepository.getPreferredNavigator()
            // The pair's first value is passed as the latitude and its second as the longitude,
            // both as text; nothing happens when coordinates are null.
            view?.navigateToPoint(it.first.toString(), it.second.toString(), preferredNavigator)
        }
    }

    /**
     * An empty list shows the empty state instead of an empty list; the loader started in onStart
     * is hidden only in onComplete or onError.
     */
    override fun getActiveOrders() = getActiveOrdersUseCase.execute(object : DisposableObserver<List<ActiveOrder>>() {
        override fun onStart() {
            view?.showActiveOrdersLoader()
        }

        override fun onNext(t: List<ActiveOrder>) {
            if (t.isEmpty()) view?.showActiveOrdersEmpty()
            else
                view?.setActiveOrders(t)

        }

        override fun onError(e: Throwable) {
            view?.hideActiveOrdersLoader()
            view?.showActiveOrdersError(e)
        }

        override fun onComplete() {
            view?.hideActiveOrdersLoader()
        }
    })

    override fun acceptOrder(activeOrder: ActiveOrder) {

        val lastKnownLocation = preferencesRepository.getLastKnownLocation()
        val lastLocationUpdateTime = preferencesRepository.getLastLocationUpdateTime()

        // The location check comes before the age check, so a missing location reports "undefined"
        // even if the stored time is also old.
        if (lastKnownLocation == null) {
            view?.showLocationUndefinedError()
            return
        }

        // Example: an update at 1,000,000 ms checked at 1,300,001 ms gives 300,001 > 300,000,
        // which is obsolete; a difference of exactly 300,000 still passes.
        if (System.currentTimeMillis() - lastLocationUpdateTime > LOCATION_EXPIRATION_TIME) {
            view?.showLocationObsoleteError()
            return
        }

        // The order id is passed as text together with the target state "accepted" and the stored
        // coordinates; setData must come before execute.
        updateActiveOrderStateUseCase.setData(activeOrder.id.toString(), "accepted", lastKnownLocation.latitude.toString(), lastKnownLocation.longitude.toString())
        updateActiveOrderStateUseCase.execute(object : DisposableObserver<ActiveOrder>() {
            override fun onStart() {
                view?.showOrderLoader(activeOrder)
            }

            override fun onNext(t: ActiveOrder) {
                // Only the state from the server response is copied into the local order; its
                // other fields stay as they were.
                view?.updateOrder(activeOrder.copy(state = t.state))
            }

            override fun onError(e: Throwable) {
                view?.hideOrderLoader(activeOrder)
                view?.showActiveOrdersError(e)
            }

            override fun onComplete() {
                view?.hideOrderLoader(activeOrder)
            }
        })
    }

    override fun cancelOrder(activeOrder: ActiveOrder) {
        // Cancelling skips both location checks; with no stored location a new Location is used,
        // whose latitude and longitude are 0.0.
        val lastKnownLocation = preferencesRepository.getLastKnownLocation() ?: Location("")
        updateActiveOrderStateUseCase.setData(activeOrder.id.toString(), "should_be_reassigned", lastKnownLocation.latitude.toString(), lastKnownLocation.longitude.toString())
        updateActiveOrderStateUseCase.execute(object : DisposableObserver<ActiveOrder>() {
            override fun onStart() {view?.showOrderLoader(activeOrder)}
            // On success the whole list is reloaded through getActiveOrders, which runs its own
            // use case and list loader, instead of updating just this order.
            override fun onNext(t: ActiveOrder) = getActiveOrders()
            override fun onError(e: Throwable) {
                view?.hideOrderLoader(activeOrder)
                view?.showActiveOrdersError(e)
            }
            override fun onComplete() { view?.hideOrderLoader(activeOrder) }
        })
    }

    override fun checkForCheckList(activeOrder: ActiveOrder) {
        // A null items list counts as empty, so the checklist is shown only for a non-empty list
        // in state "awaited_in_restaurant"; for example, items present in state "picked_up"
        // reports not required.
        val checkList = activeOrder.items?.isNotEmpty() == true
        val awaitedState = activeOrder.state == "awaited_in_restaurant"
        if (checkList && awaitedState) view?.showCheckList(activeOrder)
        else view?.onCheckListNotRequired(activeOrder)

    }

    override fun checkIfPaymentTypeSelectionRequired(activeOrder: ActiveOrder) {
        val orderTotalAmount = activeOrder.amountFromClient
        val availablePaymentTypes = activeOrder.paymentTypes
        // A null or zero-or-less amount counts as unknown, so no payment choice is offered.
        val orderTotalAmountKnown = orderTotalAmount != null && orderTotalAmount > 0
        // At least one of the four handled payment type strings must be present; a non-null list
        // holding only other values counts as undefined.
        val paymentTypesDefined = availablePaymentTypes != null && with(availablePaymentTypes) {
            contains("tap_to_phone") || contains("pay_by_kaspi_qr") || contains("pay_by_link") || contains("cash")
        }
        val resultNotSelected = activeOrder.selectedPaymentType == null
        // The client counts as reached only in state "arrived_to_client" and only when
        // orderReturnSeemsToBeRequested is false.
        val clientReached = activeOrder.state == "arrived_to_client" && !activeOrder.orderReturnSeemsToBeRequested()

        // All four conditions must hold: for example, amount 500, types containing "cash", no
        // selected type and state "arrived_to_client" shows the selector; any selected type skips
        // it.
        if (orderTotalAmountKnown && paymentTypesDefined && resultNotSelected && clientReached) {
            view?.showPaymentTypes(activeOrder)
        } else {
            view?.onPaymentTypesSelectionNotRequired(activeOrder)
        }
    }

    override fun showPaymentTypes(activeOrder: ActiveOrder) {
        view?.showPaymentTypes(activeOrder)
    }

    override fun launchPaymentFlow(activeOrder: ActiveOrder) {
        // A null or unrecognised selected type falls through the when without any action; "cash"
        // has no branch here.
        when (activeOrder.selectedPaymentType) {
            "tap_to_phone" -> view?.showTapToPhone(activeOrder)
            "pay_by_link" -> view?.showPayByLink(activeOrder)
            "pay_by_kaspi_qr" -> getKaspiQR(activeOrder)
        }
    }

    override fun requestPayByLink(activeOrder: ActiveOrder, amount: Int) {
        // id!! throws before the use case starts if the order has no id.
        requestPayByLinkUseCase.setData(activeOrder.id!!, amount)
        requestPayByLinkUseCase.execute(object : DisposableObserver<Unit>() {
            override fun onStart() {
                view?.showOrderLoader(activeOrder)
                view?.showPayByLinkLoader()
            }

            // The view is told the link was requested here, while both loaders are hidden only in
            // onComplete or onError.
            override fun onNext(t: Unit) {
                view?.onPayByLinkRequested(activeOrder)

            }

            override fun onError(e: Throwable) {
                view?.hideOrderLoader(activeOrder)
                view?.hidePayByLinkLoader()
                view?.showPayByLinkError(e)
            }

            override fun onComplete() {
                view?.hideOrderLoader(activeOrder)
                view?.hidePayByLinkLoader()
            }

        })
    }

    /**
     * No setData call is made here; the order is only passed on to the view with the QR result,
     * and the list loader is used instead of the per-order loader.
     */
    override fun getKaspiQR(activeOrder: ActiveOrder) = getKaspiQRUseCase.execute(object : DisposableObserver<KaspiQR>() {
        override fun onStart() {
            view?.showActiveOrdersLoader()
        }

        override fun onNext(t: KaspiQR) {
            view?.showPayByKaspiQR(activeOrder, t)
        }

        override fun onError(e: Throwable) {
            view?.hideActiveOrdersLoader()
            view?.showActiveOrdersError(e)
        }

        override fun onComplete() {
            view?.hideActiveOrdersLoader()
        }
    })

    override fun checkForSmsVerification(activeOrder: ActiveOrder) {
        val verificationRequired = activeOrder.whenSmsVerificationRequired
        // A null list of states means no verification; otherwise verification is required when
        // that list contains the order's current state.
        val checkPassed = verificationRequired?.contains(activeOrder.state) ?: false
        if (checkPassed) view?.showSmsVerification(activeOrder)
        else view?.onSmsVerificationNotRequired(activeOrder)
    }

    override fun verifySmsCode(activeOrder: ActiveOrder, code: String) {

        val lastLocationUpdateTime = preferencesRepository.getLastLocationUpdateTime()
        val lastKnownLocation = preferencesRepository.getLastKnownLocation()

        // The same location presence and five-minute age checks as in acceptOrder run before any
        // phone is chosen.
        if (lastKnownLocation == null) {
            view?.showLocationUndefinedError()
            return
        }

        if (System.currentTimeMillis() - lastLocationUpdateTime > LOCATION_EXPIRATION_TIME) {
            view?.showLocationObsoleteError()
            return
        }

        // The partner phone is used in the restaurant or when a return seems requested, the client
        // phone on arrival; any other state throws to the caller before the use case runs, and !!
        // throws if the chosen phone is null.
        val phoneToDelivery = if (activeOrder.state == "awaited_in_restaurant" || activeOrder.orderReturnSeemsToBeRequested()) activeOrder.partnerPhone!!
        else if (activeOrder.state == "arrived_to_client") activeOrder.clientPhone!!
        else throw Exception("Wrong state exception: ${activeOrder.state}")

        verifySmsCodeUseCase.setData(activeOrder.id!!, phoneToDelivery, code)
        verifySmsCodeUseCase.execute(object : DisposableObserver<Unit>() {
            override fun onStart() {
                view?.showOrderLoader(activeOrder)
                view?.showSmsVerificationLoader()
            }

            // The dialog is hidden before onSmsVerified, while the loaders are cleared later in
            // onComplete.
            override fun onNext(t: Unit) {
                view?.hideSmsVerification()
                view?.onSmsVerified(activeOrder)
            }

            override fun onError(e: Throwable) {
                view?.hideOrderLoader(activeOrder)
                view?.hideSmsVerificationLoader()
                view?.showSmsVerificationError(e)
            }

            override fun onComplete() {
                view?.hideOrderLoader(activeOrder)
                view?.hideSmsVerificationLoader()
            }
        })
    }

    override fun updateOrderState(activeOrder: ActiveOrder) {

        val lastLocationUpdateTime = preferencesRepository.getLastLocationUpdateTime()
        val lastKnownLocation = preferencesRepository.getLastKnownLocation()
        if (lastKnownLocation == null) {
            view?.showLocationUndefinedError()
            return
        }

        if (System.currentTimeMillis() - lastLocationUpdateTime > LOCATION_EXPIRATION_TIME) {
            view?.showLocationObsoleteError()
            return
        }

        // Each state moves one step forward, and "destination_changed" goes back to
        // "arrived_to_client"; states such as "assigned" or "delivered" throw here, before setData
        // or execute.
        val orderStateNext = when (activeOrder.state) {
            "accepted" -> "awaited_in_restaurant"
            "awaited_in_restaurant" -> "picked_up"
            "picked_up" -> "arrived_to_client"
            "arrived_to_client" -> "delivered"
            "destination_changed" -> "arrived_to_client"
            else -> throw Exception("Wrong state: ${activeOrder.state}")
        }

        updateActiveOrderStateUseCase.setData(activeOrder.id.toString(), orderStateNext, lastKnownLocation.latitude.toString(), lastKnownLocation.longitude.toString())
        updateActiveOrderStateUseCase.execute(object : DisposableObserver<ActiveOrder>() {
            override fun onStart() {
                view?.showOrderLoader(activeOrder)
                // Moving to "delivered" adds the completion loader, dialog and error callbacks on
                // top of the per-order ones.
                if ("delivered" == orderStateNext) view?.showCompleteOrderLoader(activeOrder)
            }

            override fun onNext(t: ActiveOrder) {
                view?.updateOrder(activeOrder.copy(state = t.state))
                if ("delivered" == orderStateNext) view?.showCompleteOrder(activeOrder.copy(state = t.state))
            }

            override fun onError(e: Throwable) {
                view?.hideOrderLoader(activeOrder)
                view?.showActiveOrdersError(e)
                if ("delivered" == orderStateNext) view?.showCompleteOrderError(activeOrder, e)
            }

            override fun onComplete() {
                view?.hideOrderLoader(activeOrder)
                // Only after a completed move to "delivered" is the list reloaded; other steps
                // update the single order in onNext.
                if ("delivered" == orderStateNext) getActiveOrders()
            }

        })
    }

    override fun navigateToOrderDetails(activeOrder: ActiveOrder) {
        view?.navigateToOrderDetails(activeOrder)
    }

    override fun navigateToNextPoint(activeOrder: ActiveOrder) {
        // The return check is part of the first condition, so a return request targets the pickup
        // point whatever the state; states in neither list do nothing.
        if (activeOrder.state == "assigned" || activeOrder.state == "reassigned" || activeOrder.state == "accepted"
                || activeOrder.state == "awaited_in_restaurant" || activeOrder.orderReturnSeemsToBeRequested()) {
            val latitudeFrom = activeOrder.latitudeFrom
            val longitudeFrom = activeOrder.longitudeFrom

            // Navigation needs both coordinates; if either is null the call is silently skipped.
            if (latitudeFrom != null && longitudeFrom != null) {
                val preferredNavigator = preferencesRepository.getPreferredNavigator()
                view?.navigateToPoint(latitudeFrom, longitudeFrom, preferredNavigator)
            }
        } else if (activeOrder.state == "picked_up" || activeOrder.state == "arrived_to_client"
                || activeOrder.state == "delivered" || activeOrder.state == "destination_changed") {
            val latitudeTo = activeOrder.latitudeTo
            val longitudeTo = activeOrder.longitudeTo

            if (latitudeTo != null && longitudeTo != null) {
                val preferredNavigator = preferencesRepository.getPreferredNavigator()
                view?.navigateToPoint(latitudeTo, longitudeTo, preferredNavigator)
            }
        }
    }

    /**
     * Unlike navigateToNextPoint, this always targets the destination, whatever the order's state.
     */
    override fun navigateToDeliveryPoint(activeOrder: ActiveOrder) {
        val latitudeTo = activeOrder.latitudeTo
        val longitudeTo = activeOrder.longitudeTo
        if (latitudeTo != null && longitudeTo != null) {
            val preferredNavigator = preferencesRepository.getPreferredNavigator()
            view?.navigateToPoint(latitudeTo, longitudeTo, preferredNavigator)
        }
    }

    override fun callToNextPoint(activeOrder: ActiveOrder) {
        // Uses the same state split as navigateToNextPoint: partner phone before pickup or on a
        // return request, client phone afterwards, nothing for other states or a null phone.
        if (activeOrder.state == "assigned" || activeOrder.state == "reassigned" || activeOrder.state == "accepted"
                || activeOrder.state == "awaited_in_restaurant" || activeOrder.orderReturnSeemsToBeRequested()) {
            val partnerPhone = activeOrder.partnerPhone
            if (partnerPhone != null) {
                view?.navigateToDialer(partnerPhone)
            }
        } else if (activeOrder.state == "picked_up" || activeOrder.state == "arrived_to_client"
                || activeOrder.state == "delivered" || activeOrder.state == "destination_changed") {
            val clientPhone = activeOrder.clientPhone
            if (clientPhone != null) {
                view?.navigateToDialer(clientPhone)
            }
        }
    }

    override fun setPreferredNavigator(navigator: Navigator) {
        // Stored for later navigation calls, which read it back with getPreferredNavigator each
        // time.
        preferencesRepository.setPreferredNavigator(navigator)
    }

}
