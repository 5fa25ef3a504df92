/*
 * Holds one page record parsed from JSON, where Gson matches each key named in @SerializedName,
 * such as folio_number, to its property.
 */
package com.calnovo.sdk.data.webservice.model

import com.google.gson.annotations.SerializedName

/**
 * Index and folio number stay strings, while width and height are parsed as integers, so those
 * JSON values must fit in an Int.
 */
data class PageDto(
    @SerializedName("index")
    val index: String,
    @SerializedName("folio_number")
    val folioNumber: String,
    @SerializedName("src")
    val src: String,
    @SerializedName("checksum")
    val checksum: String,
    @SerializedName("preview")
    val preview: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("mine")
    val mine: String,
    @SerializedName("width")
    val width: Int,
    @SerializedName("height")
    val height: Int,
    @SerializedName("thumbnail")
    val thumbnail: String
)
