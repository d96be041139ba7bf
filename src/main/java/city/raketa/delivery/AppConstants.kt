/*
 * Action names and extra keys for in-app local broadcasts; each EXTRA key belongs to the action
 * with the same prefix, and sender and receiver must use the same constants for intents to match.
 */
package city.raketa.delivery

object AppConstants {
    const val BROADCAST_STATE = "BROADCAST_STATE"
    const val BROADCAST_STATE_EXTRA_STATE = "BROADCAST_STATE_EXTRA_STATE"

    const val BROADCAST_LOCATION = "BROADCAST_LOCATION"
    const val BROADCAST_LOCATION_EXTRA_LOCATION = "BROADCAST_LOCATION_EXTRA_LOCATION"
    const val BROADCAST_LOCATION_EXTRA_STATE = "BROADCAST_LOCATION_EXTRA_STATE"

    const val BROADCAST_ORDERS = "BROADCAST_ORDERS"

    const val BROADCAST_GPS = "BROADCAST_GPS"
    const val BROADCAST_GPS_EXTRA_IS_AVAILABLE = "BROADCAST_GPS_EXTRA_IS_AVAILABLE"
}
