/*
 * Passes an order id, a phone number and an SMS code to OrdersRepository.verifySMSCode and emits
 * Unit. setData stores the three values that createObservable reads when it is called.
 */
package city.raketa.delivery.domain.orders.usecases

import city.raketa.delivery.domain.BaseUseCase
import city.raketa.delivery.domain.orders.OrdersRepository
import io.reactivex.Observable
import io.reactivex.Scheduler
import javax.inject.Inject
import javax.inject.Named

class VerifySmsCodeUseCase @Inject constructor(@Named("executor_thread") executorThread: Scheduler,
                                               @Named("ui_thread") uiThread: Scheduler,
                                               private val ordersRepository: OrdersRepository) :
        BaseUseCase<Unit>(executorThread, uiThread) {
    /**
     * orderId defaults to 0, but phoneNumber and smsCode are lateinit, so createObservable throws
     * UninitializedPropertyAccessException unless setData ran first.
     */
    private var orderId: Int = 0
    private lateinit var phoneNumber: String
    private lateinit var smsCode: String

    fun setData(orderId: Int, phoneNumber: String, smsCode: String) {
        this.orderId = orderId
        this.phoneNumber = phoneNumber
        this.smsCode = smsCode
    }

    override fun createObservable(): Observable<Unit> {
        return ordersRepository.verifySMSCode(orderId, phoneNumber, smsCode)
    }
}
