/*
 * Declares the schedule data operations: listing schedules, listing hubs for a day, listing slots
 * for a hub and day, and selecting or cancelling a slot by id.
 */
package city.raketa.delivery.domain.schedule

import city.raketa.delivery.domain.schedule.objects.Hub
import city.raketa.delivery.domain.schedule.objects.Schedule
import city.raketa.delivery.domain.schedule.objects.Slot

import io.reactivex.Observable

interface ScheduleRepository {
    fun getSchedules(): Observable<List<Schedule>>
    fun getHubs(day: String): Observable<List<Hub>>
    fun getSlots(hubId: Int, day: String): Observable<List<Slot>>
    fun selectSlot(slotId: Int): Observable<Unit>
    fun cancelSlot(slotId: Int): Observable<Unit>
}
