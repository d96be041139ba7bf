/*
 * Wraps a single token string; equality compares that string.
 */
package city.raketa.delivery.domain.auth.objects

data class Token(val token: String)
