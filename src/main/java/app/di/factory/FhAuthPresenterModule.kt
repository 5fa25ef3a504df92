/*
 * Creates the two FH sign-in presenters, full and partial, each as a new router built from the
 * same navigator and analytics tracker. The class holds no state, so either method can be called
 * at any time and in any order.
 */
package app.di.factory

import app.analytics3.AnalyticsTracker
import app.authentication.presenter.FhSignInRouter
import app.authentication.presenter.PartialFhSignInRouter
import app.auth.view.FHPartialSignInPresenter
import app.auth.view.FHSignInPresenter
import app.navigation.Navigator

class FhAuthPresenterModule() {

    internal fun provideFHAuthSignInPresenter(navigator: Navigator,
                                              calnovoAnalyticsRepository: AnalyticsTracker): FHSignInPresenter
    {
        return FhSignInRouter(navigator, calnovoAnalyticsRepository)
    }

    internal fun provideFHAuthSignUpPresenter(navigator: Navigator,
                                              calnovoAnalyticsRepository: AnalyticsTracker): FHPartialSignInPresenter
    {
        return PartialFhSignInRouter(navigator, calnovoAnalyticsRepository)
    }
}
