package app.di.factory

import app.analytics3.AnalyticsTracker
import app.client.base.common.presentation.authentication.presenter.PartnerSignInPresenter
import app.client.base.common.presentation.authentication.view.contract.PartnerAuthPresenter
import app.navigation.Navigator
import dagger.Module
import dagger.Provides

@Module
class PartnerAuthModule {

    /**
     * Needs only bindings from the enclosing graph; no constructor state, so Dagger can
     * instantiate this module without arguments.
     */
    @Provides
    internal fun provideFenravoAuthButtonPresenter(
        navigator: Navigator,
        calnovoAnalyticsRepository: AnalyticsTracker
    ): PartnerAuthPresenter {
        return PartnerSignInPresenter(navigator, calnovoAnalyticsRepository)
    }
}
