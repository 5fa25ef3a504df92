/*
 * Storefront as a nullable list of banners typed over lists of banners.
 */
package app.catalog.dto

data class StorefrontDto(
    val lists: List<BannerDto<List<BannerDto<*>>>>?,
)
