package app.application.di

import app.account.interactor.ArchiveStateRepository
import app.analytics.init.AnalyticsInitializer
import app.analytics.tracking.AnalyticsTrackerProvider
import app.application.repository.CalnovoReaderInitializer
import app.config.settings.AppConfiguration
import app.context.BaseViewModel
import app.init.startup.Initializer
import app.initialization.ApplicationInteractor
import app.initialization.ApplicationInteractorImpl
import app.library.sync.LibrarySyncController
import app.locale.data.ResourceProvider
import app.preferences.UserPreferences
import app.reader.init.CalnovoReaderInitializationRepository
import app.session.SessionManager
import app.share.listeners.ShareListenerProvider
import app.startup3.ApplicationPresenter
import app.startup3.ApplicationPresenterImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Module that provides what the application runs once at start: the reader set-up and the
 * application presenter with its interactor.
 */
@Module
class CalnovoReaderModule(private val application: BaseViewModel) {

    @Provides
    @Singleton
    internal fun provideCalnovoReaderInitializationRepository(
        userManagerRepository: UserPreferences,
        configurationRepository: AppConfiguration,
        resourcesRepository: ResourceProvider,
        sharingRepository: ShareListenerProvider
    ): CalnovoReaderInitializationRepository {
        return CalnovoReaderInitializer(application, userManagerRepository, configurationRepository,
                resourcesRepository, sharingRepository)
    }

    @Provides
    @Singleton
    internal fun provideApplicationInteractor(
        calnovoReaderInitializationRepository: CalnovoReaderInitializationRepository,
        userManagerRepository: UserPreferences,
        archiveInteractor: ArchiveStateRepository,
        syncLibraryServiceRepository: LibrarySyncController,
        localyticsRepository: SessionManager,
        fenravoRepository: AnalyticsInitializer,
        firebaseRepository: AnalyticsTrackerProvider,
        branchIoRepository: Initializer,
        configurationRepository: AppConfiguration
    ): ApplicationInteractor {
        return ApplicationInteractorImpl(calnovoReaderInitializationRepository, userManagerRepository,
                archiveInteractor, syncLibraryServiceRepository, localyticsRepository, fenravoRepository,
                firebaseRepository, branchIoRepository, configurationRepository)
    }

    @Provides
    @Singleton
    internal fun provideApplicationPresenter(applicationInteractor: ApplicationInteractor): ApplicationPresenter {
        return ApplicationPresenterImpl(applicationInteractor)
    }
}
