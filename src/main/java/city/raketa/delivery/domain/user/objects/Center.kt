/*
 * Carries an optional coordinate pair, null by default, for a state.
 */
package city.raketa.delivery.domain.user.objects

data class Center(
        val coordinates: Pair<Double, Double>? = null
)
