package com.calnovo.sdk.data.webservice.model

import com.google.gson.annotations.SerializedName

/**
 * @suppress
 */
data class StorySectionDto (
    @SerializedName("id") val id: Int)
