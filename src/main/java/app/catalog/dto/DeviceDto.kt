/*
 * Pairs a device's numeric id with its udid string.
 */
package app.catalog.dto

data class DeviceDto(
    val id: Long,
    val udid: String
)
