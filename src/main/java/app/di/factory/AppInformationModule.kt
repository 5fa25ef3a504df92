package app.di.factory

import androidx.fragment.app.Fragment
import app.device.info.DeviceInfoProvider
import device.info.DeviceInfoProvider as ActivityDeviceInfoProvider

/**
 * Provides the device and app information of the activity that holds the settings fragment.
 */
class AppInformationModule {

    /**
     * Needs an attached fragment; a detached one makes activity null and the !! throws.
     */
    internal fun provideAppInformationRepository(fragment: Fragment): DeviceInfoProvider =
        ActivityDeviceInfoProvider(fragment.activity!!)
}
