/*
 * Reports device, app and locale facts, all as Strings, even quantities such as total space, free
 * space and battery level.
 */
package app.device.info

interface DeviceInfoProvider {

    fun getAppVersion(): String

    fun getAndroidVersion(): String

    fun getDeviceModel(): String

    fun getDeviceInformation(): String

    fun getPlatform(): String

    fun getCoreVersion(): String

    fun getLanguage(): String

    fun getCountryCode(): String

    fun getTotalSpace(): String

    fun getFreeSpace(): String

    fun getBatteryLevel(): String

    fun getNetworkType(): String

}
