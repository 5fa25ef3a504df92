/*
 * Builds the reading-options screen's objects. The view held in the constructor comes back from
 * providePreferencesView and reaches providePreferencesPresenter, together with a navigator and
 * the settings object from providePreferencesInteractor.
 */
package app.di.factory

import app.account.interactor.ReaderSettings
import app.account.interactor.UserSettingsImpl
import app.account.interactor.CalnovoSdkFacade
import app.account.presenter.PreferencesPresenter as PreferencesPresenterImpl
import app.analytics3.AnalyticsTracker
import app.config.settings.AppConfiguration
import app.cydenex.contract.PreferencesPresenter
import app.cydenex.contract.ReadingOptionsView
import app.preferences.UserPreferences
import app.navigation.Navigator
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Module that provides the presenter, interactor and view of the preferences screen.
 */
class PreferencesModule constructor(
    private val mView: ReadingOptionsView
) {
    /**
     * This function has no scope annotation, so each call builds a new UserSettingsImpl.
     */
    internal fun providePreferencesInteractor(
        userManagerRepository: UserPreferences,
        calnovoSdkInteractor: CalnovoSdkFacade,
        calnovoAnalyticsRepository: AnalyticsTracker,
        configurationRepository: AppConfiguration
    ): ReaderSettings {
        return UserSettingsImpl(
            userManagerRepository,
            calnovoSdkInteractor,
            calnovoAnalyticsRepository,
            configurationRepository)
    }

    internal fun providePreferencesPresenter(
        view: ReadingOptionsView, 
        interactor: ReaderSettings, 
        navigator: Navigator
    ): PreferencesPresenter {
        // Here both schedulers come last, main thread before I/O, unlike the library presenter's
        // order. They share a type, so swapping them still compiles.
        return PreferencesPresenterImpl(
            view,
            interactor,
            navigator, 
            AndroidSchedulers.mainThread(), 
            Schedulers.io()
        )
    }

    internal fun providePreferencesView(): ReadingOptionsView = mView
}
