/*
 * Declares the order operations that use cases depend on: listing active orders and updating their
 * state with coordinates, paged archive loading, payment link and SMS verification, order details
 * and a KaspiQR fetch.
 */
package city.raketa.delivery.domain.orders

import city.raketa.delivery.domain.Paging
import city.raketa.delivery.domain.orders.objects.ActiveOrder
import city.raketa.delivery.domain.orders.objects.ArchivedOrder
import city.raketa.delivery.domain.orders.objects.KaspiQR
import city.raketa.delivery.domain.orders.objects.OrderDetails
import io.reactivex.Observable

interface OrdersRepository {

    fun getActiveOrders(): Observable<List<ActiveOrder>>
    /**
     * The coordinates are passed as strings, not numbers, together with the new state.
     */
    fun updateActiveOrderState(id: String, state: String, latitude: String, longitude: String): Observable<ActiveOrder>
    /**
     * The page argument selects which Paging page to load.
     */
    fun getArchivedOrders(page: Int): Observable<Paging<ArchivedOrder>>
    fun requestPayByLink(orderId: Int, amount: Int): Observable<Unit>
    fun verifySMSCode(orderId: Int, phoneNumber: String, smsCode: String): Observable<Unit>
    fun getOrderDetails(orderId: String): Observable<OrderDetails>
    fun getKaspiQR(): Observable<KaspiQR>

}
