package app.data.device

/**
 * Facts about the device and the app, as text, for support requests.
 */
interface DeviceInfoRepository {
    /**
     * Every value comes back as a String, including numbers such as free space.
     */
    fun getAndroidVersion(): String

    fun getAppVersion(): String

    fun getBatteryLevel(): String

    fun getCoreVersion(): String

    fun getCountryCode(): String

    fun getDeviceInformation(): String

    fun getDeviceModel(): String

    fun getFreeSpace(): String

    fun getLanguage(): String

    fun getNetworkType(): String

    fun getPlatform(): String

    fun getTotalSpace(): String
}
