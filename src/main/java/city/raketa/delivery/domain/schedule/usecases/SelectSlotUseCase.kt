/*
 * Wraps the repository's select-slot call in the same way as the cancel use case. setData stores
 * the slot id that createObservable passes on each time it runs, and 0 is sent if setData was
 * never called.
 */
package city.raketa.delivery.domain.schedule.usecases

import city.raketa.delivery.domain.BaseUseCase
import city.raketa.delivery.domain.schedule.ScheduleRepository
import io.reactivex.Observable
import io.reactivex.Scheduler
import javax.inject.Inject
import javax.inject.Named

class SelectSlotUseCase @Inject constructor(
 @Named("executor_thread") executorThread: Scheduler,
 @Named("ui_thread") uiThread: Scheduler,
 private val scheduleRepository: ScheduleRepository
) : BaseUseCase<Unit>(executorThread, uiThread) {

 private var slotId: Int = 0

 override fun createObservable(): Observable<Unit> =
  scheduleRepository.selectSlot(slotId)

 fun setData(slotId: Int) {
  this.slotId = slotId
 }
}
