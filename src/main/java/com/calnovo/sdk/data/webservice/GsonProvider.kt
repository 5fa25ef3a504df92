/*
 * Builds the Gson for the Retrofit converter, with dates read by DateDeserializer and a custom
 * boolean adapter.
 */
package com.calnovo.sdk.data.webservice

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.calnovo.sdk.data.webservice.deserializer.BooleanTypeAdapter

import java.util.Date

/**
 * Because it is a () -> Gson, this object can be passed straight to lazy(); each invoke builds a
 * new Gson.
 */
internal object GsonProvider : () -> Gson {
    override fun invoke(): Gson = GsonBuilder()
        .registerTypeAdapter(Date::class.java, DateDeserializer())
        .registerTypeAdapter(Boolean::class.java, BooleanTypeAdapter())
        .registerTypeAdapter(Boolean::class.java, BooleanTypeAdapter())
        .create()
}
