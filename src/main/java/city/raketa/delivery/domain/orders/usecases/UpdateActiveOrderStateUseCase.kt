/*
 * Sends a new state for an active order to OrdersRepository, with latitude and longitude as
 * strings, and emits the updated ActiveOrder. setData must store all four values before
 * createObservable, which reads them when it is called.
 */
package city.raketa.delivery.domain.orders.usecases

import city.raketa.delivery.domain.BaseUseCase
import city.raketa.delivery.domain.orders.OrdersRepository
import city.raketa.delivery.domain.orders.objects.ActiveOrder
import io.reactivex.Observable
import io.reactivex.Scheduler
import javax.inject.Inject
import javax.inject.Named

class UpdateActiveOrderStateUseCase @Inject constructor(@Named("executor_thread") executorThread: Scheduler,
                                                        @Named("ui_thread") uiThread: Scheduler,
                                                        private val ordersRepository: OrdersRepository) :
        BaseUseCase<ActiveOrder>(executorThread, uiThread) {
    /**
     * All four fields are lateinit, so createObservable throws
     * UninitializedPropertyAccessException if setData has not run.
     */
    private lateinit var id: String
    private lateinit var state: String
    private lateinit var latitude: String
    private lateinit var longitude: String

    fun setData(id: String, state: String, latitude: String, longitude: String) {
        this.id = id
        this.state = state
        this.latitude = latitude
        this.longitude = longitude
    }

    override fun createObservable(): Observable<ActiveOrder> {
        return ordersRepository.updateActiveOrderState(id, state, latitude, longitude)
    }

}
