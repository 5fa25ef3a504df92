package com.calnovo.sdk.data.webservice.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

/**
 * Reads a boolean sent as a JSON boolean, as a number (0 is false, any other is true) or as a
 * string holding either form.
 */
class BooleanTypeAdapter : JsonDeserializer<Boolean> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Boolean? {
        if (json.isJsonNull) {
            return null
        }
        // A JSON array or object is not a primitive, and Gson throws here.
        val primitive = json.asJsonPrimitive
        return when {
            primitive.isBoolean -> primitive.asBoolean
            // asInt truncates, so 0.5 gives 0 and reads as false.
            primitive.isNumber -> primitive.asInt != 0
            else -> when (primitive.asString.trim().lowercase()) {
                "true" -> true
                "false" -> false
                else -> primitive.asString.trim().toIntOrNull()?.let { it != 0 }
                    ?: throw JsonParseException("Not a boolean: $primitive")
            }
        }
    }
}
