/*
 * Groups the four string constants for slot state values.
 */
package city.raketa.delivery.domain.schedule.objects

object SlotStates {
  const val CHOSEN = "chosen"
  const val EXPIRED = "expired"
  const val FREE = "free"
  const val FULL = "full"
}
