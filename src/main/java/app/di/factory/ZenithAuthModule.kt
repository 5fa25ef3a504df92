/*
 * Binds ZenithAuthPresenter to a ZenithAuthRouter built from the graph's navigator and analytics
 * tracker.
 */
package app.di.factory

import app.analytics3.AnalyticsTracker
import app.auth.view.ZenithAuthPresenter
import app.authentication.presenter.ZenithAuthRouter
import app.navigation.Navigator
import dagger.Provides

class ZenithAuthModule {

    @Provides
    internal fun provideZenithAuthPresenter(navigator: Navigator, calnovoAnalyticsRepository: AnalyticsTracker): ZenithAuthPresenter =
            ZenithAuthRouter(navigator, calnovoAnalyticsRepository)
}
