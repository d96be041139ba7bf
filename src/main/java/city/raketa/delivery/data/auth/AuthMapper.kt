/*
 * Converts the API token entity into a domain Token by copying its token value.
 */
package city.raketa.delivery.data.auth

import city.raketa.delivery.data.auth.entities.TokenEntity
import city.raketa.delivery.domain.auth.objects.Token
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AuthMapper @Inject constructor() {

    fun mapToken(tokenEntity: TokenEntity) =
        Token(tokenEntity.token)

}
