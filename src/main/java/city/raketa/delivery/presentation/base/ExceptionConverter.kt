/*
 * Turns any Throwable into text that can be shown to the user. For an ApiResponseException it
 * parses the error body as a JSON object and joins its values. For an IOException it uses a
 * network-error string resource. For anything else it uses the exception's localized message. If
 * none of these gives text, the result is an empty string.
 */
package city.raketa.delivery.presentation.base

import city.raketa.delivery.App
import city.raketa.delivery.R
import city.raketa.delivery.data.api.exceptions.ApiResponseException

import java.io.IOException

import javax.inject.Inject
import javax.inject.Singleton

import org.json.JSONObject

@Singleton
class ExceptionConverter
@Inject constructor() {

    fun convertToReadableString(e: Throwable): String {
        var out = ""

        when (e) {
            is ApiResponseException -> {
                // A missing error body becomes "". JSONObject then rejects it, so the catch branch
                // also returns "".
                val errorBody = e.errorBody ?: ""

                try {
                    val json = JSONObject(errorBody)

                    val keys = json.keys()
                    var errorMessage = ""
                    // Each value is added using its JSON text form. For example,
                    // {"email":["Invalid"]} gives ["Invalid"] plus two newlines, and the stripping
                    // below turns that into Invalid.
                    while (keys.hasNext()) {
                        val key = keys.next()

                        errorMessage += json[key]
                        errorMessage += "\n\n"
                    }

                    // Strip JSON punctuation so only the message texts remain
                    out = errorMessage
                        .replace("[", "")
                        .replace("]", "")
                        .replace("{", "")
                        .replace("}", "")
                        .replace("\"", "")
                        .trim()

                } catch (ex: Exception) {
                    // A body that is not a JSON object, such as plain text or HTML, is shown
                    // unchanged.
                    ex.printStackTrace()
                    out = errorBody
                }
            }
            is IOException -> {
                out = App.app.getString(R.string.exception_converter_error_network)
            }
            else -> {
                // If localizedMessage is null, the function returns at once with "".
                out = e.localizedMessage ?: return out
            }
        }

        return out
    }
}
