/*
 * Holds one image URL, mapped from the JSON "image_url" field.
 */
package app.catalog.dto

import com.google.gson.annotations.SerializedName

data class ImageDto2(
    @SerializedName("image_url")
    var imageUrl: String
) {
    /**
     * Prints the class as ImageDto, not ImageDto2.
     */
    override fun toString(): String = "ImageDto(imageUrl=$imageUrl)"
}
