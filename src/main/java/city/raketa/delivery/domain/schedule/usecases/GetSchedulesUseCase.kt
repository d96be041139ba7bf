/*
 * Exposes the repository's schedule list as a use case with no parameters, passing the injected
 * executor and UI schedulers to the base class.
 */
package city.raketa.delivery.domain.schedule.usecases

import city.raketa.delivery.domain.BaseUseCase
import city.raketa.delivery.domain.schedule.ScheduleRepository
import city.raketa.delivery.domain.schedule.objects.Schedule
import io.reactivex.Observable
import io.reactivex.Scheduler
import javax.inject.Inject
import javax.inject.Named

class GetSchedulesUseCase @Inject constructor(
 @Named("executor_thread") executorThread: Scheduler,
 @Named("ui_thread") uiThread: Scheduler,
 private val scheduleRepository: ScheduleRepository
) : BaseUseCase<List<Schedule>>(executorThread, uiThread) {

 /**
  * Returns the repository observable as is, with no mapping.
  */
 override fun createObservable(): Observable<List<Schedule>> =
  scheduleRepository.getSchedules()
}
