/*
 * Picks a single thumbnail URL from an image list.
 */
package app.search.mapper

import app.catalog.dto.ImageDto2 as ImageDto

internal object ImageUrlMapper : (List<ImageDto>?) -> String? {
    override fun invoke(images: List<ImageDto>?): String? {
        images?.let {
            // Returns the first image's URL, or null when the list is null or empty.
            if (it.isNotEmpty()) return images[0].imageUrl
        }
        return null
    }
}
