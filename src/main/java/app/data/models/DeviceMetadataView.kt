/*
 * Immutable data record bundling device, app, storage, network, user and locale details, every
 * field held as a String.
 */
package app.data.models

/**
 * Numeric readings such as battery level and free or total space arrive as text, so units and
 * formatting depend on whoever builds the instance; being a data class, it gets structural equals,
 * hashCode and copy.
 */
data class DeviceMetadataView(val platform: String,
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
                              val userId: String,
                              val email: String,
                              val countryCode: String,
                              val language: String)
