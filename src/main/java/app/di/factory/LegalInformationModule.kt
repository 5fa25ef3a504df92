/*
 * Creates the legal-information presenter from navigation, configuration, analytics and resource
 * dependencies, passing the main-thread scheduler followed by the IO scheduler.
 */
package app.di.factory

import app.analytics3.AnalyticsTracker
import app.account.presenter.LegalPresenter
import app.config.settings.AppConfiguration
import app.locale.data.ResourceProvider
import app.navigation.Navigator
import app.cydenex.contract.LegalContract
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class LegalInformationModule {

    /**
     * The module holds no state, so each call returns a new presenter.
     */
    fun provideLegalInformationPresenter(
        navigator: Navigator,
        configurationRepository: AppConfiguration,
        calnovoAnalyticsRepository: AnalyticsTracker,
        resourcesRepository: ResourceProvider
    ): LegalContract =
        LegalPresenter(
            navigator,
            configurationRepository,
            calnovoAnalyticsRepository,
            resourcesRepository,
            AndroidSchedulers.mainThread(),
            Schedulers.io()
        )
}
