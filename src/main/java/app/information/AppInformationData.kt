/*
 * Immutable snapshot of device, app and environment details, with every value already a String; as
 * a data class it gets equality and copy.
 */
package app.information

data class AppInformationData(
    val platform: String,
    val deviceInformation: String,
    val androidVersion: String,
    val deviceModel: String,
    val deviceId: String,
    val appVersion: String,
    val coreVersion: String,
    val batteryLevel: String,
    val totalSpace: String,
    val freeSpace: String,
    val networkType: String,
    val countryCode: String,
    val language: String
)
