package app.di.component

import android.content.SharedPreferences
import android.content.res.Resources
import app.account.interactor.ArchiveStateRepository
import app.account.interactor.AuthConfiguration
import app.account.interactor.AuthTracker
import app.account.interactor.ErrorReporter
import app.account.interactor.LibrarySync
import app.account.interactor.SettingsInteractor
import app.context.BaseViewModel
import app.navigation.push.PushNotificationManager
import app.network.retrofit.RetrofitAdapter
import app.repository.analytics.AnalyticsRepository
import app.repository.api.ArticlesApiRepository
import app.repository.api.Auth0AuthenticationApiRepository
import app.repository.api.AuthenticationBackendRepository
import app.repository.api.CatalogApiRepository
import app.repository.api.CommerceApiRepository
import app.repository.api.EntitlementApiRepository
import app.repository.api.ExternalSyncRepository
import app.repository.api.FulfillmentApiRepository
import app.repository.api.NewsstandsBackendRepository
import app.repository.api.PartnerAuthenticationApiRepository
import app.repository.api.SearchMiddlewareApiRepository
import app.repository.api.SettingsApiRepository
import app.repository.billing.GoogleIapRepository
import app.repository.configuration.ConfigurationRepository
import app.repository.database.AuthenticationDatabaseRepository
import app.repository.database.NewsstandsDatabaseRepository
import app.repository.database.ProjectConfigurationRepository
import app.repository.database.SyncLibraryDatabaseRepository
import app.repository.localytics.LocalyticsRepository
import app.repository.resources.CountriesRepository
import app.repository.resources.ResourcesRepository
import app.repository.resources.ThirdPartyLicenseRepository
import app.repository.resources.TimeRepository
import app.repository.sdk.SdkRepository
import app.repository.sync.SyncLibraryServiceRepository
import app.repository.user.UserManagerRepository
import com.android.billingclient.api.BillingClient
import com.calnovo.baseapplication.common.presentation.common.view.activity.BaseActivity2
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.calnovo.sdk.domain.repository.ConnectivityRepository
import javax.inject.Named
import javax.inject.Singleton

@Singleton
interface ApplicationComponent2 {
    fun app(): BaseViewModel
    fun resources(): Resources

    fun trackingInteractor(): AuthTracker
    fun settingsConfigurationInteractor(): SettingsInteractor
    fun archiveInteractor(): ArchiveStateRepository
    fun syncLibraryInteractor(): LibrarySync
    fun authenticationConfigurationInteractor(): AuthConfiguration

    fun apiSearchMiddlewareRepository(): SearchMiddlewareApiRepository

    @Named("ArticlesRepository")
    fun articlesRepository(): ArticlesApiRepository

    fun auth0AuthenticationApiRepository(): Auth0AuthenticationApiRepository

    fun authenticationBackendRepository(): AuthenticationBackendRepository

    fun authenticationDatabaseRepository(): AuthenticationDatabaseRepository

    /**
     * Only a BillingClient bound under this exact name satisfies this method.
     */
    @Named("Prices-Billing-Client")
    fun billingClient(): BillingClient

    fun catalogApiRepository(): CatalogApiRepository

    fun commerceApiRepository(): CommerceApiRepository

    fun configurationRepository(): ConfigurationRepository

    fun connectivityRepository(): ConnectivityRepository

    fun countriesRepository(): CountriesRepository

    fun entitlementApiRepository(): EntitlementApiRepository

    fun externalSyncRepository(): ExternalSyncRepository

    fun fulfillmentApiRepository(): FulfillmentApiRepository

    @Named("applicationId")
    fun getApplicationId(): Int

    @Named("channel")
    fun getChannel(): String

    @Named("directoryId")
    fun getDirectoryId(): Int

    @Named("projectId")
    fun getProjectId(): Int

    fun googleIapRepository(): GoogleIapRepository

    /**
     * Members injection for BaseActivity2; the declared type decides which fields are filled.
     */
    fun inject(activity: BaseActivity2)

    fun inject(application: CalnovoApplication)

    /**
     * Shares its type with articlesRepository; only the qualifier keeps the two apart.
     */
    @Named("NewsRepository")
    fun newsRepository(): ArticlesApiRepository

    fun newsstandsBackendRepository(): NewsstandsBackendRepository

    fun newsstandsDatabaseRepository(): NewsstandsDatabaseRepository

    fun projectConfigurationRepository(): ProjectConfigurationRepository

    fun provideErrorLogRepository(): ErrorReporter

    fun provideLocalyticsRepository(): LocalyticsRepository

    /**
     * Returns the SharedPreferences bound under this name, not an unqualified default.
     */
    @Named("calnovo_user_prefs")
    fun provideUserPreferences(): SharedPreferences

    fun pushNotificationManager(): PushNotificationManager

    fun resourcesRepository(): ResourcesRepository

    fun retrofitAdapter(): RetrofitAdapter

    /**
     * Declared as the partner authentication repository type.
     */
    fun fenravoAuthenticationApiRepository(): PartnerAuthenticationApiRepository

    fun settingsApiRepository(): SettingsApiRepository

    fun syncLibraryDatabaseRepository(): SyncLibraryDatabaseRepository

    fun syncLibraryServiceRepository(): SyncLibraryServiceRepository

    fun thirdPartyLicenseRepository(): ThirdPartyLicenseRepository

    fun timeRepository(): TimeRepository

    fun userManagerRepository(): UserManagerRepository

    fun calnovoAnalyticsRepository(): AnalyticsRepository

    fun calnovoSdkRepository(): SdkRepository
}
