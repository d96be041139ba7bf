/*
 * Builds a list of day schedules starting today. setData indexes the server schedules by a
 * yyyy-MM-dd key. The observable then creates one placeholder per day over a span that depends on
 * the weekday, and swaps in any server schedule whose key matches. Both maps are instance state,
 * so setData must run before subscribing.
 */
package city.raketa.delivery.domain.schedule.usecases

import city.raketa.delivery.domain.BaseUseCase
import city.raketa.delivery.domain.schedule.objects.Schedule
import city.raketa.delivery.presentation.base.extensions.format
import io.reactivex.Observable
import io.reactivex.Scheduler
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named

class GenerateSchedulesUseCase @Inject constructor(
 @Named("executor_thread") executorThread: Scheduler,
 @Named("ui_thread") uiThread: Scheduler
) : BaseUseCase<List<Schedule>>(executorThread, uiThread) {

 private val serverScheduleMap = mutableMapOf<String, Schedule>()
 private val clientScheduleMap = mutableMapOf<String, Schedule>()
 private var daysCount = 0

 fun setData(serverScheduleList: List<Schedule>) {
  serverScheduleMap.clear()
  clientScheduleMap.clear()
  for (schedule in serverScheduleList) {
   // Schedules without a day are skipped; if two share a date, the later one in the list wins.
   val day = schedule.day ?: continue
   val key = day.format("yyyy-MM-dd")
   serverScheduleMap[key] = schedule
  }
 }

 private fun initializeDaysCount() {
  val currentDate = Calendar.getInstance(Locale.getDefault())
  // Counts today through the Sunday ending the span: Monday gives 7 (Mon to Sun), Thursday gives 4
  // (Thu to Sun), Friday gives 10 (through next week's Sunday).
  daysCount = when (currentDate[Calendar.DAY_OF_WEEK]) {
   Calendar.MONDAY -> 7
   Calendar.TUESDAY -> 6
   Calendar.WEDNESDAY -> 5
   Calendar.THURSDAY -> 4
   Calendar.FRIDAY -> 10
   Calendar.SATURDAY -> 9
   Calendar.SUNDAY -> 8
   else -> 0
  }
 }

 private fun fillClientScheduleMap() {
  val currentDate = Calendar.getInstance(Locale.getDefault())
  for (i in 1..daysCount) {
   // Each placeholder carries the current time of day; only its date key is used for matching.
   val schedule = Schedule(currentDate.time, null, null, null, true)
   val day = schedule.day
   if (day != null) {
    val key = day.format("yyyy-MM-dd")
    clientScheduleMap[key] = schedule
   }
   currentDate.add(Calendar.DATE, 1)
  }
 }

 private fun processScheduleMaps() {
  for ((key, value) in serverScheduleMap) {
   // Server days outside the generated span are dropped, not added.
   if (clientScheduleMap.containsKey(key)) {
    clientScheduleMap[key] = value
   }
  }
 }

 /**
  * All work runs inside create on subscription, so today's date is read at subscribe time.
  */
 override fun createObservable(): Observable<List<Schedule>> {
  return Observable.create { emitter ->
   initializeDaysCount()
   fillClientScheduleMap()
   processScheduleMaps()
   // mutableMapOf keeps insertion order and replacing a value keeps its position, so days stay
   // chronological.
   emitter.onNext(clientScheduleMap.values.toList())
   emitter.onComplete()
  }
 }
}
