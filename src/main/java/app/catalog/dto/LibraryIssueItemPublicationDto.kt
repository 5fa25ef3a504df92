/*
 * Publication of a library issue; allow_xml and allow_pdf arrive as nullable integers rather than
 * booleans.
 */
package app.catalog.dto

import com.google.gson.annotations.SerializedName

data class LibraryIssueItemPublicationDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?,
    @SerializedName("allow_xml")
    val allowXml: Int?,
    @SerializedName("allow_pdf")
    val allowPdf: Int?,
)
