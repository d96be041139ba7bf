package city.raketa.delivery.domain.orders.usecases

import city.raketa.delivery.domain.BaseUseCase
import city.raketa.delivery.domain.orders.OrdersRepository
import city.raketa.delivery.domain.orders.objects.ActiveOrder
import io.reactivex.Observable
import io.reactivex.Scheduler
import javax.inject.Inject
import javax.inject.Named

class GetActiveOrdersUseCase @Inject constructor(@Named("executor_thread") executorThread: Scheduler,
                                                     @Named("ui_thread") uiThread: Scheduler,
                                                     private val ordersRepository: OrdersRepository) :
        BaseUseCase<List<ActiveOrder>>(executorThread, uiThread) {

    /**
     * Calls ordersRepository.getActiveOrders() each time, so whatever it returns at that
     * moment is used; nothing needs to be set first.
     */
    override fun createObservable(): Observable<List<ActiveOrder>> {
        return ordersRepository.getActiveOrders()
    }
}
