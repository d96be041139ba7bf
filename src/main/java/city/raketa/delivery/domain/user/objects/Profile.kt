/*
 * Holds a user's numeric id plus nullable name, phone and state strings.
 */
package city.raketa.delivery.domain.user.objects

data class Profile(
    val id: Int,
    val name: String?,
    val phone: String?,
    val state: String?)
