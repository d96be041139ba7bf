package city.raketa.delivery.domain.orders.usecases

import city.raketa.delivery.domain.BaseUseCase
import city.raketa.delivery.domain.orders.OrdersRepository
import city.raketa.delivery.domain.orders.objects.KaspiQR
import io.reactivex.Observable
import io.reactivex.Scheduler
import javax.inject.Inject
import javax.inject.Named

class GetKaspiQRUseCase @Inject constructor(@Named("executor_thread") executorThread: Scheduler,
                                            @Named("ui_thread") uiThread: Scheduler,
                                            private val ordersRepository: OrdersRepository) :
        BaseUseCase<KaspiQR>(executorThread, uiThread) {

    /**
     * Takes no input; each call reads ordersRepository.getKaspiQR() again, so the result is whatever
     * that call returns at that time.
     */
    override fun createObservable(): Observable<KaspiQR> {
        return ordersRepository.getKaspiQR()
    }
}
