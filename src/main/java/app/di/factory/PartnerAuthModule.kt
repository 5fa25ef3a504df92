/*
 * Unscoped Dagger module that builds a new PartnerSignInPresenter from the navigator and analytics
 * tracker each time a PartnerAuthPresenter is injected.
 */
package app.di.factory

import app.analytics3.AnalyticsTracker
import app.authentication.presenter.PartnerSignInPresenter
import app.auth.view.PartnerAuthPresenter
import app.navigation.Navigator
import dagger.Module
import dagger.Provides

@Module
class PartnerAuthModule {

    @Provides
    internal fun provideFenravoAuthButtonPresenter(
        navigator: Navigator,
        calnovoAnalyticsRepository: AnalyticsTracker
    ): PartnerAuthPresenter {
        return PartnerSignInPresenter(navigator, calnovoAnalyticsRepository)
    }
}
