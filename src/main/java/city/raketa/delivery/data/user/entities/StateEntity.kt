/*
 * Gson-mapped state reply holding countdown, state and center, each nullable and null by default.
 */
package city.raketa.delivery.data.user.entities

import com.google.gson.annotations.SerializedName

data class StateEntity(

    @SerializedName("countdown")
    val countdown: Double? = null,

    @SerializedName("state")
    val state: String? = null,

    @SerializedName("center")
    val center: String? = null
)
