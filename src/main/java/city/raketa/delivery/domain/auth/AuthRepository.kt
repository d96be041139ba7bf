/*
 * Declares the login call that yields a Token and the call that registers a push token.
 */
package city.raketa.delivery.domain.auth

import city.raketa.delivery.domain.auth.objects.Token
import io.reactivex.Observable

interface AuthRepository {

    fun auth(username: String, password: String): Observable<Token>
    fun sendPushToken(pushToken: String): Observable<Unit>

}
