/*
 * Describes one table-of-contents image: id, name, URL, orientation flag and pixel width and
 * height, mapped by Gson.
 */
package app.catalog.dto

import com.google.gson.annotations.SerializedName

data class IssueTocImageDto2(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("image_url")
    val imageUrl: String,
    @SerializedName("portrait")
    val portrait: Boolean,
    @SerializedName("width")
    val width: Int,
    @SerializedName("height")
    val height: Int
) {
    /**
     * Matches the generated format except that the class is printed as IssueTocImageDto.
     */
    override fun toString(): String =
        "IssueTocImageDto(id=$id, name=$name, imageUrl=$imageUrl, portrait=$portrait, width=$width, height=$height)"
}
