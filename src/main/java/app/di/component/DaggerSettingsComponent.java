/*
 * Builds the object graph behind SettingsFragment and injects its SettingsPresenter. The builder
 * collects three required inputs (a LibraryModule, a FragmentModule and the ApplicationComponent)
 * plus an optional AppInformationModule. The constructor then runs initialize once, which links
 * every provider to the providers it depends on. Screen-level objects are wrapped in DoubleCheck,
 * so each is created at most once per component instance, on its first get(). Shared services are
 * reached through small adapter classes that call the ApplicationComponent on every get(). The
 * presenter sits at the top: inject() asks for it, and that request pulls in the view, the
 * settings interactor, the restore-purchases chain, the navigator and the configuration.
 */
package app.di.component;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import androidx.fragment.app.Fragment;

import app.account.interactor.AppInteractor;
import app.account.interactor.CountryCurrencyResolver;
import app.account.interactor.GooglePurchaseRestorer;
import app.account.interactor.LibraryIssueSync;
import app.account.interactor.LibraryIssuesLoader;
import app.account.interactor.LibraryRepository;
import app.account.interactor.SettingsInteractor;
import app.account.interactor.ZenithPurchaseRepository;
import app.analytics3.AnalyticsTracker;
import app.api.service.AccountService;
import app.api.service.CatalogService;
import app.api.service.PaymentService;
import app.billing.pricing.PriceRepository;
import app.config.settings.AppConfiguration;
import app.data.library.CountryRepository;
import app.data.library.LibraryIssueRepository;
import app.data.library.UserRepository;
import app.device.info.DeviceInfoProvider;
import app.di.factory.AppInformationModule;
import app.di.factory.AppInformationRepositoryFactory;
import app.di.factory.AppInformationRepositoryFactory2;
import app.di.factory.CountryCurrencyInteractorFactory2;
import app.di.factory.FragmentFactory;
import app.di.factory.FragmentModule;
import app.di.factory.GoogleInAppPurchaseInteractorFactory2;
import app.di.factory.LibraryIssuesInteractorFactory;
import app.di.factory.LibraryIssuesLoaderInteractorFactory;
import app.di.factory.LibraryIssuesLoaderInteractorFactory2;
import app.di.factory.LibraryIssuesSyncDbInteractorFactory2;
import app.di.factory.LibraryIssuesSyncDbInteractorFactory;
import app.di.factory.LibraryModule;
import app.di.factory.NavigatorFactory;
import app.di.factory.NavigatorFactory2;
import app.di.factory.RestorePurchasesInteractorFactory;
import app.di.factory.RestorePurchasesInteractorFactory2;
import app.di.factory.SettingsInteractorFactory;
import app.di.factory.SettingsPresenterFactory;
import app.di.factory.SettingsViewFactory;
import app.library.issues2.IssueRepository;
import app.navigation.Navigator;
import app.cydenex.contract.SettingsPresenter;
import app.cydenex.contract.SettingsView;
import app.preferences.UserPreferences;
import app.settings.view.injection.SettingsFragment;
import app.settings.view.injection.SettingsFragment_MembersInjector;

import com.calnovo.sdk.domain.repository.ConnectivityRepository;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Every field is assigned once in initialize and never reassigned, so each DoubleCheck-wrapped
 * provider keeps its cached instance for as long as this component lives.
 */
public final class DaggerSettingsComponent implements ContentFragmentInjector {
  private AuthenticationBackendRepositoryProvider authenticationBackendRepositoryProvider;

  private GoogleIapRepositoryProvider googleIapRepositoryProvider;

  private CommerceApiRepositoryProvider commerceApiRepositoryProvider;

  /**
   * The declared type, not the field name, says what this yields;
   * restorePurchasesInteractorProvider is its only consumer here.
   */
  private Provider<ZenithPurchaseRepository> googleInAppPurchaseInteractorProvider;

  private CalnovoSdkRepositoryProvider calnovoSdkRepositoryProvider;

  private NewsstandsDatabaseRepositoryProvider newsstandsDatabaseRepositoryProvider;

  private NewsstandsBackendRepositoryProvider newsstandsBackendRepositoryProvider;

  /**
   * First link of the library chain: sync feeds the loader, the loader feeds the library issues
   * provider, and that one feeds restore purchases.
   */
  private Provider<LibraryIssueSync> libraryIssuesSyncDbInteractorProvider;

  private ConfigurationRepositoryProvider configurationRepositoryProvider;

  private Provider<LibraryIssuesLoader> libraryIssuesLoaderInteractorProvider;

  private AuthenticationDatabaseRepositoryProvider authenticationDatabaseRepositoryProvider;

  private UserManagerRepositoryProvider userManagerRepositoryProvider;

  private CalnovoAnalyticsRepositoryProvider calnovoAnalyticsRepositoryProvider;

  private Provider<LibraryRepository> libraryIssuesInteractorProvider;

  private Provider<GooglePurchaseRestorer> restorePurchasesInteractorProvider;

  private Provider<Navigator> navigatorProvider;

  /**
   * One cached Fragment is shared by appInformationRepositoryProvider and navigatorProvider, so
   * both work against the same instance.
   */
  private Provider<Fragment> fragmentProvider;

  private Provider<DeviceInfoProvider> appInformationRepositoryProvider;

  private Provider<SettingsView> viewProvider;

  /**
   * Despite the similar name, this adapter yields the application component's SettingsInteractor,
   * while settingsInteractorProvider below yields this screen's AppInteractor and takes this
   * adapter as one of its inputs.
   */
  private SettingsConfigurationInteractorProvider settingsConfigurationInteractorProvider;

  private ConnectivityRepositoryProvider connectivityRepositoryProvider;

  private Provider<AppInteractor> settingsInteractorProvider;

  private Provider<CountryCurrencyResolver> countryCurrencyInteractorProvider;

  private ProjectConfigurationRepositoryProvider projectConfigurationRepositoryProvider;

  private Provider<SettingsPresenter> settingsPresenterProvider;

  /**
   * Private so that an instance can only come from build(), which has already rejected missing
   * required inputs.
   */
  private DaggerSettingsComponent(DaggerSettingsComponentBuilder builder) {
    initialize(builder);
  }

  /**
   * Each call returns a fresh builder, and each build() from it creates a separate graph with its
   * own cached instances.
   */
  public static DaggerSettingsComponentBuilder builder() {
    return new DaggerSettingsComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final DaggerSettingsComponentBuilder builder) {
    // The view is cached, so repeated get() calls return the same SettingsView; the presenter
    // factory is its only consumer in this file.
    this.viewProvider = DoubleCheck.provider(SettingsViewFactory.create(builder.settingsModule));
    // This adapter has no DoubleCheck, so each get() asks the application component again. Whether
    // that yields a shared instance is decided by ApplicationComponent, not here.
    this.authenticationDatabaseRepositoryProvider =
        new AuthenticationDatabaseRepositoryProvider(builder.applicationComponent);
    // This one adapter instance is handed to six factories: settings interactor, country/currency,
    // purchase, loader, library issues and restore purchases.
    this.userManagerRepositoryProvider =
        new UserManagerRepositoryProvider(builder.applicationComponent);
    // FragmentModule comes from the builder and is required, so this provider never starts from a
    // null module.
    this.fragmentProvider = DoubleCheck.provider(FragmentFactory.create(builder.fragmentModule));
    // builder.appInformationModule is never null here, because build() substitutes a default
    // module when none was supplied.
    this.appInformationRepositoryProvider =
        DoubleCheck.provider(
            AppInformationRepositoryFactory2.create(builder.appInformationModule, fragmentProvider));
    this.settingsConfigurationInteractorProvider =
        new SettingsConfigurationInteractorProvider(builder.applicationComponent);
    this.calnovoAnalyticsRepositoryProvider =
        new CalnovoAnalyticsRepositoryProvider(builder.applicationComponent);
    this.connectivityRepositoryProvider =
        new ConnectivityRepositoryProvider(builder.applicationComponent);
    // Combines the LibraryModule with six inputs, mixing a cached provider (appInformation) and
    // uncached application component adapters.
    this.settingsInteractorProvider =
        DoubleCheck.provider(
            SettingsInteractorFactory.create(
                builder.settingsModule,
                authenticationDatabaseRepositoryProvider,
                userManagerRepositoryProvider,
                appInformationRepositoryProvider,
                settingsConfigurationInteractorProvider,
                calnovoAnalyticsRepositoryProvider,
                connectivityRepositoryProvider));
    this.newsstandsBackendRepositoryProvider =
        new NewsstandsBackendRepositoryProvider(builder.applicationComponent);
    this.projectConfigurationRepositoryProvider =
        new ProjectConfigurationRepositoryProvider(builder.applicationComponent);
    // Must precede the purchase interactor below, which receives this provider as its first
    // dependency.
    this.countryCurrencyInteractorProvider =
        DoubleCheck.provider(
            CountryCurrencyInteractorFactory2.create(builder.settingsModule,
                newsstandsBackendRepositoryProvider,
                userManagerRepositoryProvider,
                projectConfigurationRepositoryProvider));
    this.authenticationBackendRepositoryProvider =
        new AuthenticationBackendRepositoryProvider(builder.applicationComponent);
    this.googleIapRepositoryProvider = new GoogleIapRepositoryProvider(builder.applicationComponent);
    this.commerceApiRepositoryProvider =
        new CommerceApiRepositoryProvider(builder.applicationComponent);
    // Its three adapters (authentication backend, price, payment) have no other consumer in this
    // file.
    this.googleInAppPurchaseInteractorProvider =
        DoubleCheck.provider(
            GoogleInAppPurchaseInteractorFactory2.create(builder.settingsModule,
                countryCurrencyInteractorProvider,
                authenticationBackendRepositoryProvider,
                googleIapRepositoryProvider,
                userManagerRepositoryProvider,
                commerceApiRepositoryProvider));
    this.newsstandsDatabaseRepositoryProvider =
        new NewsstandsDatabaseRepositoryProvider(builder.applicationComponent);
    this.calnovoSdkRepositoryProvider = new CalnovoSdkRepositoryProvider(builder.applicationComponent);
    // Both the backend catalog service and the local issue repository are passed in, and the
    // loader and library issues providers below depend on this one.
    this.libraryIssuesSyncDbInteractorProvider =
        DoubleCheck.provider(
            LibraryIssuesSyncDbInteractorFactory2.create(
                builder.settingsModule,
                newsstandsBackendRepositoryProvider,
                newsstandsDatabaseRepositoryProvider,
                calnovoSdkRepositoryProvider));
    this.configurationRepositoryProvider =
        new ConfigurationRepositoryProvider(builder.applicationComponent);
    // Takes the cached sync provider, so every get() on this loader sees the same LibraryIssueSync
    // instance.
    this.libraryIssuesLoaderInteractorProvider =
        DoubleCheck.provider(
            LibraryIssuesLoaderInteractorFactory2.create(
                builder.settingsModule,
                libraryIssuesSyncDbInteractorProvider,
                newsstandsDatabaseRepositoryProvider,
                userManagerRepositoryProvider,
                configurationRepositoryProvider,
                authenticationDatabaseRepositoryProvider));
    // Reuses the analytics and SDK issue adapters that the sync and settings providers also
    // receive.
    this.libraryIssuesInteractorProvider =
        DoubleCheck.provider(
            LibraryIssuesInteractorFactory.create(
                builder.settingsModule,
                libraryIssuesLoaderInteractorProvider,
                newsstandsDatabaseRepositoryProvider,
                userManagerRepositoryProvider,
                calnovoAnalyticsRepositoryProvider,
                calnovoSdkRepositoryProvider));
    // Sits where the purchase chain and the library chain meet; both inputs are cached, so they
    // are shared with any other holder of those providers.
    this.restorePurchasesInteractorProvider =
        DoubleCheck.provider(
            RestorePurchasesInteractorFactory2.create(builder.settingsModule,
                googleInAppPurchaseInteractorProvider,
                libraryIssuesInteractorProvider,
                calnovoAnalyticsRepositoryProvider,
                userManagerRepositoryProvider));
    // Uses the same FragmentModule and fragmentProvider as the app information provider, so the
    // navigator is bound to the same Fragment instance.
    this.navigatorProvider =
        DoubleCheck.provider(NavigatorFactory2.create(builder.fragmentModule, fragmentProvider));
    // Must be the last assignment, because it reads viewProvider, settingsInteractorProvider,
    // restorePurchasesInteractorProvider, navigatorProvider and configurationRepositoryProvider,
    // which are all set above.
    this.settingsPresenterProvider =
        DoubleCheck.provider(
            SettingsPresenterFactory.create(
                builder.settingsModule,
                viewProvider,
                settingsInteractorProvider,
                restorePurchasesInteractorProvider,
                navigatorProvider,
                configurationRepositoryProvider));
  }

  /**
   * The fragment returned by the helper is ignored; injection works on the passed instance in
   * place.
   */
  @Override
  public void inject(SettingsFragment settingsFragment) {
    injectSettingsFragment(settingsFragment);
  }

  /**
   * The presenter provider is cached, so injecting two fragments through one component gives both
   * the same SettingsPresenter. A new component is needed to get a new presenter.
   */
  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    SettingsFragment_MembersInjector.injectSettingsPresenter(
        instance, settingsPresenterProvider.get());
    return instance;
  }

  /**
   * Setters may be called in any order; calling one twice simply keeps the last value.
   */
  public static final class DaggerSettingsComponentBuilder {
    /**
     * The field and setter are named settingsModule, but the type is LibraryModule, and every
     * factory that takes builder.settingsModule receives this object.
     */
    private LibraryModule settingsModule;

    private AppInformationModule appInformationModule;

    private ApplicationComponent applicationComponent;

    private FragmentModule fragmentModule;

    private DaggerSettingsComponentBuilder() {
    }

    /**
     * checkNotNull fails right away with a NullPointerException, so a null is reported at the
     * setter rather than at build().
     */
    public DaggerSettingsComponentBuilder settingsModule(LibraryModule settingsModule) {
      this.settingsModule = checkNotNull(settingsModule);
      return this;
    }

    /**
     * Optional: if this is never called, build() creates a default module.
     */
    public DaggerSettingsComponentBuilder appInformationModule(
        AppInformationModule appInformationModule) {
      this.appInformationModule = checkNotNull(appInformationModule);
      return this;
    }

    /**
     * Required: every adapter class below holds this reference and calls it on each get().
     */
    public DaggerSettingsComponentBuilder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Required: both the fragment provider and the navigator provider are created from this
     * module.
     */
    public DaggerSettingsComponentBuilder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = checkNotNull(fragmentModule);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException for a required input that was never
     * set. For example, a builder given only settingsModule and fragmentModule fails on
     * ApplicationComponent before any provider is built.
     */
    public ContentFragmentInjector build() {
      checkBuilderRequirement(settingsModule, LibraryModule.class);
      // Only AppInformationModule has a fallback, built with its no-argument constructor.
      if (appInformationModule == null) {
        this.appInformationModule = new AppInformationModule();
      }
      checkBuilderRequirement(fragmentModule, FragmentModule.class);
      checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerSettingsComponent(this);
    }
  }

  /**
   * Adapts one ApplicationComponent method to a Provider. The same pattern repeats for each
   * adapter below.
   */
  private static class AuthenticationBackendRepositoryProvider implements Provider<AccountService> {
    /**
     * This reference is stored unchecked, but it is never null, because build() rejects a missing
     * ApplicationComponent.
     */
    private final ApplicationComponent applicationComponent;

    AuthenticationBackendRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AccountService get() {
      // The null check runs on each get(), not at build time, so a null from the component
      // surfaces only when a factory first asks for the service.
      return checkNotNull(
          applicationComponent.authenticationBackendRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed only by the purchase interactor factory.
   */
  private static class GoogleIapRepositoryProvider implements Provider<PriceRepository> {
    private final ApplicationComponent applicationComponent;

    GoogleIapRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PriceRepository get() {
      return checkNotNull(
          applicationComponent.googleIapRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed only by the purchase interactor factory, alongside the price and account adapters.
   */
  private static class CommerceApiRepositoryProvider implements Provider<PaymentService> {
    private final ApplicationComponent applicationComponent;

    CommerceApiRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PaymentService get() {
      return checkNotNull(
          applicationComponent.commerceApiRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed by the sync factory and the library issues factory.
   */
  private static class CalnovoSdkRepositoryProvider implements Provider<IssueRepository> {
    private final ApplicationComponent applicationComponent;

    CalnovoSdkRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IssueRepository get() {
      return checkNotNull(
          applicationComponent.calnovoSdkRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed by three factories: sync, loader and library issues.
   */
  private static class NewsstandsDatabaseRepositoryProvider implements Provider<LibraryIssueRepository> {
    private final ApplicationComponent applicationComponent;

    NewsstandsDatabaseRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LibraryIssueRepository get() {
      return checkNotNull(
          applicationComponent.newsstandsDatabaseRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed by the country/currency factory and the sync factory.
   */
  private static class NewsstandsBackendRepositoryProvider implements Provider<CatalogService> {
    private final ApplicationComponent applicationComponent;

    NewsstandsBackendRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CatalogService get() {
      return checkNotNull(
          applicationComponent.newsstandsBackendRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed by the loader factory and directly by the presenter factory.
   */
  private static class ConfigurationRepositoryProvider implements Provider<AppConfiguration> {
    private final ApplicationComponent applicationComponent;

    ConfigurationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppConfiguration get() {
      return checkNotNull(
          applicationComponent.configurationRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed by the settings interactor factory and the loader factory.
   */
  private static class AuthenticationDatabaseRepositoryProvider implements Provider<UserRepository> {
    private final ApplicationComponent applicationComponent;

    AuthenticationDatabaseRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserRepository get() {
      return checkNotNull(
          applicationComponent.authenticationDatabaseRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed by six factories, more than any other adapter.
   */
  private static class UserManagerRepositoryProvider implements Provider<UserPreferences> {
    private final ApplicationComponent applicationComponent;

    UserManagerRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserPreferences get() {
      return checkNotNull(
          applicationComponent.userManagerRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed by the settings interactor, library issues and restore purchases factories.
   */
  private static class CalnovoAnalyticsRepositoryProvider implements Provider<AnalyticsTracker> {
    private final ApplicationComponent applicationComponent;

    CalnovoAnalyticsRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AnalyticsTracker get() {
      return checkNotNull(
          applicationComponent.calnovoAnalyticsRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed only by the settings interactor factory.
   */
  private static class ConnectivityRepositoryProvider implements Provider<ConnectivityRepository> {
    private final ApplicationComponent applicationComponent;

    ConnectivityRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ConnectivityRepository get() {
      return checkNotNull(
          applicationComponent.connectivityRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed only by the settings interactor factory.
   */
  private static class SettingsConfigurationInteractorProvider implements Provider<SettingsInteractor> {
    private final ApplicationComponent applicationComponent;

    SettingsConfigurationInteractorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SettingsInteractor get() {
      return checkNotNull(
          applicationComponent.settingsConfigurationInteractor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The declared type is CountryRepository; its only consumer is the country/currency factory.
   */
  private static class ProjectConfigurationRepositoryProvider implements Provider<CountryRepository> {
    private final ApplicationComponent applicationComponent;

    ProjectConfigurationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CountryRepository get() {
      return checkNotNull(
          applicationComponent.projectConfigurationRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
