/*
 * Fetches hubs for a given day from the repository. setData must be called before the observable
 * is created, because day is lateinit and reading it unset throws
 * UninitializedPropertyAccessException.
 */
package city.raketa.delivery.domain.schedule.usecases

import city.raketa.delivery.domain.BaseUseCase
import city.raketa.delivery.domain.schedule.ScheduleRepository
import city.raketa.delivery.domain.schedule.objects.Hub
import io.reactivex.Observable
import io.reactivex.Scheduler
import javax.inject.Inject
import javax.inject.Named

class GetHubsUseCase @Inject constructor(
 @Named("executor_thread") executorThread: Scheduler,
 @Named("ui_thread") uiThread: Scheduler,
 private val scheduleRepository: ScheduleRepository
) : BaseUseCase<List<Hub>>(executorThread, uiThread) {

 private lateinit var day: String

 override fun createObservable(): Observable<List<Hub>> =
  scheduleRepository.getHubs(day)

 fun setData(day: String) {
  this.day = day
 }
}
