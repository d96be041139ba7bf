/*
 * Defines the string values of user work states; State and Profile keep their state as plain,
 * unchecked strings.
 */
package city.raketa.delivery.domain.user.objects

object UserStates {
    const val IDLE = "idle"
    const val WORKING = "working"
    const val DELIVERING = "delivering"
    const val DEACTIVATED = "deactivated"
    const val FIRED = "fired"
    const val PRE_FIRED = "pre-fired"

    const val SHOULD_ACCEPT = "should_accept"
    const val NOT_WORKING = "not_working"
}
