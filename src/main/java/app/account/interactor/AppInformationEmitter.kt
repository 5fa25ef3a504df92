/*
 * Gathers app, device and locale details, mostly from the device settings interactor's app
 * information repository, and emits them as a single snapshot. Every value is read synchronously
 * inside call, so each subscription triggers a fresh set of reads.
 */
package app.account.interactor

import app.information.AppInformationData
import rx.Emitter
import rx.functions.Action1

internal class AppInformationEmitter(
    private val interactor: DeviceSettingsInteractor
) : Action1<Emitter<AppInformationData>> {
    override fun call(emitter: Emitter<AppInformationData>) {
        // The device id comes from the user preferences repository rather than the app information
        // repository, and it is turned into a string. Every other field is passed on exactly as
        // returned.
        emitter.onNext(AppInformationData(
            platform = interactor.appInformationRepository.getPlatform(),
            deviceInformation = interactor.appInformationRepository.getDeviceInformation(),
            androidVersion = interactor.appInformationRepository.getAndroidVersion(),
            deviceModel = interactor.appInformationRepository.getDeviceModel(),
            deviceId = interactor.userManagerRepository.getZenithDeviceId().toString(),
            appVersion = interactor.appInformationRepository.getAppVersion(),
            coreVersion = interactor.appInformationRepository.getCoreVersion(),
            batteryLevel = interactor.appInformationRepository.getBatteryLevel(),
            totalSpace = interactor.appInformationRepository.getTotalSpace(),
            freeSpace = interactor.appInformationRepository.getFreeSpace(),
            networkType = interactor.appInformationRepository.getNetworkType(),
            countryCode = interactor.appInformationRepository.getCountryCode(),
            language = interactor.appInformationRepository.getLanguage()
        ))
        // Completing right after the one onNext makes this a single-item source, so operators that
        // wait for completion, such as zip or toList, can finish.
        emitter.onCompleted()
    }
}
