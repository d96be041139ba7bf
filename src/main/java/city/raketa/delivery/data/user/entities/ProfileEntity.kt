/*
 * Gson-mapped profile record in which the JSON "title" key fills name, and only id is declared
 * non-nullable.
 */
package city.raketa.delivery.data.user.entities

import com.google.gson.annotations.SerializedName

data class ProfileEntity(

    @SerializedName("id")
    val id: Int,

    @SerializedName("title")
    val name: String?,

    @SerializedName("phone")
    val phone: String?,

    @SerializedName("state")
    val state: String?
)
