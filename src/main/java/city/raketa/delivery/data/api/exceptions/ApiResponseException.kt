/*
 * Wraps a failed Retrofit response and reads its error body text once, at construction, which can
 * throw IOException.
 */
package city.raketa.delivery.data.api.exceptions

import java.io.IOException

import retrofit2.Response

class ApiResponseException @Throws(IOException::class) constructor(response: Response<*>): Exception() {
    val errorBody: String? = response.errorBody()?.string()
}
