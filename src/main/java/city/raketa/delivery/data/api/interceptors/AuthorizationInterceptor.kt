/*
 * Adds timezone and stored-token headers to every outgoing request. When a reply comes back with
 * 401, it signs the courier out and restarts the app.
 */
package city.raketa.delivery.data.api.interceptors

import android.content.Intent

import city.raketa.delivery.App
import city.raketa.delivery.AppLocationService
import city.raketa.delivery.AppMetrica
import city.raketa.delivery.domain.prefs.PreferencesRepository

import com.google.firebase.messaging.FirebaseMessaging

import java.io.IOException
import java.util.TimeZone

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.Interceptor
import okhttp3.Response

@Singleton
class AuthorizationInterceptor @Inject constructor(private val preferencesRepository: PreferencesRepository,
                                                   private val appMetrica: AppMetrica) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // The Timezone header carries the device's default zone id, such as "Europe/Berlin".
        val builder = chain.request().newBuilder()
            .header(HEADER_TIMEZONE, TimeZone.getDefault().id)

        val token = preferencesRepository.getToken()
        // The Authorization header is sent as "Token <value>", and only when a token is stored.
        token?.token?.let { builder.header(HEADER_AUTHORIZATION, "$TOKEN $it") }

        val response = chain.proceed(builder.build())
        // A 401 clears preferences and the metrics profile, stops the location service and deletes
        // the push token before restarting, so the app comes back logged out.
        if (response.code() == 401) {
            preferencesRepository.clearAll()
            appMetrica.clearProfile()

            App.app.stopService(Intent(App.app, AppLocationService::class.java))
            FirebaseMessaging.getInstance().deleteToken()
            App.restartApp()
        }
        // The response is still returned, so the caller receives the 401 too.
        return response
    }

    companion object {
        const val HEADER_AUTHORIZATION = "Authorization"
        const val HEADER_TIMEZONE = "Timezone"
        const val TOKEN = "Token"
    }
}
