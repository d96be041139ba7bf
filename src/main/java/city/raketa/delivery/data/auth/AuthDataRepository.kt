/*
 * Handles authentication over the network API: logging in with credentials and registering a push
 * token. Both calls check each HTTP response inside the Rx stream. A successful response with a
 * body becomes a domain result. Any other response becomes an ApiResponseException, which reaches
 * subscribers as an Observable error.
 */
package city.raketa.delivery.data.auth

import city.raketa.delivery.data.api.Api
import city.raketa.delivery.data.api.exceptions.ApiResponseException
import city.raketa.delivery.domain.auth.AuthRepository
import city.raketa.delivery.domain.auth.objects.Token
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AuthDataRepository @Inject constructor(
    private val api: Api,
    private val authMapper: AuthMapper
) : AuthRepository {

    /**
     * Credentials are sent as a map keyed username and password, and the returned token entity is
     * converted by AuthMapper.
     */
    override fun auth(username: String, password: String): Observable<Token> =
        mapOf("username" to username, "password" to password)
            .let { api.auth(it) }
            .map { response ->
                if (response.isSuccessful && response.body() != null)
                    authMapper.mapToken(response.body()!!)
                else throw ApiResponseException(response)
            }

    /**
     * The body's content is ignored, but it must be present, so a successful response with an
     * empty body still fails.
     */
    override fun sendPushToken(pushToken: String): Observable<Unit> =
        api.sendPushToken(pushToken)
            .map { response ->
                if (response.isSuccessful && response.body() != null) Unit
                else throw ApiResponseException(response)
            }

}
