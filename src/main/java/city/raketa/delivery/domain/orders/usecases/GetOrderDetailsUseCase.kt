/*
 * Loads the details of one order from OrdersRepository by its id. setData stores the id and
 * createObservable passes it on, so setData has to be called before createObservable.
 */
package city.raketa.delivery.domain.orders.usecases

import city.raketa.delivery.domain.BaseUseCase
import city.raketa.delivery.domain.orders.OrdersRepository
import city.raketa.delivery.domain.orders.objects.OrderDetails
import io.reactivex.Observable
import io.reactivex.Scheduler
import javax.inject.Inject
import javax.inject.Named

class GetOrderDetailsUseCase @Inject constructor(@Named("executor_thread") executorThread: Scheduler,
                                                 @Named("ui_thread") uiThread: Scheduler,
                                                 private val ordersRepository: OrdersRepository) :
        BaseUseCase<OrderDetails>(executorThread, uiThread) {
    /**
     * Because this is lateinit, reading it in createObservable before setData throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var orderId: String

    fun setData(orderId: String) {
        this.orderId = orderId
    }

    override fun createObservable(): Observable<OrderDetails> {
        return ordersRepository.getOrderDetails(orderId)
    }
}
