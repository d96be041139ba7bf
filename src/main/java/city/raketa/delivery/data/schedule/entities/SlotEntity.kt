/*
 * Holds one schedule slot as Gson reads it from JSON, with each field bound to a snake_case key by
 * @SerializedName.
 */
package city.raketa.delivery.data.schedule.entities

import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * Every field is nullable and defaults to null, so a key missing from the JSON leaves that field
 * null instead of failing.
 */
data class SlotEntity(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("started_at")
    val startedAt: Date? = null,
    @SerializedName("ended_at")
    val endedAt: Date? = null,
    @SerializedName("slot_state")
    val state: String? = null,
    @SerializedName("hub")
    val hubId: Int? = null,
    @SerializedName("hub_title")
    val hubTitle: String? = null,
    @SerializedName("registered_couriers")
    val registeredCouriers: Int? = null
)
