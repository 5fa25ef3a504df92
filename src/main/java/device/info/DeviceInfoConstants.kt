package device.info

/**
 * Constants for device info management.
 *
 */
internal const val NOT_AVAILABLE = "Not available"
/**
 * Shared log tag for this package, taken from the provider class name.
 */
internal val TAG: String = DeviceInfoProvider::class.java.simpleName
