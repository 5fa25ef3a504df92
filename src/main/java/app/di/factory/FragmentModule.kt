/*
 * Supplies objects tied to one fragment: the fragment itself, its context, an activity navigator,
 * an SDK facade and a device info provider. The last two are built from the fragment's host
 * activity.
 */
package app.di.factory

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import app.account.interactor.CalnovoSdkFacade
import app.account.interactor.CalnovoSdkFacadeImpl
import app.device.info.DeviceInfoProvider
import app.library.issues2.IssueRepository
import app.navigation.ActivityNavigator
import app.navigation.Navigator
import device.info.DeviceInfoProvider as ActivityDeviceInfoProvider
import java.util.Objects

class FragmentModule(private val fragment: Fragment) {

    internal fun fragment(): Fragment = fragment

    internal fun provideContext(): Context {
        // The context is null while the fragment is not attached, so this throws in that state.
        return fragment.context!!
    }

    /**
     * Uses the fragment parameter rather than the stored field.
     */
    internal fun provideNavigator(fragment: Fragment): Navigator {
        return ActivityNavigator(fragment)
    }

    internal fun provideCalnovoSdkInteractor(sdkRepository: IssueRepository): CalnovoSdkFacade {
        // Fails at once with a NullPointerException when the fragment has no activity, rather than
        // handing null to the facade.
        val activity = Objects.requireNonNull<Activity>(fragment.getActivity())
        return CalnovoSdkFacadeImpl(sdkRepository, activity)
    }

    /**
     * Builds the activity-based provider imported under an alias and returns it as the
     * app.device.info type; throws if the fragment is detached.
     */
    internal fun provideAppInformationRepository(fragment: Fragment): DeviceInfoProvider =
        ActivityDeviceInfoProvider(fragment.activity!!)

}
