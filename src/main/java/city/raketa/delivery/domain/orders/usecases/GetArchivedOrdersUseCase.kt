/*
 * Asks OrdersRepository for one page of archived orders, wrapped in Paging. setData stores the
 * page number and createObservable reads it, so the order of those two calls decides which page is
 * requested.
 */
package city.raketa.delivery.domain.orders.usecases

import city.raketa.delivery.domain.BaseUseCase
import city.raketa.delivery.domain.Paging
import city.raketa.delivery.domain.orders.OrdersRepository
import city.raketa.delivery.domain.orders.objects.ArchivedOrder
import io.reactivex.Observable
import io.reactivex.Scheduler
import javax.inject.Inject
import javax.inject.Named

class GetArchivedOrdersUseCase @Inject constructor(@Named("executor_thread") executorThread: Scheduler,
                                                   @Named("ui_thread") uiThread: Scheduler,
                                                   private val ordersRepository: OrdersRepository) :
        BaseUseCase<Paging<ArchivedOrder>>(executorThread, uiThread) {
    /**
     * Starts at 0, so a call made without setData requests page 0.
     */
    private var page: Int = 0

    fun setData(page: Int) {
        this.page = page
    }

    override fun createObservable(): Observable<Paging<ArchivedOrder>> {
        return ordersRepository.getArchivedOrders(page)
    }
}
