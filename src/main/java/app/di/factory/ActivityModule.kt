/*
 * Exposes one Activity to the graph as both Context and Activity, and builds the navigator and the
 * SDK facade around that same instance.
 */
package app.di.factory

import android.app.Activity
import android.content.Context
import app.account.interactor.CalnovoSdkFacade
import app.account.interactor.CalnovoSdkFacadeImpl
import app.library.issues2.IssueRepository
import app.navigation.ActivityNavigator
import app.navigation.Navigator
import dagger.Module
import dagger.Provides

@Module
class ActivityModule(private val activity: Activity) {

    @Provides
    internal fun provideContext(): Context = activity

    @Provides
    internal fun activity(): Activity = activity

    /**
     * Takes the Activity binding provided just above, so the navigator acts on this module's
     * activity.
     */
    @Provides
    internal fun provideNavigator(activity: Activity): Navigator = ActivityNavigator(activity)

    /**
     * Passes the constructor's activity directly rather than an injected parameter; it is the same
     * object that the Activity binding returns.
     */
    @Provides
    internal fun provideCalnovoSdkInteractor(sdkRepository: IssueRepository): CalnovoSdkFacade =
            CalnovoSdkFacadeImpl(sdkRepository, activity)
}
