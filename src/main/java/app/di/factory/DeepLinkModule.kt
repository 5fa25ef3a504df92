/*
 * Wires deep-link handling. A DeepLinkHandler built from the checkout service, user preferences
 * and app configuration is bound as DeepLinkScreenOpener. That opener, together with Navigator and
 * CalnovoSdkFacade, goes into a DeepLinkPresenter2. The DeepLinkView passed to the constructor is
 * exposed through provideView.
 */
package app.di.factory

import app.account.interactor.CalnovoSdkFacade
import app.config.settings.AppConfiguration
import app.api.service.CheckoutService
import app.preferences.UserPreferences
import app.navigation.Navigator
import com.calnovo.baseapplication.common.presentation.deeplink.DeepLinkHandler
import com.calnovo.baseapplication.common.presentation.deeplink.DeepLinkPresenter
import com.calnovo.baseapplication.common.presentation.deeplink.DeepLinkPresenter2
import com.calnovo.baseapplication.common.presentation.deeplink.DeepLinkScreenOpener
import com.calnovo.baseapplication.common.presentation.deeplink.DeepLinkView
import dagger.Module
import dagger.Provides
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@Module
class DeepLinkModule(private val view: DeepLinkView) {

    @Provides
    internal fun provideDeepLinkInteractor(
        entitlementApiRepository: CheckoutService,
        userManagerRepository: UserPreferences,
        configurationRepository: AppConfiguration
    ): DeepLinkScreenOpener =
        DeepLinkHandler(entitlementApiRepository, userManagerRepository, configurationRepository)

    /**
     * DeepLinkPresenter2 takes the two schedulers first and the collaborators after, in a
     * different order from this parameter list, so any change to the arguments must follow its
     * constructor signature. The trailing comma after the last parameter is valid Kotlin.
     */
    @Provides
    internal fun provideBranchLinkPresenter(
        navigator: Navigator,
        deepLinkInteractor: DeepLinkScreenOpener,
        calnovoSdkInteractor: CalnovoSdkFacade,
    ): DeepLinkPresenter =
        DeepLinkPresenter2(
            AndroidSchedulers.mainThread(),
            Schedulers.io(),
            calnovoSdkInteractor,
            navigator,
            deepLinkInteractor
        )

    @Provides
    internal fun provideView(): DeepLinkView = view
}
