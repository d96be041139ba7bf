/*
 * Schedule record for one day and hub. The JSON "schedules" array is read into slots, and any
 * field may be null.
 */
package city.raketa.delivery.data.schedule.entities

import com.google.gson.annotations.SerializedName
import java.util.Date

data class ScheduleEntity(

    @SerializedName("day")
    val day: Date? = null,

    @SerializedName("hub_id")
    val hubId: Int? = null,

    @SerializedName("hub_title")
    val hubTitle: String? = null,

    @SerializedName("schedules")
    val slots: List<SlotEntity>? = null
)
