/*
 * Wires the app's shared objects around one BaseViewModel held at construction. Providers read
 * three integer ids, a channel and the server host from resources, and open two private preference
 * files. They build repositories whose constructor arguments come from other providers here; for
 * example, DatabaseHelper2 feeds the sync repository, which in turn feeds LibrarySyncInteractor.
 * Every provider is marked as a singleton, and same-typed results (three Ints, two
 * SharedPreferences) are told apart only by their @Named qualifiers. The billing client starts
 * connecting as soon as it is built, before any consumer uses it.
 */
package app.di.factory

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import androidx.core.app.NotificationManagerCompat
import app.account.interactor.ArchiveStateRepository
import app.account.interactor.ArchiveStateUpdater
import app.account.interactor.AuthTracker
import app.account.interactor.AuthTrackerImpl
import app.account.interactor.ErrorReporter
import app.account.interactor.CrashlyticsErrorReporter
import app.account.interactor.LibrarySync
import app.account.interactor.LibrarySyncInteractor
import app.analytics.init.AnalyticsInitializer
import app.analytics.tracking.AnalyticsTrackerProvider
import app.analytics3.AnalyticsTracker
import app.billing.sku.GooglePlayBillingRepository
import app.config.settings.AppConfiguration
import app.context.BaseViewModel
import app.database.DatabaseHelper2
import app.data.library.LibraryIssueRepository
import app.data.library.SyncLibraryRepository
import app.init.startup.Initializer
import app.library.issues2.IssueRepository
import app.library.sync.LibrarySyncController
import app.locale.data.ResourceProvider
import app.preferences.UserPreferences
import app.session.SessionManager
import app.share.listeners.ShareListenerProvider
import app.network.retrofit.ApiClient
import app.purchase.RevokedIssueNotifier
import app.analytics2.LocalyticsAnalytics
import app.startup.AppInitializer
import app.data.database.SyncLibraryDatabaseRepository
import analytics.provider.DefaultAnalyticsTrackerProvider
import app.analytics.localytics.LocalyticsAnalyticsManager
import app.startup2.FenravoAppInitializer
import app.reader.task.CalnovoLibraryService
import app.reader.share.ArticleShareHelper
import c.h.b.a.a.librarysync.LibrarySyncManager
import c.h.b.a.a.preferences.UserPreferencesStore
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.audiencemedia.app483.R
import com.calnovo.sdk.data.connectivity.ConnectivityRepositoryImpl
import com.calnovo.sdk.domain.repository.ConnectivityRepository
import javax.inject.Named
import javax.inject.Singleton

/**
 * Module that provides the application-wide dependencies.
 */
open class CalnovoAppModule (private val application: BaseViewModel){

    /**
     * This uses the injected BaseViewModel parameter, which shadows the constructor property; the
     * same holds for every provider here that takes an application argument.
     */
    @Singleton
    internal fun getDatabaseHelper(application: BaseViewModel): DatabaseHelper2 {
        return DatabaseHelper2(application)
    }

    @Singleton
    @Named("applicationId")
    internal fun provideApplicationId(application: BaseViewModel): Int {
        // getInteger throws Resources.NotFoundException if the app's resources lack this id, so a
        // missing value fails when the binding is first resolved.
        return application.resources.getInteger(R.integer.zenith_application_id)
    }

    @Singleton
    internal fun provideArchiveInteractor(
        newsstandsDatabaseRepository: LibraryIssueRepository,
        calnovoAnalyticsRepository: AnalyticsTracker
    ): ArchiveStateRepository {
        // The archive updater shares the LibraryIssueRepository and AnalyticsTracker bindings with
        // the sync and sharing providers.
        return ArchiveStateUpdater(newsstandsDatabaseRepository, calnovoAnalyticsRepository)
    }

    @Singleton
    internal fun provideBillingClientStateListener(): BillingClientStateListener {
        return BillingClientListener()
    }

    @Singleton
    internal fun provideBranchIoRepository(application: BaseViewModel): Initializer {
        return AppInitializer(application)
    }

    @Singleton
    @Named("channel")
    internal fun provideChannel(application: BaseViewModel): String {
        return application.resources.getString(R.string.zenith_channel)
    }

    @Singleton
    internal fun provideConnectivityRepository(application: BaseViewModel): ConnectivityRepository {
        return ConnectivityRepositoryImpl(application)
    }

    @Singleton
    @Named("directoryId")
    internal fun provideDirectoryId(application: BaseViewModel): Int {
        // applicationId, directoryId and projectId all share the Int type, so a consumer gets this
        // one only by naming the same "directoryId" qualifier string.
        return application.resources.getInteger(R.integer.zenith_directory_id)
    }

    @Singleton
    internal fun provideErrorLogRepository(): ErrorReporter {
        return CrashlyticsErrorReporter()
    }

    @Singleton
    internal fun provideFirebaseRepository(application: BaseViewModel): AnalyticsTrackerProvider {
        return DefaultAnalyticsTrackerProvider(application)
    }

    @Singleton
    internal fun provideGoogleIapRepository(
        app: BaseViewModel, 
        @Named("Prices-Billing-Client") billingClient: BillingClient
    ): app.billing.pricing.PriceRepository {
        // The "Prices-Billing-Client" qualifier makes this receive the client configured and
        // connected in providePricesBillingClient.
        return GooglePlayBillingRepository(app, billingClient)
    }

    @Singleton
    internal fun provideLocalyticsRepository(
        application: BaseViewModel,
        userManagerRepository: UserPreferences
    ): SessionManager {
        return LocalyticsAnalyticsManager(application, userManagerRepository)
    }

    @Singleton
    internal fun provideNotificationManagerCompat(application: BaseViewModel): NotificationManagerCompat {
        return NotificationManagerCompat.from(application)
    }

    @Singleton
    @Named("Prices-Billing-Client")
    internal fun providePricesBillingClient(application: BaseViewModel): BillingClient {
        // The listener comes from a direct call to providePurchasesUpdatedListener, not through
        // injection, so this client gets its own NoOpPurchasesUpdatedListener and every purchase
        // update it reports is ignored.
        val builder = BillingClient.newBuilder(application)
        builder.setListener(providePurchasesUpdatedListener())
        val billingClient = builder.build()
        // startConnection is asynchronous, so the client is returned before the connection is set
        // up. The outcome goes only to the new BillingClientListener made by this direct call, and
        // callers cannot assume a ready connection.
        billingClient.startConnection(provideBillingClientStateListener())
        return billingClient
    }

    @Singleton
    @Named("projectId")
    internal fun provideProjectId(application: BaseViewModel): Int {
        return application.resources.getInteger(R.integer.zenith_project_id)
    }

    @Singleton
    internal fun providePurchasesUpdatedListener(): PurchasesUpdatedListener {
        return NoOpPurchasesUpdatedListener()
    }

    @Singleton
    internal fun providePushNotificationManager(
        application: BaseViewModel,
        resources: Resources,
        notificationManagerCompat: NotificationManagerCompat
    ): RevokedIssueNotifier {
        return RevokedIssueNotifier(application, resources, notificationManagerCompat)
    }

    @Singleton
    internal fun provideRetrofitAdapter(application: BaseViewModel): ApiClient {
        // The base URL is the zenith_host string resource, handed to ApiClient as is, so changing
        // the server means changing that resource.
        val restUrl = application.resources.getString(R.string.zenith_host)
        return ApiClient(restUrl)
    }

    @Singleton
    internal fun provideFenravoRepository(
        application: BaseViewModel,
        resourcesRepository: ResourceProvider
    ): AnalyticsInitializer {
        return FenravoAppInitializer(application, resourcesRepository)
    }

    @Singleton
    @Named("calnovo_app_prefs")
    internal fun provideSessionPreferences(application: BaseViewModel): SharedPreferences {
        // MODE_PRIVATE keeps the file readable only by this app. It reaches only consumers that
        // name the "calnovo_app_prefs" qualifier.
        return application.getSharedPreferences("calnovo_app_prefs", Context.MODE_PRIVATE)
    }

    @Singleton
    internal fun provideSharingRepository(
        configurationRepository: AppConfiguration,
        calnovoAnalyticsRepository: AnalyticsTracker
    ): ShareListenerProvider {
        return ArticleShareHelper(configurationRepository, calnovoAnalyticsRepository)
    }

    @Singleton
    internal fun provideSyncLibraryInteractor(
        syncLibraryDatabaseRepository: SyncLibraryRepository, 
        calnovoSdkRepository: IssueRepository, 
        userManagerRepository: UserPreferences, 
        newsstandsDatabaseRepository: LibraryIssueRepository
    ): LibrarySync {
        // Arguments follow the parameter order. The sync repository comes from
        // provideSyncLibraryRepository, which wraps the DatabaseHelper2 binding.
        return LibrarySyncInteractor(
            syncLibraryDatabaseRepository,
            calnovoSdkRepository,
            userManagerRepository,
            newsstandsDatabaseRepository)
    }

    @Singleton
    internal fun provideSyncLibraryRepository(databaseHelper: DatabaseHelper2): SyncLibraryRepository {
        return SyncLibraryDatabaseRepository(databaseHelper)
    }

    @Singleton
    internal fun provideSyncLibraryServiceRepository(application: BaseViewModel): LibrarySyncController {
        return LibrarySyncManager(application)
    }

    /**
     * The user store is built from the "calnovo_user_prefs" file provided below, not from the
     * session file.
     */
    @Singleton
    internal fun provideUserManager(
        @Named("calnovo_user_prefs") preferences: SharedPreferences,
        configurationRepository: AppConfiguration, 
        calnovoSdkRepository: IssueRepository
    ): UserPreferences {
        return UserPreferencesStore(preferences, configurationRepository, calnovoSdkRepository)
    }

    @Singleton
    @Named("calnovo_user_prefs")
    internal fun provideUserPreferences(application: BaseViewModel): SharedPreferences {
        return application.getSharedPreferences(
            "calnovo_user_prefs", Context.MODE_PRIVATE)
    }

    @Singleton
    internal fun provideCalnovoAnalyticsRepository(application: BaseViewModel): AnalyticsTracker {
        return LocalyticsAnalytics(application)
    }

    @Singleton
    internal fun provideCalnovoApplicationContext(): BaseViewModel {
        // This returns the constructor's instance. It is the binding that fills the BaseViewModel
        // parameter of the other providers, so when they are resolved through the graph they
        // receive this same object.
        return application
    }

    @Singleton
    internal fun provideCalnovoResources(application: BaseViewModel): Resources {
        // Only the notifier provider takes Resources this way; the other providers read resources
        // straight from their application parameter.
        return application.resources
    }

    @Singleton
    internal fun provideCalnovoSdkRepository(): IssueRepository {
        // This takes no dependencies. The user store, the sync interactor and the library screen's
        // module all receive their IssueRepository from this binding.
        return CalnovoLibraryService()
    }

    @Singleton
    internal fun providesTrackingInteractor(
        userManagerRepository: UserPreferences,
        calnovoAnalyticsRepository: AnalyticsTracker
    ): AuthTracker {
        // The tracker gets the UserPreferences built from the "calnovo_user_prefs" file in
        // provideUserManager.
        return AuthTrackerImpl(userManagerRepository, calnovoAnalyticsRepository)
    }
}
