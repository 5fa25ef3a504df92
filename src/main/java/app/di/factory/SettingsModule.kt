package app.di.factory

import android.app.Activity
import app.account.interactor.AppInteractor
import app.account.interactor.DeviceSettingsInteractor
import app.account.interactor.SettingsInteractor
import app.account.presenter.LibrarySettingsPresenter
import app.analytics3.AnalyticsTracker
import app.cydenex.contract.SyncLibraryPresenter
import app.cydenex.contract.LibrarySyncView
import app.data.library.UserRepository
import app.device.info.DeviceInfoProvider
import app.navigation.Navigator
import app.preferences.UserPreferences
import com.calnovo.sdk.domain.repository.ConnectivityRepository
import device.info.DeviceInfoProvider as ActivityDeviceInfoProvider
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Provides the sync library screen's presenter with the settings interactor it reads the user
 * and device from.
 */
class SettingsModule(private val view: LibrarySyncView) {

    fun provideAppInformationRepository(activity: Activity): DeviceInfoProvider = ActivityDeviceInfoProvider(activity)

    fun provideSettingsInteractor(authenticationDatabaseRepository: UserRepository,
                                  userManagerRepository: UserPreferences,
                                  appInformationRepository: DeviceInfoProvider,
                                  settingsConfigurationInteractor: SettingsInteractor,
                                  calnovoAnalyticsRepository: AnalyticsTracker,
                                  connectivityRepository: ConnectivityRepository): AppInteractor =
            DeviceSettingsInteractor(authenticationDatabaseRepository, userManagerRepository, appInformationRepository,
                    settingsConfigurationInteractor, calnovoAnalyticsRepository, connectivityRepository)

    fun providePresenter(settingsInteractor: AppInteractor, navigator: Navigator): SyncLibraryPresenter =
            LibrarySettingsPresenter(view, settingsInteractor, navigator, AndroidSchedulers.mainThread(), Schedulers.io())
}
