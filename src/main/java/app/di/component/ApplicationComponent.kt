/*
 * Declares the app-wide object graph as one interface: argument-free accessors hand out shared
 * services, repositories, interactors and configuration values, and two inject methods fill the
 * fields of the base activity and of the application object. Whatever implements it decides how
 * each object is built. Callers depend only on the return types listed here, and the return type
 * is what each accessor yields, whatever the accessor's name. Several accessors return a type that
 * another accessor also returns, or a plain Int or String, so javax.inject @Named qualifiers keep
 * those bindings apart.
 */
package app.di.component

import android.content.SharedPreferences
import android.content.res.Resources
import app.account.interactor.ArchiveStateRepository
import app.account.interactor.AuthConfiguration
import app.account.interactor.AuthTracker
import app.account.interactor.ErrorReporter
import app.account.interactor.LibrarySync
import app.account.interactor.SettingsInteractor
import app.analytics3.AnalyticsTracker
import app.api.service.AccountService
import app.api.service.ArticleContentService
import app.api.service.CatalogService
import app.api.service.CheckoutService
import app.api.service.CountryRestrictionService
import app.api.service.ExternalSyncService
import app.api.service.FullSignInService
import app.api.service.IssueTocService
import app.api.service.MinVersionService
import app.api.service.PaymentService
import app.api.service.SignInService
import app.api.service.SubscriptionService
import app.billing.pricing.PriceRepository
import app.config.settings.AppConfiguration
import app.context.BaseViewModel
import app.data.library.CountryRepository
import app.data.library.LibraryIssueRepository
import app.data.library.SyncLibraryRepository
import app.data.library.UserRepository
import app.library.issues2.IssueRepository
import app.library.sync.LibrarySyncController
import app.locale.data.CountryDataSource
import app.locale.data.DateOptionsProvider
import app.locale.data.ResourceProvider
import app.locale.data.ThirdPartyLicenseSource
import app.network.retrofit.ApiClient
import app.preferences.UserPreferences
import app.purchase.RevokedIssueNotifier
import app.session.SessionManager
import com.android.billingclient.api.BillingClient
import com.calnovo.baseapplication.common.presentation.common.view.activity.BaseActivity2
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.calnovo.sdk.domain.repository.ConnectivityRepository
import javax.inject.Named
import javax.inject.Singleton

/**
 * The javax.inject singleton scope marker: bindings in this scope are expected to be created once
 * per graph rather than on every request.
 */
@Singleton
interface ApplicationComponent {
    fun app(): BaseViewModel
    fun resources(): Resources

    fun trackingInteractor(): AuthTracker
    fun settingsConfigurationInteractor(): SettingsInteractor
    fun archiveInteractor(): ArchiveStateRepository
    fun syncLibraryInteractor(): LibrarySync
    fun authenticationConfigurationInteractor(): AuthConfiguration

    fun apiSearchMiddlewareRepository(): IssueTocService

    /**
     * Has the same return type as newsRepository below, and only the qualifier string tells the
     * two apart. The string must match the binding's qualifier exactly, so renaming one side alone
     * breaks the lookup.
     */
    @Named("ArticlesRepository")
    fun articlesRepository(): ArticleContentService

    fun auth0AuthenticationApiRepository(): SignInService

    fun authenticationBackendRepository(): AccountService

    fun authenticationDatabaseRepository(): UserRepository

    /**
     * Qualified BillingClient from the Google Play Billing library; the name must match the
     * binding that builds it.
     */
    @Named("Prices-Billing-Client")
    fun billingClient(): BillingClient

    fun catalogApiRepository(): CountryRestrictionService

    fun commerceApiRepository(): PaymentService

    fun configurationRepository(): AppConfiguration

    fun connectivityRepository(): ConnectivityRepository

    fun countriesRepository(): CountryDataSource

    fun entitlementApiRepository(): CheckoutService

    fun externalSyncRepository(): ExternalSyncService

    fun fulfillmentApiRepository(): SubscriptionService

    @Named("applicationId")
    fun getApplicationId(): Int

    @Named("channel")
    fun getChannel(): String

    @Named("directoryId")
    fun getDirectoryId(): Int

    @Named("projectId")
    fun getProjectId(): Int

    fun googleIapRepository(): PriceRepository

    /**
     * Fills the injected fields of an existing BaseActivity2 rather than returning an object, so
     * it has to run before the activity reads those fields.
     */
    fun inject(activity: BaseActivity2)

    /**
     * Applies the same field injection to the application object itself.
     */
    fun inject(application: CalnovoApplication)

    @Named("NewsRepository")
    fun newsRepository(): ArticleContentService

    fun newsstandsBackendRepository(): CatalogService

    fun newsstandsDatabaseRepository(): LibraryIssueRepository

    fun projectConfigurationRepository(): CountryRepository

    fun provideErrorLogRepository(): ErrorReporter

    fun provideLocalyticsRepository(): SessionManager

    /**
     * Qualified SharedPreferences; the name separates this store from any other SharedPreferences
     * binding.
     */
    @Named("calnovo_user_prefs")
    fun provideUserPreferences(): SharedPreferences

    fun pushNotificationManager(): RevokedIssueNotifier

    fun resourcesRepository(): ResourceProvider

    fun retrofitAdapter(): ApiClient

    fun fenravoAuthenticationApiRepository(): FullSignInService

    fun settingsApiRepository(): MinVersionService

    fun syncLibraryDatabaseRepository(): SyncLibraryRepository

    fun syncLibraryServiceRepository(): LibrarySyncController

    fun thirdPartyLicenseRepository(): ThirdPartyLicenseSource

    fun timeRepository(): DateOptionsProvider

    fun userManagerRepository(): UserPreferences

    fun calnovoAnalyticsRepository(): AnalyticsTracker

    fun calnovoSdkRepository(): IssueRepository
}
