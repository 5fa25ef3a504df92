/*
 * Builds and holds the application's dependency graph. A Builder gathers six modules, build()
 * checks the two required ones and creates defaults for the other four, and the constructor wires
 * one provider per binding. Every provider is wrapped in DoubleCheck, so wiring constructs
 * nothing: an object is made on the first get() and that same object is returned afterwards.
 * Accessors call get() on the matching provider, and inject(CalnovoApplication) hands the
 * application its presenter, whose first creation can pull in the interactor chain wired in
 * initialize.
 */
package app.di.component;

import android.content.SharedPreferences;
import android.content.res.Resources;

import androidx.core.app.NotificationManagerCompat;

import app.account.interactor.ArchiveStateRepository;
import app.account.interactor.AuthConfiguration;
import app.account.interactor.AuthTracker;
import app.account.interactor.ErrorReporter;
import app.account.interactor.SettingsInteractor;
import app.account.interactor.LibrarySync;
import app.analytics.init.AnalyticsInitializer;
import app.analytics.tracking.AnalyticsTrackerProvider;
import app.analytics3.AnalyticsTracker;
import app.api.service.AccountService;
import app.api.service.ArticleContentService;
import app.api.service.CatalogService;
import app.api.service.CountryRestrictionService;
import app.api.service.CheckoutService;
import app.api.service.ExternalSyncService;
import app.api.service.FullSignInService;
import app.api.service.IssueTocService;
import app.api.service.MinVersionService;
import app.api.service.PaymentService;
import app.api.service.SignInService;
import app.api.service.SubscriptionService;
import app.application.di.ProvideApplicationInteractorFactory;
import app.application.di.ProvideApplicationPresenterFactory;
import app.application.di.ProvideReaderInitializationRepositoryFactory;
import app.application.di.CalnovoReaderModule;
import app.initialization.ApplicationInteractor;
import app.startup3.ApplicationPresenter;
import app.reader.init.CalnovoReaderInitializationRepository;
import app.billing.pricing.PriceRepository;
import app.config.settings.AppConfiguration;
import app.context.BaseViewModel;
import app.data.library.CountryRepository;
import app.data.library.LibraryIssueRepository;
import app.data.library.SyncLibraryRepository;
import app.data.library.UserRepository;
import app.database.DatabaseHelper2;
import app.init.startup.Initializer;
import app.di.factory.ApiSearchMiddlewareModule;
import app.di.factory.ApplicationIdFactory;
import app.di.factory.ArchiveInteractorFactory;
import app.di.factory.ArticlesRepositoryFactory;
import app.di.factory.AuthenticationConfigurationInteractorFactory;
import app.di.factory.AuthenticationDatabaseRepositoryFactory;
import app.di.factory.AuthenticationRepositoryFactory;
import app.di.factory.BranchIoRepositoryFactory;
import app.di.factory.CatalogApiRepositoryFactory;
import app.di.factory.CommerceRepositoryFactory;
import app.di.factory.ConfigurationModule;
import app.di.factory.ConfigurationRepositoryFactory;
import app.di.factory.DatabaseHelperFactory;
import app.di.factory.DatabaseModule;
import app.di.factory.DirectoryIdFactory;
import app.di.factory.EntitlementRepositoryFactory;
import app.di.factory.ErrorLogRepositoryFactory;
import app.di.factory.ExternalSyncRepositoryFactory;
import app.di.factory.FirebaseRepositoryFactory;
import app.di.factory.FulfillmentRepositoryFactory;
import app.di.factory.NewsRepositoryFactory;
import app.di.factory.NewsstandsDatabaseRepositoryFactory;
import app.di.factory.NewsstandsRepositoryFactory;
import app.di.factory.SignInServiceFactory;
import app.di.factory.PricesBillingClientFactory;
import app.di.factory.ProjectConfigurationRepositoryFactory;
import app.di.factory.ProjectIdFactory;
import app.di.factory.ProvideChannelFactory;
import app.di.factory.ProvideConnectivityRepositoryFactory;
import app.di.factory.ProvideGoogleIapRepositoryFactory;
import app.di.factory.ProvideLocalyticsRepositoryFactory;
import app.di.factory.ProvideNotificationManagerCompatFactory;
import app.di.factory.ProvidesCountriesRepositoryFactory;
import app.di.factory.PushNotificationModule;
import app.di.factory.RepositoryModule;
import app.di.factory.ResourcesRepositoryFactory;
import app.di.factory.ResourcesRepositoryModule;
import app.di.factory.RetrofitModule;
import app.di.factory.FullSignInServiceFactory;
import app.di.factory.FenravoModule;
import app.di.factory.SettingsApiRepositoryFactory;
import app.di.factory.SettingsConfigurationInteractorFactory;
import app.di.factory.SharingRepositoryFactory;
import app.di.factory.SyncLibraryInteractorFactory;
import app.di.factory.SyncLibraryRepositoryModule;
import app.di.factory.SyncLibraryServiceModule;
import app.di.factory.ThirdPartyLicenseRepositoryFactory;
import app.di.factory.TimesRepositoryFactory;
import app.di.factory.TrackingInteractorFactory;
import app.di.factory.UserManagerRepositoryFactory;
import app.di.factory.UserPreferencesFactory;
import app.di.factory.AnalyticsRepositoryFactory;
import app.di.factory.CalnovoAppModule;
import app.di.factory.ApplicationContextFactory;
import app.di.factory.CalnovoResourcesFactory;
import app.di.factory.CalnovoSdkRepositoryFactory;
import app.library.issues2.IssueRepository;
import app.library.sync.LibrarySyncController;
import app.locale.data.CountryDataSource;
import app.locale.data.DateOptionsProvider;
import app.locale.data.ResourceProvider;
import app.locale.data.ThirdPartyLicenseSource;
import app.network.retrofit.ApiClient;
import app.preferences.UserPreferences;
import app.purchase.RevokedIssueNotifier;
import app.session.SessionManager;
import app.share.listeners.ShareListenerProvider;

import com.android.billingclient.api.BillingClient;
import com.calnovo.baseapplication.common.presentation.common.view.activity.BaseActivity2;
import com.calnovo.baseapplication.initialization.presentation.view.ApplicationMembersInjector;
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication;
import com.calnovo.sdk.domain.repository.ConnectivityRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The cached objects live in this instance's fields, so two components built from separate
 * builders each keep their own set of single instances rather than sharing one.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerCalnovoApplicationComponent implements ApplicationComponent {
  // Root binding, made by ApplicationContextFactory from the application module alone; the ids,
  // channel, preferences, resources, database helper, ApiClient, notifications, billing and
  // connectivity bindings all take it as input.
  private Provider<BaseViewModel> provideCalnovoApplicationContext$app_releaseProvider;

  // Channel string, passed to the account, catalog and subscription services and returned by
  // getChannel().
  private Provider<String> provideChannel$app_releaseProvider;

  // Project id, held boxed as Integer; passed to the account, catalog, payment and checkout
  // services.
  private Provider<Integer> provideProjectId$app_releaseProvider;

  // Application id, passed to the account, catalog and payment services.
  private Provider<Integer> provideApplicationId$app_releaseProvider;

  // Directory id, passed to the catalog service and to FullSignInService.
  private Provider<Integer> provideDirectoryId$app_releaseProvider;

  // Raw SharedPreferences; inside this component only the UserPreferences binding reads it.
  private Provider<SharedPreferences> provideUserPreferences$app_releaseProvider;

  // Resources feed seven bindings: configuration, ResourceProvider, countries, date options,
  // licenses, the settings interactor and the revoked-issue notifier.
  private Provider<Resources> provideCalnovoResources$app_releaseProvider;

  // AppConfiguration feeds user preferences, sharing, reader initialization, the application
  // interactor and both configuration interactors.
  private Provider<AppConfiguration> providesConfigurationRepository$app_releaseProvider;

  // Made from the application module with no other binding as input.
  private Provider<IssueRepository> provideCalnovoSdkRepository$app_releaseProvider;

  // Combines SharedPreferences, AppConfiguration and IssueRepository; reader initialization,
  // SessionManager, LibrarySync, AuthTracker and ApplicationInteractor all depend on it.
  private Provider<UserPreferences> provideUserManager$app_releaseProvider;

  private Provider<ResourceProvider> providesResourcesRepository$app_releaseProvider;

  // One AnalyticsTracker is shared by sharing, the archive state repository and AuthTracker, so
  // all three report through the same instance.
  private Provider<AnalyticsTracker> provideCalnovoAnalyticsRepository$app_releaseProvider;

  private Provider<ShareListenerProvider> provideSharingRepository$app_releaseProvider;

  private Provider<CalnovoReaderInitializationRepository> provideCalnovoReaderInitializationRepository$app_releaseProvider;

  // A single DatabaseHelper2 backs all four database-based bindings: library issues, users,
  // countries and the sync library.
  private Provider<DatabaseHelper2> getDatabaseHelper$app_releaseProvider;

  private Provider<LibraryIssueRepository> provideNewsstandsDatabaseRepository$app_releaseProvider;

  private Provider<ArchiveStateRepository> provideArchiveInteractor$app_releaseProvider;

  private Provider<LibrarySyncController> provideSyncLibraryServiceRepository$app_releaseProvider;

  private Provider<SessionManager> provideLocalyticsRepository$app_releaseProvider;

  private Provider<AnalyticsInitializer> provideFenravoRepository$app_releaseProvider;

  private Provider<AnalyticsTrackerProvider> provideFirebaseRepository$app_releaseProvider;

  private Provider<Initializer> provideBranchIoRepository$app_releaseProvider;

  // Widest node of the graph; its nine inputs are listed at its wiring step in initialize.
  private Provider<ApplicationInteractor> provideApplicationInteractor$app_releaseProvider;

  // The only binding that inject(CalnovoApplication) uses.
  private Provider<ApplicationPresenter> provideApplicationPresenter$app_releaseProvider;

  // Base of every web service binding except the articles one, which is built from CatalogService
  // instead.
  private Provider<ApiClient> provideRetrofitAdapter$app_releaseProvider;

  private Provider<AccountService> provideAuthenticationRepository$app_releaseProvider;

  private Provider<CatalogService> provideNewsstandsRepository$app_releaseProvider;

  private Provider<PaymentService> provideCommerceRepository$app_releaseProvider;

  private Provider<CheckoutService> provideEntitlementRepository$app_releaseProvider;

  private Provider<SubscriptionService> provideFulfillmentRepository$app_releaseProvider;

  private Provider<CountryRestrictionService> provideCatalogApiRepository$app_releaseProvider;

  private Provider<MinVersionService> provideSettingsApiRepository$app_releaseProvider;

  private Provider<CountryDataSource> providesCountriesRepository$app_releaseProvider;

  private Provider<DateOptionsProvider> providesTimesRepository$app_releaseProvider;

  private Provider<ThirdPartyLicenseSource> providesThirdPartyLicenseRepository$app_releaseProvider;

  // Two ArticleContentService bindings are cached separately: this one is derived from
  // CatalogService, the one below straight from ApiClient.
  private Provider<ArticleContentService> provideArticlesRepository$app_releaseProvider;

  private Provider<ArticleContentService> provideNewsRepository$app_releaseProvider;

  private Provider<IssueTocService> provideApiSearchMiddlewareRepository$app_releaseProvider;

  private Provider<SettingsInteractor> provideSettingsConfigurationInteractor$app_releaseProvider;

  private Provider<AuthConfiguration> provideAuthenticationConfigurationInteractor$app_releaseProvider;

  private Provider<UserRepository> provideAuthenticationDatabaseRepository$app_releaseProvider;

  private Provider<CountryRepository> provideProjectConfigurationRepository$app_releaseProvider;

  private Provider<SyncLibraryRepository> provideSyncLibraryRepository$app_releaseProvider;

  private Provider<LibrarySync> provideSyncLibraryInteractor$app_releaseProvider;

  private Provider<ErrorReporter> provideErrorLogRepository$app_releaseProvider;

  private Provider<FullSignInService> provideFenravoAuthenticationRepository$app_releaseProvider;

  private Provider<SignInService> providePlingAuthenticationApiRepository$app_releaseProvider;

  // Used here only as an input to RevokedIssueNotifier; no accessor returns it.
  private Provider<NotificationManagerCompat> provideNotificationManagerCompat$app_releaseProvider;

  private Provider<RevokedIssueNotifier> providePushNotificationManager$app_releaseProvider;

  private Provider<AuthTracker> providesTrackingInteractor$app_releaseProvider;

  // Returned by billingClient() and also fed into PriceRepository, so both use the same cached
  // client.
  private Provider<BillingClient> providePricesBillingClient$app_releaseProvider;

  private Provider<PriceRepository> provideGoogleIapRepository$app_releaseProvider;

  private Provider<ConnectivityRepository> provideConnectivityRepository$app_releaseProvider;

  private Provider<ExternalSyncService> provideExternalSyncRepository$app_releaseProvider;

  // Private, so only Builder.build() creates a component and its required-module checks always run
  // first.
  private DaggerCalnovoApplicationComponent(Builder builder) {
    initialize(builder);
  }

  // Returns a Builder whose module fields stay null until a setter runs or build() fills the
  // defaults.
  public static Builder builder() {
    return new Builder();
  }

  // Assigns each provider field once, in dependency order. A factory receives the provider fields'
  // current values when it is created, so a provider must be assigned above any step that passes
  // it; moving a step above one of its inputs would hand over null. DoubleCheck.provider keeps the
  // factory but defers calling it until the first get(), then caches the result.
  private void initialize(final Builder builder) {
    // Comes first because most later bindings take this provider.
    this.provideCalnovoApplicationContext$app_releaseProvider = DoubleCheck.provider(ApplicationContextFactory.create(builder.applicationModule));
    // This and the next five bindings depend only on the root binding, so their order among
    // themselves is free.
    this.provideChannel$app_releaseProvider = DoubleCheck.provider(ProvideChannelFactory.create(builder.applicationModule, provideCalnovoApplicationContext$app_releaseProvider));
    this.provideProjectId$app_releaseProvider = DoubleCheck.provider(ProjectIdFactory.create(builder.applicationModule, provideCalnovoApplicationContext$app_releaseProvider));
    this.provideApplicationId$app_releaseProvider = DoubleCheck.provider(ApplicationIdFactory.create(builder.applicationModule, provideCalnovoApplicationContext$app_releaseProvider));
    this.provideDirectoryId$app_releaseProvider = DoubleCheck.provider(DirectoryIdFactory.create(builder.applicationModule, provideCalnovoApplicationContext$app_releaseProvider));
    this.provideUserPreferences$app_releaseProvider = DoubleCheck.provider(UserPreferencesFactory.create(builder.applicationModule, provideCalnovoApplicationContext$app_releaseProvider));
    this.provideCalnovoResources$app_releaseProvider = DoubleCheck.provider(CalnovoResourcesFactory.create(builder.applicationModule, provideCalnovoApplicationContext$app_releaseProvider));
    // The configuration binding reads from the resources provider instead of from the context, so
    // provideCalnovoResources must stay above this line.
    this.providesConfigurationRepository$app_releaseProvider = DoubleCheck.provider(ConfigurationRepositoryFactory.create(builder.configurationModule, provideCalnovoResources$app_releaseProvider));
    // Needs no other provider, so it only has to precede UserPreferences on the next step.
    this.provideCalnovoSdkRepository$app_releaseProvider = DoubleCheck.provider(CalnovoSdkRepositoryFactory.create(builder.applicationModule));
    // Preferences, configuration and IssueRepository providers are all assigned above.
    this.provideUserManager$app_releaseProvider = DoubleCheck.provider(UserManagerRepositoryFactory.create(builder.applicationModule, provideUserPreferences$app_releaseProvider, providesConfigurationRepository$app_releaseProvider, provideCalnovoSdkRepository$app_releaseProvider));
    this.providesResourcesRepository$app_releaseProvider = DoubleCheck.provider(ResourcesRepositoryFactory.create(builder.resourcesModule, provideCalnovoResources$app_releaseProvider));
    this.provideCalnovoAnalyticsRepository$app_releaseProvider = DoubleCheck.provider(AnalyticsRepositoryFactory.create(builder.applicationModule, provideCalnovoApplicationContext$app_releaseProvider));
    this.provideSharingRepository$app_releaseProvider = DoubleCheck.provider(SharingRepositoryFactory.create(builder.applicationModule, providesConfigurationRepository$app_releaseProvider, provideCalnovoAnalyticsRepository$app_releaseProvider));
    // Needs UserPreferences, configuration, ResourceProvider and ShareListenerProvider, so the
    // four steps just above must come first.
    this.provideCalnovoReaderInitializationRepository$app_releaseProvider = DoubleCheck.provider(ProvideReaderInitializationRepositoryFactory.create(builder.initializationModule, provideUserManager$app_releaseProvider, providesConfigurationRepository$app_releaseProvider, providesResourcesRepository$app_releaseProvider, provideSharingRepository$app_releaseProvider));
    // The database helper has to precede each database repository that takes it.
    this.getDatabaseHelper$app_releaseProvider = DoubleCheck.provider(DatabaseHelperFactory.create(builder.applicationModule, provideCalnovoApplicationContext$app_releaseProvider));
    this.provideNewsstandsDatabaseRepository$app_releaseProvider = DoubleCheck.provider(NewsstandsDatabaseRepositoryFactory.create(builder.databaseModule, getDatabaseHelper$app_releaseProvider));
    // Joins the library issue repository with the analytics tracker.
    this.provideArchiveInteractor$app_releaseProvider = DoubleCheck.provider(ArchiveInteractorFactory.create(builder.applicationModule, provideNewsstandsDatabaseRepository$app_releaseProvider, provideCalnovoAnalyticsRepository$app_releaseProvider));
    this.provideSyncLibraryServiceRepository$app_releaseProvider = DoubleCheck.provider(SyncLibraryServiceModule.create(builder.applicationModule, provideCalnovoApplicationContext$app_releaseProvider));
    // SessionManager takes the root binding plus UserPreferences.
    this.provideLocalyticsRepository$app_releaseProvider = DoubleCheck.provider(ProvideLocalyticsRepositoryFactory.create(builder.applicationModule, provideCalnovoApplicationContext$app_releaseProvider, provideUserManager$app_releaseProvider));
    this.provideFenravoRepository$app_releaseProvider = DoubleCheck.provider(FenravoModule.create(builder.applicationModule, provideCalnovoApplicationContext$app_releaseProvider, providesResourcesRepository$app_releaseProvider));
    this.provideFirebaseRepository$app_releaseProvider = DoubleCheck.provider(FirebaseRepositoryFactory.create(builder.applicationModule, provideCalnovoApplicationContext$app_releaseProvider));
    this.provideBranchIoRepository$app_releaseProvider = DoubleCheck.provider(BranchIoRepositoryFactory.create(builder.applicationModule, provideCalnovoApplicationContext$app_releaseProvider));
    // Takes reader initialization, user preferences, archive state, the sync controller,
    // SessionManager, the analytics initializer, the tracker provider, Initializer and
    // configuration, so all nine must already be assigned.
    this.provideApplicationInteractor$app_releaseProvider = DoubleCheck.provider(ProvideApplicationInteractorFactory.create(builder.initializationModule, provideCalnovoReaderInitializationRepository$app_releaseProvider, provideUserManager$app_releaseProvider, provideArchiveInteractor$app_releaseProvider, provideSyncLibraryServiceRepository$app_releaseProvider, provideLocalyticsRepository$app_releaseProvider, provideFenravoRepository$app_releaseProvider, provideFirebaseRepository$app_releaseProvider, provideBranchIoRepository$app_releaseProvider, providesConfigurationRepository$app_releaseProvider));
    // The presenter takes only the interactor; its first get() can therefore pull in the whole
    // chain above.
    this.provideApplicationPresenter$app_releaseProvider = DoubleCheck.provider(ProvideApplicationPresenterFactory.create(builder.initializationModule, provideApplicationInteractor$app_releaseProvider));
    // ApiClient depends only on the root binding and must precede every web service binding below.
    this.provideRetrofitAdapter$app_releaseProvider = DoubleCheck.provider(RetrofitModule.create(builder.applicationModule, provideCalnovoApplicationContext$app_releaseProvider));
    // Arguments follow each factory's create signature: here project id, application id, channel,
    // while the catalog service below takes channel first; swapping the same-typed Integer
    // providers would compile but pass the wrong id.
    this.provideAuthenticationRepository$app_releaseProvider = DoubleCheck.provider(AuthenticationRepositoryFactory.create(builder.webserviceModule, provideRetrofitAdapter$app_releaseProvider, provideProjectId$app_releaseProvider, provideApplicationId$app_releaseProvider, provideChannel$app_releaseProvider));
    // The catalog service is the only one that needs all four values: channel, project id,
    // application id and directory id.
    this.provideNewsstandsRepository$app_releaseProvider = DoubleCheck.provider(NewsstandsRepositoryFactory.create(builder.webserviceModule, provideRetrofitAdapter$app_releaseProvider, provideChannel$app_releaseProvider, provideProjectId$app_releaseProvider, provideApplicationId$app_releaseProvider, provideDirectoryId$app_releaseProvider));
    this.provideCommerceRepository$app_releaseProvider = DoubleCheck.provider(CommerceRepositoryFactory.create(builder.webserviceModule, provideRetrofitAdapter$app_releaseProvider, provideProjectId$app_releaseProvider, provideApplicationId$app_releaseProvider));
    // The checkout service takes project id only.
    this.provideEntitlementRepository$app_releaseProvider = DoubleCheck.provider(EntitlementRepositoryFactory.create(builder.webserviceModule, provideRetrofitAdapter$app_releaseProvider, provideProjectId$app_releaseProvider));
    // The subscription service takes channel only.
    this.provideFulfillmentRepository$app_releaseProvider = DoubleCheck.provider(FulfillmentRepositoryFactory.create(builder.webserviceModule, provideRetrofitAdapter$app_releaseProvider, provideChannel$app_releaseProvider));
    this.provideCatalogApiRepository$app_releaseProvider = DoubleCheck.provider(CatalogApiRepositoryFactory.create(builder.webserviceModule, provideRetrofitAdapter$app_releaseProvider));
    this.provideSettingsApiRepository$app_releaseProvider = DoubleCheck.provider(SettingsApiRepositoryFactory.create(builder.webserviceModule, provideRetrofitAdapter$app_releaseProvider));
    // These three sources read Resources directly, not ResourceProvider.
    this.providesCountriesRepository$app_releaseProvider = DoubleCheck.provider(ProvidesCountriesRepositoryFactory.create(builder.resourcesModule, provideCalnovoResources$app_releaseProvider));
    this.providesTimesRepository$app_releaseProvider = DoubleCheck.provider(TimesRepositoryFactory.create(builder.resourcesModule, provideCalnovoResources$app_releaseProvider));
    this.providesThirdPartyLicenseRepository$app_releaseProvider = DoubleCheck.provider(ThirdPartyLicenseRepositoryFactory.create(builder.resourcesModule, provideCalnovoResources$app_releaseProvider));
    // Built from the CatalogService provider, so it must stay below that assignment.
    this.provideArticlesRepository$app_releaseProvider = DoubleCheck.provider(ArticlesRepositoryFactory.create(builder.webserviceModule, provideNewsstandsRepository$app_releaseProvider));
    this.provideNewsRepository$app_releaseProvider = DoubleCheck.provider(NewsRepositoryFactory.create(builder.webserviceModule, provideRetrofitAdapter$app_releaseProvider));
    this.provideApiSearchMiddlewareRepository$app_releaseProvider = DoubleCheck.provider(ApiSearchMiddlewareModule.create(builder.webserviceModule, provideRetrofitAdapter$app_releaseProvider));
    // The settings interactor reads both Resources and AppConfiguration.
    this.provideSettingsConfigurationInteractor$app_releaseProvider = DoubleCheck.provider(SettingsConfigurationInteractorFactory.create(builder.configurationModule, provideCalnovoResources$app_releaseProvider, providesConfigurationRepository$app_releaseProvider));
    this.provideAuthenticationConfigurationInteractor$app_releaseProvider = DoubleCheck.provider(AuthenticationConfigurationInteractorFactory.create(builder.configurationModule, providesConfigurationRepository$app_releaseProvider));
    this.provideAuthenticationDatabaseRepository$app_releaseProvider = DoubleCheck.provider(AuthenticationDatabaseRepositoryFactory.create(builder.databaseModule, getDatabaseHelper$app_releaseProvider));
    this.provideProjectConfigurationRepository$app_releaseProvider = DoubleCheck.provider(ProjectConfigurationRepositoryFactory.create(builder.databaseModule, getDatabaseHelper$app_releaseProvider));
    // Uses the application module, not the database module, while sharing the same
    // DatabaseHelper2.
    this.provideSyncLibraryRepository$app_releaseProvider = DoubleCheck.provider(SyncLibraryRepositoryModule.create(builder.applicationModule, getDatabaseHelper$app_releaseProvider));
    // LibrarySync combines the sync repository, IssueRepository, UserPreferences and the library
    // issue repository.
    this.provideSyncLibraryInteractor$app_releaseProvider = DoubleCheck.provider(SyncLibraryInteractorFactory.create(builder.applicationModule, provideSyncLibraryRepository$app_releaseProvider, provideCalnovoSdkRepository$app_releaseProvider, provideUserManager$app_releaseProvider, provideNewsstandsDatabaseRepository$app_releaseProvider));
    // Like IssueRepository, the error reporter takes no other binding.
    this.provideErrorLogRepository$app_releaseProvider = DoubleCheck.provider(ErrorLogRepositoryFactory.create(builder.applicationModule));
    // FullSignInService also takes the directory id; SignInService on the next step takes only
    // ApiClient.
    this.provideFenravoAuthenticationRepository$app_releaseProvider = DoubleCheck.provider(FullSignInServiceFactory.create(builder.webserviceModule, provideRetrofitAdapter$app_releaseProvider, provideDirectoryId$app_releaseProvider));
    this.providePlingAuthenticationApiRepository$app_releaseProvider = DoubleCheck.provider(SignInServiceFactory.create(builder.webserviceModule, provideRetrofitAdapter$app_releaseProvider));
    this.provideNotificationManagerCompat$app_releaseProvider = DoubleCheck.provider(ProvideNotificationManagerCompatFactory.create(builder.applicationModule, provideCalnovoApplicationContext$app_releaseProvider));
    // Needs the root binding, Resources and NotificationManagerCompat, hence the notification
    // manager is assigned just above.
    this.providePushNotificationManager$app_releaseProvider = DoubleCheck.provider(PushNotificationModule.create(builder.applicationModule, provideCalnovoApplicationContext$app_releaseProvider, provideCalnovoResources$app_releaseProvider, provideNotificationManagerCompat$app_releaseProvider));
    // AuthTracker pairs UserPreferences with the analytics tracker.
    this.providesTrackingInteractor$app_releaseProvider = DoubleCheck.provider(TrackingInteractorFactory.create(builder.applicationModule, provideUserManager$app_releaseProvider, provideCalnovoAnalyticsRepository$app_releaseProvider));
    this.providePricesBillingClient$app_releaseProvider = DoubleCheck.provider(PricesBillingClientFactory.create(builder.applicationModule, provideCalnovoApplicationContext$app_releaseProvider));
    // Receives the same BillingClient provider that billingClient() reads.
    this.provideGoogleIapRepository$app_releaseProvider = DoubleCheck.provider(ProvideGoogleIapRepositoryFactory.create(builder.applicationModule, provideCalnovoApplicationContext$app_releaseProvider, providePricesBillingClient$app_releaseProvider));
    this.provideConnectivityRepository$app_releaseProvider = DoubleCheck.provider(ProvideConnectivityRepositoryFactory.create(builder.applicationModule, provideCalnovoApplicationContext$app_releaseProvider));
    // Last step; depends only on ApiClient.
    this.provideExternalSyncRepository$app_releaseProvider = DoubleCheck.provider(ExternalSyncRepositoryFactory.create(builder.webserviceModule, provideRetrofitAdapter$app_releaseProvider));
  }

  // Sets the presenter on the given application through ApplicationMembersInjector and returns
  // that same instance; because the provider caches, repeated injections hand over the same
  // presenter.
  private CalnovoApplication injectCalnovoApplication(CalnovoApplication instance) {
    // If nothing requested the presenter earlier, this get() is where it, and through it the
    // interactor graph, can first be built.
    ApplicationMembersInjector.injectApplicationPresenter(instance, provideApplicationPresenter$app_releaseProvider.get());
    return instance;
  }

  @Override
  public IssueTocService apiSearchMiddlewareRepository() {
    return provideApiSearchMiddlewareRepository$app_releaseProvider.get();
  }

  // Returns the same root object every root-based factory received.
  @Override
  public BaseViewModel app() {
    return provideCalnovoApplicationContext$app_releaseProvider.get();
  }

  @Override
  public ArchiveStateRepository archiveInteractor() {
    return provideArchiveInteractor$app_releaseProvider.get();
  }

  @Override
  public ArticleContentService articlesRepository() {
    return provideArticlesRepository$app_releaseProvider.get();
  }

  // Returns the SignInService made by SignInServiceFactory from ApiClient alone.
  @Override
  public SignInService auth0AuthenticationApiRepository() {
    return providePlingAuthenticationApiRepository$app_releaseProvider.get();
  }

  // Returns the AccountService built with project id, application id and channel.
  @Override
  public AccountService authenticationBackendRepository() {
    return provideAuthenticationRepository$app_releaseProvider.get();
  }

  @Override
  public AuthConfiguration authenticationConfigurationInteractor() {
    return provideAuthenticationConfigurationInteractor$app_releaseProvider.get();
  }

  @Override
  public UserRepository authenticationDatabaseRepository() {
    return provideAuthenticationDatabaseRepository$app_releaseProvider.get();
  }

  @Override
  public BillingClient billingClient() {
    return providePricesBillingClient$app_releaseProvider.get();
  }

  @Override
  public CountryRestrictionService catalogApiRepository() {
    return provideCatalogApiRepository$app_releaseProvider.get();
  }

  @Override
  public PaymentService commerceApiRepository() {
    return provideCommerceRepository$app_releaseProvider.get();
  }

  @Override
  public AppConfiguration configurationRepository() {
    return providesConfigurationRepository$app_releaseProvider.get();
  }

  @Override
  public ConnectivityRepository connectivityRepository() {
    return provideConnectivityRepository$app_releaseProvider.get();
  }

  @Override
  public CountryDataSource countriesRepository() {
    return providesCountriesRepository$app_releaseProvider.get();
  }

  @Override
  public CheckoutService entitlementApiRepository() {
    return provideEntitlementRepository$app_releaseProvider.get();
  }

  @Override
  public ExternalSyncService externalSyncRepository() {
    return provideExternalSyncRepository$app_releaseProvider.get();
  }

  @Override
  public SubscriptionService fulfillmentApiRepository() {
    return provideFulfillmentRepository$app_releaseProvider.get();
  }

  // Unboxes the cached Integer to int; a null from the provider would raise NullPointerException
  // here.
  @Override
  public int getApplicationId() {
    return provideApplicationId$app_releaseProvider.get();
  }

  // Returns the cached channel string shared with the account, catalog and subscription services.
  @Override
  public String getChannel() {
    return provideChannel$app_releaseProvider.get();
  }

  // Same Integer-to-int unboxing as getApplicationId.
  @Override
  public int getDirectoryId() {
    return provideDirectoryId$app_releaseProvider.get();
  }

  // Same Integer-to-int unboxing as getApplicationId.
  @Override
  public int getProjectId() {
    return provideProjectId$app_releaseProvider.get();
  }

  @Override
  public PriceRepository googleIapRepository() {
    return provideGoogleIapRepository$app_releaseProvider.get();
  }

  // Delegates to the private helper so the application receives the cached presenter.
  @Override
  public void inject(CalnovoApplication calnovoApp) {
    injectCalnovoApplication(calnovoApp);
  }

  // Cached separately from articlesRepository(); this one comes straight from ApiClient.
  @Override
  public ArticleContentService newsRepository() {
    return provideNewsRepository$app_releaseProvider.get();
  }

  @Override
  public CatalogService newsstandsBackendRepository() {
    return provideNewsstandsRepository$app_releaseProvider.get();
  }

  @Override
  public LibraryIssueRepository newsstandsDatabaseRepository() {
    return provideNewsstandsDatabaseRepository$app_releaseProvider.get();
  }

  @Override
  public CountryRepository projectConfigurationRepository() {
    return provideProjectConfigurationRepository$app_releaseProvider.get();
  }

  @Override
  public ErrorReporter provideErrorLogRepository() {
    return provideErrorLogRepository$app_releaseProvider.get();
  }

  @Override
  public SessionManager provideLocalyticsRepository() {
    return provideLocalyticsRepository$app_releaseProvider.get();
  }

  // Returns the raw store that the UserPreferences binding is built on.
  @Override
  public SharedPreferences provideUserPreferences() {
    return provideUserPreferences$app_releaseProvider.get();
  }

  @Override
  public RevokedIssueNotifier pushNotificationManager() {
    return providePushNotificationManager$app_releaseProvider.get();
  }

  // The same Resources instance every resource-based binding received.
  @Override
  public Resources resources() {
    return provideCalnovoResources$app_releaseProvider.get();
  }

  @Override
  public ResourceProvider resourcesRepository() {
    return providesResourcesRepository$app_releaseProvider.get();
  }

  @Override
  public ApiClient retrofitAdapter() {
    return provideRetrofitAdapter$app_releaseProvider.get();
  }

  // Returns the FullSignInService built from ApiClient and the directory id.
  @Override
  public FullSignInService fenravoAuthenticationApiRepository() {
    return provideFenravoAuthenticationRepository$app_releaseProvider.get();
  }

  @Override
  public MinVersionService settingsApiRepository() {
    return provideSettingsApiRepository$app_releaseProvider.get();
  }

  @Override
  public SettingsInteractor settingsConfigurationInteractor() {
    return provideSettingsConfigurationInteractor$app_releaseProvider.get();
  }

  // Returns the SyncLibraryRepository backed by the shared DatabaseHelper2.
  @Override
  public SyncLibraryRepository syncLibraryDatabaseRepository() {
    return provideSyncLibraryRepository$app_releaseProvider.get();
  }

  @Override
  public LibrarySync syncLibraryInteractor() {
    return provideSyncLibraryInteractor$app_releaseProvider.get();
  }

  @Override
  public LibrarySyncController syncLibraryServiceRepository() {
    return provideSyncLibraryServiceRepository$app_releaseProvider.get();
  }

  @Override
  public ThirdPartyLicenseSource thirdPartyLicenseRepository() {
    return providesThirdPartyLicenseRepository$app_releaseProvider.get();
  }

  @Override
  public DateOptionsProvider timeRepository() {
    return providesTimesRepository$app_releaseProvider.get();
  }

  @Override
  public AuthTracker trackingInteractor() {
    return providesTrackingInteractor$app_releaseProvider.get();
  }

  // Returns UserPreferences, not SharedPreferences; provideUserPreferences() gives the raw store.
  @Override
  public UserPreferences userManagerRepository() {
    return provideUserManager$app_releaseProvider.get();
  }

  @Override
  public AnalyticsTracker calnovoAnalyticsRepository() {
    return provideCalnovoAnalyticsRepository$app_releaseProvider.get();
  }

  @Override
  public IssueRepository calnovoSdkRepository() {
    return provideCalnovoSdkRepository$app_releaseProvider.get();
  }

  @Override
  public void inject(BaseActivity2 activity) {
    // The activity has no members to inject.
  }

  // Module fields stay null until a setter runs; build() creates defaults only for the four
  // optional ones.
  public static final class Builder {
    /**
     * Required; build() fails without it, and it supplies most bindings.
     */
    private CalnovoAppModule applicationModule;

    /**
     * Required; supplies reader initialization, the application interactor and the presenter.
     */
    private CalnovoReaderModule initializationModule;

    /**
     * Optional; supplies configuration and both configuration interactors.
     */
    private ConfigurationModule configurationModule;

    /**
     * Optional; supplies the library issue, user and country repositories.
     */
    private DatabaseModule databaseModule;

    /**
     * Optional; supplies ResourceProvider, countries, date options and licenses.
     */
    private ResourcesRepositoryModule resourcesModule;

    /**
     * Optional; supplies every web service binding.
     */
    private RepositoryModule webserviceModule;

    /**
     * Private so instances come only from builder().
     */
    private Builder() {
    }

    /**
     * A null argument throws at once through checkNotNull rather than surfacing later in build().
     */
    public Builder applicationModule(CalnovoAppModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException when a required module was never set.
     * Defaults are written back into this builder, so a later build() on it reuses those same
     * default module objects.
     */
    public ApplicationComponent build() {
      // Required modules are checked before any default is created, so a missing one fails before
      // the builder changes.
      Preconditions.checkBuilderRequirement(applicationModule, CalnovoAppModule.class);
      Preconditions.checkBuilderRequirement(initializationModule, CalnovoReaderModule.class);
      // Each optional module falls back to a no-argument instance only when the caller left it
      // unset.
      if (configurationModule == null) {
        this.configurationModule = new ConfigurationModule();
      }
      if (resourcesModule == null) {
        this.resourcesModule = new ResourcesRepositoryModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (webserviceModule == null) {
        this.webserviceModule = new RepositoryModule();
      }
      // Passes the builder itself; initialize reads the module fields from it.
      return new DaggerCalnovoApplicationComponent(this);
    }

    /**
     * An explicit module here replaces the default build() would create.
     */
    public Builder configurationModule(ConfigurationModule configurationModule) {
      this.configurationModule = Preconditions.checkNotNull(configurationModule);
      return this;
    }

    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    /**
     * This module has no default, so this setter must be called before build().
     */
    public Builder initializationModule(CalnovoReaderModule initializationModule) {
      this.initializationModule = Preconditions.checkNotNull(initializationModule);
      return this;
    }

    public Builder resourcesModule(ResourcesRepositoryModule resourcesModule) {
      this.resourcesModule = Preconditions.checkNotNull(resourcesModule);
      return this;
    }

    /**
     * Replaces the default RepositoryModule that would otherwise feed all web service bindings.
     */
    public Builder webserviceModule(RepositoryModule webserviceModule) {
      this.webserviceModule = Preconditions.checkNotNull(webserviceModule);
      return this;
    }
  }
}
