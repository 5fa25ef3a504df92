/*
 * Gathers device, app and locale details as display strings for its callers. Build values,
 * resource strings and the default locale are read once, when the object is created, so later
 * locale changes are not reflected. Battery, storage, network and app version are read fresh on
 * each call. Any value that cannot be determined falls back to NOT_AVAILABLE.
 */
package device.info

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.util.Log
import app.data.device.DeviceInfoRepository
import com.audiencemedia.app483.R
import java.text.DecimalFormat
import java.util.Locale

/**
 * Provides device info, under both interfaces its callers use; the Dagger modules create it from
 * the activity as ActivityDeviceInfoProvider.
 *
 */
class DeviceInfoProvider(private val context: Context) : DeviceInfoRepository,
        app.device.info.DeviceInfoProvider {

    private val platform = context.getString(R.string.zendesk_platform)
    private val deviceInformation =
            "${Build.BRAND} ${Build.MODEL} ${Build.DEVICE}  ${Build.VERSION.RELEASE}"
    private val androidVersion = Build.VERSION.RELEASE
    private val deviceModel = Build.MODEL
    private val coreVersion = context.getString(R.string.core_version)
    private val countryCode = Locale.getDefault().country
    private val language = Locale.getDefault().language

    override fun getAndroidVersion() = androidVersion

    override fun getAppVersion() =
        try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (exception: PackageManager.NameNotFoundException) {
            Log.d(TAG, "PackageManager.NameNotFoundException: $exception")
            NOT_AVAILABLE
        }

    override fun getBatteryLevel(): String {
        val intentFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        // Registering a null receiver for the sticky battery intent returns the last broadcast
        // without subscribing to updates.
        val batteryStatus = context.registerReceiver(null, intentFilter)

        if (batteryStatus != null) {
            val batteryCurrentLevel = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) //Current level.
            val batteryLevelWidth = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1) //Full battery width.

            // Missing extras default to -1, so this guard rejects them and avoids dividing by
            // zero. For example, level 45 of scale 100 gives 45 / 100f * 100 = 45, shown as 45%.
            if (batteryLevelWidth > 0 && batteryCurrentLevel >= 0) {
                return "${Math.round(batteryCurrentLevel / batteryLevelWidth.toFloat() * 100)}%" //Percentage.
            }
        }

        return NOT_AVAILABLE
    }

    override fun getCoreVersion() = coreVersion

    override fun getCountryCode() = countryCode

    override fun getDeviceInformation() = deviceInformation

    override fun getDeviceModel() = deviceModel

    override fun getFreeSpace(): String {
        val path = Environment.getExternalStorageDirectory().path
        val stats = StatFs(path)
        return getHumanReadableSize(stats.blockSizeLong * stats.availableBlocksLong)
    }

    override fun getLanguage() = language

    override fun getNetworkType(): String {
        val connManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connManager.activeNetworkInfo

        networkInfo?.let {
            val type = it.typeName
            val subtype = it.subtypeName
            if (type != null) {
                // A mobile network with subtype LTE yields "MOBILE : LTE", while a null or empty
                // subtype yields just the type name.
                return if (subtype != null && subtype.isNotEmpty()) "$type : $subtype" else type
            }
        }
        return NOT_AVAILABLE
    }

    override fun getPlatform() = platform

    override fun getTotalSpace(): String {
        val path = Environment.getExternalStorageDirectory().path
        val stats = StatFs(path)
        return getHumanReadableSize(stats.blockSizeLong * stats.blockCountLong)
    }

    private fun getHumanReadableSize(sizeInBytes: Long): String {
        // Zero or negative sizes return NOT_AVAILABLE, which also keeps the logarithm below
        // defined.
        if (sizeInBytes <= 0) return NOT_AVAILABLE
        val units = arrayOf("B", "kB", "MB", "GB", "TB")
        val base = 1024.0
        // digit is the integer part of the log base 1024 of the size, and it picks the unit. For
        // example, 1536 bytes gives about 1.06, so digit is 1, and 1536 / 1024 = 1.5 is formatted
        // as 1.5 kB.
        val digit = (Math.log10(sizeInBytes.toDouble()) / Math.log10(base)).toInt()
        val format = DecimalFormat("#,##0.#")
        return "${format.format(sizeInBytes / Math.pow(base, digit.toDouble()))} ${units[digit]}"
    }
}
