/*
 * Wraps the repository's cancel-slot call as a use case. setData must store the slot id before the
 * observable is built, because createObservable reads the field each time it runs.
 */
package city.raketa.delivery.domain.schedule.usecases

import city.raketa.delivery.domain.BaseUseCase
import city.raketa.delivery.domain.schedule.ScheduleRepository
import io.reactivex.Observable
import io.reactivex.Scheduler
import javax.inject.Inject
import javax.inject.Named

class CancelSlotUseCase @Inject constructor(
 @Named("executor_thread") executorThread: Scheduler,
 @Named("ui_thread") uiThread: Scheduler,
 private val scheduleRepository: ScheduleRepository
) : BaseUseCase<Unit>(executorThread, uiThread) {

 /**
  * Stays 0 if setData was never called, and 0 is then sent to the repository.
  */
 private var slotId: Int = 0

 override fun createObservable(): Observable<Unit> =
  scheduleRepository.cancelSlot(slotId)

 fun setData(slotId: Int) {
  this.slotId = slotId
 }
}
