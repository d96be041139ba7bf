/*
 * Turns an active-order JSON element into an ActiveOrderEntity by printing it back to text,
 * patching one field and parsing that text with the injected Gson. The patch replaces an items
 * value sent as an empty string with null before Gson sees it.
 */
package city.raketa.delivery.data.api.serializers

import city.raketa.delivery.data.orders.entities.ActiveOrderEntity
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ActiveOrderEntityDeserializer @Inject constructor(
    private val gson: Gson
) : JsonDeserializer<ActiveOrderEntity> {

    companion object {
        /**
         * Matched as raw text, so it only hits the compact form with no space around the colon,
         * which is how JsonElement.toString prints.
         */
        private const val ITEMS_AS_STRING = "\"items\":\"\""
        private const val ITEMS_AS_NULL = "\"items\":null"
    }

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement,
                             typeOfT: Type,
                             context: JsonDeserializationContext): ActiveOrderEntity {
        var jsonAsString = json.toString()
        // The check and the replace work on the whole serialized object, so a nested "items":""
        // anywhere inside it is rewritten as well.
        if (jsonAsString.contains(ITEMS_AS_STRING)) {
            // an empty-string items value is parsed as null
            jsonAsString = jsonAsString.replace(ITEMS_AS_STRING, ITEMS_AS_NULL)
        }
        return gson.fromJson(jsonAsString, ActiveOrderEntity::class.java)
    }
}
