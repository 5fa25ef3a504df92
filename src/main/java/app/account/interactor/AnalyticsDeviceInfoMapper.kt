/*
 * Merges the app and device snapshot with a possibly absent user into one device metadata view, as
 * a two-source RxJava combiner.
 */
package app.account.interactor

import app.information.AppInformationData
import app.data.models.DeviceMetadataView
import com.calnovo.baseapplication.common.data.database.model.UserTable
import rx.functions.Func2

internal object AnalyticsDeviceInfoMapper : Func2<AppInformationData, UserTable?, DeviceMetadataView> {
    override fun call(data: AppInformationData, user: UserTable?): DeviceMetadataView {
        // Every field except userId and email is copied unchanged from the app data. With no user,
        // or with a null id or email, those two fields become empty strings rather than null.
        return DeviceMetadataView(
            platform = data.platform,
            deviceInformation = data.deviceInformation,
            androidVersion = data.androidVersion,
            deviceModel = data.deviceModel,
            deviceId = data.deviceId,
            appVersion = data.appVersion,
            coreVersion = data.coreVersion,
            batteryLevel = data.batteryLevel,
            totalSpace = data.totalSpace,
            freeSpace = data.freeSpace,
            networkType = data.networkType,
            userId = user?.id?.toString() ?: "",
            email = user?.email ?: "",
            countryCode = data.countryCode,
            language = data.language
        )
    }
}
