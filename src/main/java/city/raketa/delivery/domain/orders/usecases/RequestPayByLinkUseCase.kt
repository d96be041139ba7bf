/*
 * Asks OrdersRepository to request payment by link for an order and an amount, and emits Unit.
 * setData stores both values, and createObservable reads them when it is called.
 */
package city.raketa.delivery.domain.orders.usecases

import city.raketa.delivery.domain.BaseUseCase
import city.raketa.delivery.domain.orders.OrdersRepository
import io.reactivex.Observable
import io.reactivex.Scheduler
import javax.inject.Inject
import javax.inject.Named

class RequestPayByLinkUseCase @Inject constructor(@Named("executor_thread") executorThread: Scheduler,
                                                  @Named("ui_thread") uiThread: Scheduler,
                                                  private val ordersRepository: OrdersRepository) :
        BaseUseCase<Unit>(executorThread, uiThread) {
    /**
     * Both fields default to 0, so without setData the request is made with order 0 and amount 0.
     */
    private var orderId: Int = 0
    private var amount: Int = 0

    fun setData(orderId: Int, amount: Int) {
        this.orderId = orderId
        this.amount = amount
    }

    override fun createObservable(): Observable<Unit> {
        return ordersRepository.requestPayByLink(orderId, amount)
    }
}
