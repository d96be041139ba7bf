/*
 * Holds one slot's start and end time, state, hub and courier count; every field is nullable and
 * defaults to null.
 */
package city.raketa.delivery.domain.schedule.objects

import java.util.Date

data class Slot(
  val id: Int? = null,
  val startedAt: Date? = null,
  val endedAt: Date? = null,
  val state: String? = null,
  val hubId: Int? = null,
  val hubTitle: String? = null,
  val registeredCouriers: Int? = null
)
