/*
 * Converts API entity lists into domain objects field by field, without validation, so nullable
 * fields pass through unchanged. Schedules reuse the slot conversion for their nested slots. A
 * hub's polygon and centre arrive as JSON strings. They are parsed with a new Gson instance on
 * each call, and only their coordinates are kept. The mapper holds no state.
 */
package city.raketa.delivery.data.schedule

import city.raketa.delivery.data.schedule.entities.GeoPolygonCenterEntity
import city.raketa.delivery.data.schedule.entities.GeoPolygonEntity
import city.raketa.delivery.data.schedule.entities.HubEntity
import city.raketa.delivery.data.schedule.entities.ScheduleEntity
import city.raketa.delivery.data.schedule.entities.SlotEntity
import city.raketa.delivery.domain.schedule.objects.GeoPolygon
import city.raketa.delivery.domain.schedule.objects.GeoPolygonCenter
import city.raketa.delivery.domain.schedule.objects.Hub
import city.raketa.delivery.domain.schedule.objects.Schedule
import city.raketa.delivery.domain.schedule.objects.Slot
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ScheduleMapper @Inject constructor() {

    fun mapSchedules(scheduleEntities: List<ScheduleEntity>): List<Schedule> {
        return scheduleEntities.map { mapSchedule(it) }
    }

    /**
     * A null slot list stays null here rather than becoming an empty list.
     */
    private fun mapSchedule(scheduleEntity: ScheduleEntity): Schedule {
        return Schedule(
            day = scheduleEntity.day,
            hubId = scheduleEntity.hubId,
            hubTitle = scheduleEntity.hubTitle,
            slots = scheduleEntity.slots?.map { mapSlot(it) }
        )
    }

    fun mapHubs(hubEntities: List<HubEntity>): List<Hub> {
        return hubEntities.map { mapHub(it) }
    }

    private fun mapHub(hubEntity: HubEntity): Hub {
        return Hub(
            id = hubEntity.id,
            title = hubEntity.title,
            available = hubEntity.available,
            geoPolygon = GeoPolygon(hubEntity.geoPolygon?.run {
                // When the string is null, run is skipped and the GeoPolygon gets null
                // coordinates. A Hub therefore always gets GeoPolygon and GeoPolygonCenter
                // objects, even when no geometry was sent.
                mapPolygon(this).coordinates
            }),
            geoPolygonCenter = GeoPolygonCenter(hubEntity.geoPolygonCenter?.run {
                mapPolygonCenter(this).coordinates
            })
        )
    }

    /**
     * Malformed JSON makes Gson throw JsonSyntaxException. That escapes mapHubs and, inside the
     * repository's map, ends the Observable with an error.
     */
    private fun mapPolygon(string: String): GeoPolygonEntity {
        return Gson().fromJson(string, GeoPolygonEntity::class.java)
    }

    private fun mapPolygonCenter(string: String): GeoPolygonCenterEntity {
        return Gson().fromJson(string, GeoPolygonCenterEntity::class.java)
    }

    fun mapSlots(slotEntities: List<SlotEntity>): List<Slot> {
        return slotEntities.map { mapSlot(it) }
    }

    /**
     * Shared by mapSlots and by mapSchedule for nested slots.
     */
    private fun mapSlot(slotEntity: SlotEntity): Slot {
        return Slot(
            id = slotEntity.id,
            startedAt = slotEntity.startedAt,
            endedAt = slotEntity.endedAt,
            state = slotEntity.state,
            hubId = slotEntity.hubId,
            hubTitle = slotEntity.hubTitle,
            registeredCouriers = slotEntity.registeredCouriers
        )
    }
}
