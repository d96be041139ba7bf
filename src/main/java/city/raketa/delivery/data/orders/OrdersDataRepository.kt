/*
 * Serves orders data by calling the network API, one method per remote operation. Each method
 * follows the same path: build any request map, call the API, then, in the Observable's map,
 * require a successful response with a non-null body. Calls that return data convert the body
 * through OrdersMapper, while confirmation calls return Unit and drop the body. Anything else is
 * thrown as ApiResponseException and reaches subscribers as an error.
 */
package city.raketa.delivery.data.orders

import city.raketa.delivery.data.api.Api
import city.raketa.delivery.data.api.exceptions.ApiResponseException
import city.raketa.delivery.domain.Paging
import city.raketa.delivery.domain.orders.OrdersRepository
import city.raketa.delivery.domain.orders.objects.ActiveOrder
import city.raketa.delivery.domain.orders.objects.ArchivedOrder
import city.raketa.delivery.domain.orders.objects.KaspiQR
import city.raketa.delivery.domain.orders.objects.OrderDetails
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OrdersDataRepository @Inject constructor(
    private val api: Api,
    private val ordersMapper: OrdersMapper
) : OrdersRepository {

    override fun getActiveOrders(): Observable<List<ActiveOrder>> =
        api.getActiveOrders()
            .map { response ->
                when {
                    // Duplicates are removed before sorting, keeping the first order seen for each
                    // id; for example, ids [5, 7, 5] become [5, 7].
                    response.isSuccessful && response.body() != null ->
                        ordersMapper.mapActiveOrders(response.body()!!)
                            // remove duplicate orders by id
                            .distinctBy { it.id }
                            // show assigned orders higher than others
                            .sortedWith { lhs, rhs ->
                                val lhsIsAssigned =
                                    lhs.state == "assigned" || lhs.state == "reassigned"
                                val rhsIsAssigned =
                                    rhs.state == "assigned" || rhs.state == "reassigned"
                                when {
                                    // Returns negative when only lhs is assigned and positive when
                                    // only rhs is, while same-group orders compare equal. Because
                                    // sortedWith is stable, those keep the server's order; for
                                    // example, states [new, assigned, done, reassigned] sort to
                                    // [assigned, reassigned, new, done].
                                    lhsIsAssigned != rhsIsAssigned ->
                                        if (lhsIsAssigned) -1 else 1
                                    else -> 0
                                }
                            }
                    else -> throw ApiResponseException(response)
                }
            }

    /**
     * The id goes both in the path and in the body under the key random, and the coordinates are
     * passed on as strings unchanged.
     */
    override fun updateActiveOrderState(
        id: String,
        state: String,
        latitude: String,
        longitude: String
    ): Observable<ActiveOrder> =
        mapOf(
            "random" to id,
            "state" to state,
            "latitude" to latitude,
            "longitude" to longitude
        )
            .let { api.updateActiveOrderState(id, it) }
            .map { response ->
                when {
                    // This response holds a single updated order, mapped alone rather than as a
                    // list.
                    response.isSuccessful && response.body() != null ->
                        ordersMapper.mapActiveOrder(response.body()!!)
                    else -> throw ApiResponseException(response)
                }
            }

    /**
     * The amount is the only body field, and the body that comes back is required but otherwise
     * discarded.
     */
    override fun requestPayByLink(orderId: Int, amount: Int): Observable<Unit> =
        api.requestPayByLink(orderId, mapOf("amount" to amount))
            .map { response ->
                if (response.isSuccessful && response.body() != null) Unit
                else throw ApiResponseException(response)
            }

    override fun getKaspiQR(): Observable<KaspiQR> =
        api.getKaspiQR()
            .map { response ->
                when {
                    response.isSuccessful && response.body() != null ->
                        ordersMapper.mapKaspiQR(response.body()!!)
                    else -> throw ApiResponseException(response)
                }
            }

    /**
     * The code and phone number go in the body, keyed sms_code and phone_number, for the order id
     * given separately.
     */
    override fun verifySMSCode(orderId: Int, phoneNumber: String, smsCode: String): Observable<Unit> =
        api.verifySMSCode(orderId, mapOf("sms_code" to smsCode, "phone_number" to phoneNumber))
            .map { response ->
                if (response.isSuccessful && response.body() != null) Unit
                else throw ApiResponseException(response)
            }

    /**
     * The page number is passed through unchanged, and the mapper builds the Paging result from
     * the response body.
     */
    override fun getArchivedOrders(page: Int): Observable<Paging<ArchivedOrder>> =
        api.getArchivedOrders(page)
            .map { response ->
                if (response.isSuccessful && response.body() != null)
                    ordersMapper.mapArchivedOrders(response.body()!!)
                else throw ApiResponseException(response)
            }

    /**
     * This order id is a String, unlike the Int ids of the payment calls, and is handed to the API
     * as is.
     */
    override fun getOrderDetails(orderId: String): Observable<OrderDetails> =
        api.getOrderDetails(orderId)
            .map { response ->
                when {
                    response.isSuccessful && response.body() != null ->
                        ordersMapper.mapOrderDetails(response.body()!!)
                    else -> throw ApiResponseException(response)
                }
            }
}
