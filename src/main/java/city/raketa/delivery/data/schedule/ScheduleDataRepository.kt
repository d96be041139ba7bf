/*
 * Turns the Api's response-wrapped Observables into domain lists for schedules, hubs and slots,
 * and into Unit for selecting or cancelling a slot. Each method maps the emitted response. A
 * successful response with a non-null body goes to ScheduleMapper or is reduced to Unit. Any other
 * response is thrown as ApiResponseException, which RxJava turns into an onError.
 */
package city.raketa.delivery.data.schedule

import city.raketa.delivery.data.api.Api
import city.raketa.delivery.data.api.exceptions.ApiResponseException
import city.raketa.delivery.domain.schedule.ScheduleRepository
import city.raketa.delivery.domain.schedule.objects.Hub
import city.raketa.delivery.domain.schedule.objects.Schedule
import city.raketa.delivery.domain.schedule.objects.Slot
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ScheduleDataRepository @Inject constructor(
    private val api: Api,
    private val scheduleMapper: ScheduleMapper
) : ScheduleRepository {

    override fun getSchedules(): Observable<List<Schedule>> {
        return api.getSchedules()
            .map {
                // Both checks are needed because a successful response can still have no body, and
                // the !! below depends on this null check.
                if (it.isSuccessful && it.body() != null)
                    scheduleMapper.mapSchedules(it.body()!!)
                else
                    throw ApiResponseException(it)
            }
    }

    override fun getHubs(day: String): Observable<List<Hub>> {
        return api.getHubs(day)
            .map {
                if (it.isSuccessful && it.body() != null)
                    scheduleMapper.mapHubs(it.body()!!)
                else
                    throw ApiResponseException(it)
            }
    }

    override fun getSlots(hubId: Int, day: String): Observable<List<Slot>> {
        return api.getSlots(hubId, day)
            .map {
                if (it.isSuccessful && it.body() != null)
                    scheduleMapper.mapSlots(it.body()!!)
                else
                    throw ApiResponseException(it)
            }
    }

    override fun selectSlot(slotId: Int): Observable<Unit> {
        return api.selectSlot(slotId)
            .map {
                // The body's content is discarded and only its presence counts, so a successful
                // empty response still fails. An if with no else evaluates to Unit, which gives
                // the Observable<Unit> result.
                if (!it.isSuccessful || it.body() == null)
                    throw ApiResponseException(it)
            }
    }

    override fun cancelSlot(slotId: Int): Observable<Unit> {
        return api.cancelSlot(slotId)
            .map {
                if (!it.isSuccessful || it.body() == null)
                    throw ApiResponseException(it)
            }
    }
}
