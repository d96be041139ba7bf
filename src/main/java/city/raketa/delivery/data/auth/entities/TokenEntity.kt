/*
 * Holds the single string Gson reads from a JSON "token" key.
 */
package city.raketa.delivery.data.auth.entities

import com.google.gson.annotations.SerializedName

data class TokenEntity(
    @SerializedName("token")
    val token: String
)
