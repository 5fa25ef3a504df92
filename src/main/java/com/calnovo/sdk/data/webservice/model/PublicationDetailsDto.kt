/*
 * Carries a publication's name and two format flags from JSON. Gson fills publicationId from the
 * key id.
 */
package com.calnovo.sdk.data.webservice.model

import com.google.gson.annotations.SerializedName

data class PublicationDetailsDto(
        @SerializedName("id") val publicationId: Int,
        @SerializedName("name") val name: String,
        @SerializedName("allow_xml") val isAllowXml: Boolean,
        @SerializedName("allow_pdf") val isAllowPdf: Boolean
)
