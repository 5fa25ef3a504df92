/*
 * Carries out application start-up by handing each step to an injected repository. The analytics
 * step starts the session manager, the optional analytics kit and the optional tracker provider.
 * It registers each resulting tracker with the reader initialization repository, which therefore
 * holds every enabled tracker. The reader step also wires a callback that updates an issue's
 * archive state when the reader reports it.
 */
package app.initialization

import app.account.interactor.ArchiveStateRepository
import app.analytics.init.AnalyticsInitializer
import app.analytics.tracking.AnalyticsTrackerProvider
import app.config.settings.AppConfiguration
import app.init.startup.Initializer
import app.library.sync.LibrarySyncController
import app.preferences.UserPreferences
import app.reader.init.CalnovoReaderInitializationRepository
import app.session.SessionManager

class ApplicationInteractorImpl(private val calnovoReaderInitializationRepository: CalnovoReaderInitializationRepository,
                                private val userManagerRepository: UserPreferences,
                                private val archiveInteractor: ArchiveStateRepository,
                                private val syncLibraryServiceRepository: LibrarySyncController,
                                private val localyticsRepository: SessionManager,
                                private val fenravoRepository: AnalyticsInitializer,
                                private val firebaseRepository: AnalyticsTrackerProvider,
                                private val branchIoRepository: Initializer,
                                private val configurationRepository: AppConfiguration) : ApplicationInteractor {

    private fun initializeFirebase() {
        // Unlike the other two trackers, this one is taken from the provider without any
        // initialize call here.
        if (configurationRepository.shouldEnableFirebaseAnalytics()) {
            calnovoReaderInitializationRepository.addAnalyticTracker(firebaseRepository.analyticsTracker)
        }
    }

    private fun initializeLocalytics() {
        localyticsRepository.initialize()
        userManagerRepository.apply {
            // This runs after initialize(), so login reaches a session that has already started;
            // when no user is logged in, login is skipped, but the session tracker is still
            // registered below.
            if (isUserLogged()) localyticsRepository.login(getUserId())
        }
        calnovoReaderInitializationRepository.addAnalyticTracker(localyticsRepository.getAnalyticsTracker())
    }

    private fun initializeFenravoKit() {
        // Without the kit, neither initialize nor tracker registration happens, so the reader gets
        // no tracker from this source.
        if (configurationRepository.hasFenravoKit()) {
            fenravoRepository.initialize()
            calnovoReaderInitializationRepository.addAnalyticTracker(fenravoRepository.getAnalyticsTracker())
        }
    }

    /**
     * Localytics always runs and goes first; FenravoKit and Firebase are each gated by
     * configuration, so the reader ends up with one to three trackers in this order.
     */
    override fun initializeAnalytics() {
        initializeLocalytics()
        initializeFenravoKit()
        initializeFirebase()
    }

    override fun initializeBranch() {
        branchIoRepository.initialize()
    }

    override fun initializeReaderSDK() {
        calnovoReaderInitializationRepository.apply {
            initializeReader()
            // The callback receives an issue identifier and synchronously sets the archive state
            // of that publication and issue to true.
            setThankYouCallbackAction { issueViewIdentifier -> archiveInteractor.updateArchiveStateSync(issueViewIdentifier.publicationId, issueViewIdentifier.issueId, true) }
        }
    }

    override fun initializeSyncLibraryService() {
        syncLibraryServiceRepository.initializeSyncLibraryService()
    }
}
