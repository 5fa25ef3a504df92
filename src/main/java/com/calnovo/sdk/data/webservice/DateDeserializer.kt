/*
 * Gson deserializer that parses timestamp strings with a numeric zone offset such as +0100 into
 * Date. A string that fails to parse becomes null instead of failing the whole response.
 */
package com.calnovo.sdk.data.webservice

import android.annotation.SuppressLint

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class DateDeserializer : JsonDeserializer<Date> {

    @SuppressLint("SimpleDateFormat")
    var dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Date? =
        try {
            // SimpleDateFormat keeps mutable parse state, so parsing is serialized on this
            // instance, which also covers a dateFormat swapped in through the public var.
            synchronized(this) { dateFormat.parse(json.asString) }
        } catch (e: ParseException) {
            null
        }
}
