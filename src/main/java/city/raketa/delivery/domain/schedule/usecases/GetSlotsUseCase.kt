/*
 * Fetches slots for one hub on one day. setData must run before createObservable: day is lateinit
 * and throws if unset, while hubId silently stays 0.
 */
package city.raketa.delivery.domain.schedule.usecases

import city.raketa.delivery.domain.BaseUseCase
import city.raketa.delivery.domain.schedule.ScheduleRepository
import city.raketa.delivery.domain.schedule.objects.Slot
import io.reactivex.Observable
import io.reactivex.Scheduler
import javax.inject.Inject
import javax.inject.Named

class GetSlotsUseCase @Inject constructor(
 @Named("executor_thread") executorThread: Scheduler,
 @Named("ui_thread") uiThread: Scheduler,
 private val scheduleRepository: ScheduleRepository
) : BaseUseCase<List<Slot>>(executorThread, uiThread) {

 private var hubId = 0
 private lateinit var day: String

 override fun createObservable(): Observable<List<Slot>> =
  scheduleRepository.getSlots(hubId, day)

 /**
  * Overwrites both fields together, so the latest call decides the next request.
  */
 fun setData(hubId: Int, day: String) {
  this.hubId = hubId
  this.day = day
 }
}
