/*
 * A hub's schedule for one day with its slots; all fields default to null.
 */
package city.raketa.delivery.domain.schedule.objects

import java.util.Date

data class Schedule (
        val day: Date? = null,
        val hubId: Int? = null,
        val hubTitle: String? = null,
        val slots: List<Slot?>? = null,
        val isGenerated: Boolean? = null
)
