package app.di.factory

import androidx.fragment.app.Fragment
import app.device.info.DeviceInfoProvider
import device.info.ActivityDeviceInfoProvider

class FragmentModule2 {

    /**
     * Needs an attached fragment; a detached one makes activity null and the !! throws.
     */
    internal fun provideAppInformationRepository(fragment: Fragment): DeviceInfoProvider =
        ActivityDeviceInfoProvider(fragment.activity!!)

}
