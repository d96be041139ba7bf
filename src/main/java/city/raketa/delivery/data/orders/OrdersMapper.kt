/*
 * Converts the network-layer order entities into domain objects. There is one public entry point
 * for each kind of response: lists of active orders, paged archived orders, order details and the
 * QR payment image. Each order converter passes nested parts to private helpers for couriers,
 * items, phones and distances, and items in turn pass their additions and modifications to helpers
 * of their own. The class keeps no fields, so one injected instance can be shared and its methods
 * called in any order. Amount and distance strings are parsed and rounded to whole numbers, and
 * client and partner phones are prefixed, while most other fields are copied unchanged.
 */
package city.raketa.delivery.data.orders

import city.raketa.delivery.data.PagingEntity
import city.raketa.delivery.data.orders.entities.ActiveOrderEntity
import city.raketa.delivery.data.orders.entities.AdditionEntity
import city.raketa.delivery.data.orders.entities.ArchivedOrderEntity
import city.raketa.delivery.data.orders.entities.CourierEntity
import city.raketa.delivery.data.orders.entities.ItemEntity
import city.raketa.delivery.data.orders.entities.KaspiQREntity
import city.raketa.delivery.data.orders.entities.ModificationEntity
import city.raketa.delivery.data.orders.entities.OrderDetailsEntity
import city.raketa.delivery.domain.Paging
import city.raketa.delivery.domain.orders.objects.ActiveOrder
import city.raketa.delivery.domain.orders.objects.Addition
import city.raketa.delivery.domain.orders.objects.ArchivedOrder
import city.raketa.delivery.domain.orders.objects.Courier
import city.raketa.delivery.domain.orders.objects.Item
import city.raketa.delivery.domain.orders.objects.KaspiQR
import city.raketa.delivery.domain.orders.objects.Modification
import city.raketa.delivery.domain.orders.objects.OrderDetails

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.math.roundToInt

/**
 * Being a singleton shares no mutable state, because the mapper has no fields.
 */
@Singleton
class OrdersMapper @Inject constructor() {

    /**
     * Keeps the input order and size, and an empty input gives an empty list.
     */
    fun mapActiveOrders(activeOrdersEntity: List<ActiveOrderEntity>): List<ActiveOrder> {
        return activeOrdersEntity.map { mapActiveOrder(it) }
    }

    fun mapActiveOrder(activeOrderEntity: ActiveOrderEntity): ActiveOrder {
        return ActiveOrder(
            id = activeOrderEntity.id,
            willBeReadyAt = activeOrderEntity.willBeReadyAt,
            courier = activeOrderEntity.courier?.let { mapCourier(it) },
            createdAt = activeOrderEntity.createdAt,
            startedAt = activeOrderEntity.startedAt,
            endedAt = activeOrderEntity.endedAt,
            vendorAddressComment = activeOrderEntity.vendorAddressComment,
            deliveryAddressComment = activeOrderEntity.deliveryAddressComment,
            latitudeFrom = activeOrderEntity.latitudeFrom,
            longitudeFrom = activeOrderEntity.longitudeFrom,
            latitudeTo = activeOrderEntity.latitudeTo,
            longitudeTo = activeOrderEntity.longitudeTo,
            state = activeOrderEntity.state,
            hub = activeOrderEntity.hub,
            addressFrom = activeOrderEntity.addressFrom,
            addressTo = activeOrderEntity.addressTo,
            amountFromClient = activeOrderEntity.amountFromClient?.toDoubleOrNull()?.roundToInt(),
            amountToPartner = activeOrderEntity.amountToPartner?.toDoubleOrNull()?.roundToInt(),
            totalPrice = activeOrderEntity.totalPrice,
            paymentType = activeOrderEntity.paymentType,
            paymentTypes = activeOrderEntity.paymentTypes,
            clientOrderCode = activeOrderEntity.clientOrderCode,
            comment = activeOrderEntity.comment,
            clientName = activeOrderEntity.clientName,
            clientPhone = mapPhone(activeOrderEntity.clientPhone),
            partnerName = activeOrderEntity.partnerName,
            partnerPhone = mapPhone(activeOrderEntity.partnerPhone),
            atClient = activeOrderEntity.atClient,
            atPartner = activeOrderEntity.atPartner,
            whenSmsVerificationRequired = activeOrderEntity.whenSmsVerificationRequired,
            items = activeOrderEntity.items?.map { mapItem(it) },
            vendorDistance = mapDistance(activeOrderEntity.vendorDistance),
            clientDistance = mapDistance(activeOrderEntity.clientDistance)
        )
    }

    /**
     * This is the only public route into mapArchivedOrder, so archived orders are always converted
     * as a page rather than one by one.
     */
    fun mapArchivedOrders(pagingEntity: PagingEntity<ArchivedOrderEntity>): Paging<ArchivedOrder> {
        // A null results list becomes an empty list, so callers can iterate without a null check.
        // A missing count becomes 0, and the page links are copied unchanged.
        return Paging(
            count = pagingEntity.countValue,
            next = pagingEntity.nextPage,
            previous = pagingEntity.previousPage,
            results = pagingEntity.results?.map { mapArchivedOrder(it) } ?: emptyList()
        )
    }

    /**
     * Archived orders get no items or distances. The amount rounding and phone prefixing match
     * mapActiveOrder field for field, so a change to one conversion usually needs the same change
     * in the other.
     */
    private fun mapArchivedOrder(archivedOrderEntity: ArchivedOrderEntity): ArchivedOrder {
        return ArchivedOrder(
            id = archivedOrderEntity.id,
            willBeReadyAt = archivedOrderEntity.willBeReadyAt,
            courier = archivedOrderEntity.courier?.let { mapCourier(it) },
            createdAt = archivedOrderEntity.createdAt,
            startedAt = archivedOrderEntity.startedAt,
            endedAt = archivedOrderEntity.endedAt,
            vendorAddressComment = archivedOrderEntity.vendorAddressComment,
            deliveryAddressComment = archivedOrderEntity.deliveryAddressComment,
            latitudeFrom = archivedOrderEntity.latitudeFrom,
            longitudeFrom = archivedOrderEntity.longitudeFrom,
            latitudeTo = archivedOrderEntity.latitudeTo,
            longitudeTo = archivedOrderEntity.longitudeTo,
            state = archivedOrderEntity.state,
            hub = archivedOrderEntity.hub,
            addressFrom = archivedOrderEntity.addressFrom,
            addressTo = archivedOrderEntity.addressTo,
            amountFromClient = archivedOrderEntity.amountFromClient?.toDoubleOrNull()?.roundToInt(),
            amountToPartner = archivedOrderEntity.amountToPartner?.toDoubleOrNull()?.roundToInt(),
            totalPrice = archivedOrderEntity.totalPrice,
            paymentType = archivedOrderEntity.paymentType,
            paymentTypes = archivedOrderEntity.paymentTypes,
            clientOrderCode = archivedOrderEntity.clientOrderCode,
            comment = archivedOrderEntity.comment,
            clientName = archivedOrderEntity.clientName,
            clientPhone = mapPhone(archivedOrderEntity.clientPhone),
            partnerName = archivedOrderEntity.partnerName,
            partnerPhone = mapPhone(archivedOrderEntity.partnerPhone),
            atClient = archivedOrderEntity.atClient,
            atPartner = archivedOrderEntity.atPartner,
            whenSmsVerificationRequired = archivedOrderEntity.whenSmsVerificationRequired
        )
    }

    // Numbers starting with "7" get a leading "+"
    private fun mapPhone(phone: String?): String? {
        // For example, "7123" becomes "+7123", while "+7123" and "8123" start with other
        // characters and come back unchanged. A null phone makes the safe call yield null, and
        // null == true is false, so null is returned as null. An empty string is also returned
        // unchanged.
        return if (phone?.startsWith("7") == true) "+$phone" else phone
    }

    private fun mapDistance(distance: String?): Int? {
        // Rounds to the nearest whole number, with halves going up: "3.6" gives 4, "2.4" gives 2
        // and "2.5" gives 3. A null, blank or non-numeric string gives null.
        return distance?.toDoubleOrNull()?.roundToInt()
    }

    /**
     * The courier phone is copied without mapPhone, so it never gets the "+" prefix that client
     * and partner phones get.
     */
    private fun mapCourier(courierEntity: CourierEntity): Courier {
        return Courier(
            id = courierEntity.id,
            title = courierEntity.title,
            phone = courierEntity.phone
        )
    }

    /**
     * Only the items list is converted here. Prices, change and delivery cost keep the entity's
     * values and types, with no string parsing or rounding, and a null items list stays null.
     */
    fun mapOrderDetails(orderDetailsEntity: OrderDetailsEntity): OrderDetails {
        return OrderDetails(
            id = orderDetailsEntity.id,
            comment = orderDetailsEntity.comment,
            totalPrice = orderDetailsEntity.totalPrice,
            isPaid = orderDetailsEntity.isPaid,
            changeFrom = orderDetailsEntity.changeFrom,
            deliveryCost = orderDetailsEntity.deliveryCost,
            paymentType = orderDetailsEntity.paymentType,
            items = orderDetailsEntity.items?.map { mapItem(it) }
        )
    }

    /**
     * Additions and modifications are mapped element by element, keeping their order. A null list
     * stays null, while an empty list stays empty.
     */
    private fun mapItem(itemEntity: ItemEntity): Item {
        return Item(
            count = itemEntity.count,
            price = itemEntity.price,
            totalPrice = itemEntity.totalPrice,
            title = itemEntity.title,
            additions = itemEntity.additions?.map { mapAddition(it) },
            modifications = itemEntity.modifications?.map { mapModification(it) }
        )
    }

    private fun mapAddition(additionEntity: AdditionEntity): Addition {
        return Addition(
            price = additionEntity.price,
            title = additionEntity.title
        )
    }

    /**
     * Count, price and title are copied as they are, so any rounding or formatting of the price
     * happens elsewhere.
     */
    private fun mapModification(modificationEntity: ModificationEntity): Modification {
        return Modification(
            count = modificationEntity.count,
            price = modificationEntity.price,
            title = modificationEntity.title
        )
    }

    /**
     * The image value is passed through untouched, and no decoding or validation happens here.
     */
    fun mapKaspiQR(kaspiQrEntity: KaspiQREntity): KaspiQR {
        return KaspiQR(image = kaspiQrEntity.image)
    }

}
