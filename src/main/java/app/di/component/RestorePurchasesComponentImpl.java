/*
 * Assembles the presenter for a restore-purchases button out of a layered chain of interactors.
 * initialize() wraps eleven ApplicationComponent lookups in plain providers, then stacks seven
 * memoised providers on top. A country-currency resolver feeds an in-app purchase interactor, and
 * a library sync feeds a loader, which feeds a library interactor. The purchase and library
 * interactors both feed the restore interactor, which feeds the presenter. Every factory also
 * receives the same StoreModule. Only inject() asks the graph for a value, so nothing behind the
 * providers is requested before the first injection, and the memoised results are reused for later
 * buttons.
 */
package app.di.component;

import app.account.interactor.CountryCurrencyResolver;
import app.account.interactor.GooglePurchaseRestorer;
import app.account.interactor.LibraryIssueSync;
import app.account.interactor.LibraryIssuesLoader;
import app.account.interactor.LibraryRepository;
import app.account.interactor.ZenithPurchaseRepository;
import app.analytics3.AnalyticsTracker;
import app.api.service.AccountService;
import app.api.service.CatalogService;
import app.api.service.PaymentService;
import app.auth.view.RestorePurchasesButton;
import app.auth.view.RestorePurchasesButtonMembersInjector;
import app.auth.view.RestorePurchasesPresenter;
import app.billing.pricing.PriceRepository;
import app.config.settings.AppConfiguration;
import app.data.library.CountryRepository;
import app.data.library.LibraryIssueRepository;
import app.data.library.UserRepository;
import app.di.factory.ActivityModule;
import app.di.factory.CountryCurrencyInteractorFactory5;
import app.di.factory.InAppPurchaseInteractorFactory;
import app.di.factory.LibraryIssuesLoaderInteractorFactory;
import app.di.factory.LibraryIssuesSyncDbInteractorFactory5;
import app.di.factory.ReleaseMyLibraryInteractorFactory;
import app.di.factory.RestorePurchasesAuthButtonPresenterFactory;
import app.di.factory.RestorePurchasesInteractorFactory;
import app.di.factory.StoreModule;
import app.library.issues2.IssueRepository;
import app.preferences.UserPreferences;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component that builds the presenter for RestorePurchasesButton from bindings exposed by
 * ApplicationComponent and factories fed with a StoreModule. Every binding it creates is scoped
 * to one instance of this component.
 */
public final class RestorePurchasesComponentImpl implements RestorePurchasesButtonInjector {
  /**
   * These eleven lookup wrappers do not cache. Each get() calls the matching ApplicationComponent
   * method again and throws NullPointerException if it returns null. Several are shared: one
   * user-preferences wrapper goes to five factories and the analytics wrapper to three.
   */
  private AuthenticationBackendRepositoryProvider authenticationBackendRepositoryProvider;

  private AuthenticationDatabaseRepositoryProvider authenticationDatabaseRepositoryProvider;

  private CommerceApiRepositoryProvider commerceApiRepositoryProvider;

  private ConfigurationRepositoryProvider configurationRepositoryProvider;

  private GoogleIapRepositoryProvider googleIapRepositoryProvider;

  private NewsstandsBackendRepositoryProvider newsstandsBackendRepositoryProvider;

  private NewsstandsDatabaseRepositoryProvider newsstandsDatabaseRepositoryProvider;

  private ProjectConfigurationRepositoryProvider projectConfigurationRepositoryProvider;

  /**
   * There are seven DoubleCheck providers, one per interactor plus one for the presenter. Each
   * runs its factory on the first get() and keeps that instance for this component's lifetime, so
   * repeated inject() calls reuse the same objects.
   */
  private Provider<CountryCurrencyResolver> provideCountryCurrencyInteractor$app_releaseProvider;

  private Provider<ZenithPurchaseRepository> provideGoogleInAppPurchaseInteractor$app_releaseProvider;

  private Provider<LibraryIssuesLoader> provideLibraryIssuesLoaderInteractor$app_releaseProvider;

  private Provider<LibraryIssueSync> provideLibraryIssuesSyncDbInteractor$app_releaseProvider;

  private Provider<LibraryRepository> provideMyLibraryInteractor$app_releaseProvider;

  private Provider<GooglePurchaseRestorer> provideRestorePurchasesInteractor$app_releaseProvider;

  private Provider<RestorePurchasesPresenter> provideRestorePurchasesAuthButtonPresenter$app_releaseProvider;

  private UserManagerRepositoryProvider userManagerRepositoryProvider;

  private AnalyticsRepositoryProvider calnovoAnalyticsRepositoryProvider;

  private SdkRepositoryProvider calnovoSdkRepositoryProvider;

  /**
   * Private so that instances come only from the builder, whose build() has already required both
   * the StoreModule and the ApplicationComponent.
   */
  private RestorePurchasesComponentImpl(RestorePurchasesComponentBuilder builder) {
    initialize(builder);
  }

  public static RestorePurchasesComponentBuilder builder() {
    return new RestorePurchasesComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final RestorePurchasesComponentBuilder builder) {
    // Statement order follows dependency order. A wrapper or memoised field must be assigned
    // before the first factory call that lists it, since the factory stores the reference it is
    // handed. For example, the user-preferences wrapper is set before the resolver statement, and
    // the library database wrapper before the sync statement. Swapping either pair would give a
    // factory a null provider.
    this.newsstandsBackendRepositoryProvider = new NewsstandsBackendRepositoryProvider(builder.applicationComponent);
    this.userManagerRepositoryProvider = new UserManagerRepositoryProvider(builder.applicationComponent);
    this.projectConfigurationRepositoryProvider = new ProjectConfigurationRepositoryProvider(builder.applicationComponent);
    this.provideCountryCurrencyInteractor$app_releaseProvider = DoubleCheck.provider(CountryCurrencyInteractorFactory5.create(builder.restorePurchasesAuthModule, newsstandsBackendRepositoryProvider, userManagerRepositoryProvider, projectConfigurationRepositoryProvider));
    this.authenticationBackendRepositoryProvider = new AuthenticationBackendRepositoryProvider(builder.applicationComponent);
    this.googleIapRepositoryProvider = new GoogleIapRepositoryProvider(builder.applicationComponent);
    this.commerceApiRepositoryProvider = new CommerceApiRepositoryProvider(builder.applicationComponent);
    // The purchase interactor takes the memoised resolver, so the restore path uses the one
    // resolver instance held by this component.
    this.provideGoogleInAppPurchaseInteractor$app_releaseProvider = DoubleCheck.provider(InAppPurchaseInteractorFactory.create(builder.restorePurchasesAuthModule, provideCountryCurrencyInteractor$app_releaseProvider, authenticationBackendRepositoryProvider, googleIapRepositoryProvider, userManagerRepositoryProvider, commerceApiRepositoryProvider));
    this.newsstandsDatabaseRepositoryProvider = new NewsstandsDatabaseRepositoryProvider(builder.applicationComponent);
    this.calnovoSdkRepositoryProvider = new SdkRepositoryProvider(builder.applicationComponent);
    // The sync interactor is built from the catalog, library database and issue repository
    // wrappers, and only the loader below consumes it.
    this.provideLibraryIssuesSyncDbInteractor$app_releaseProvider = DoubleCheck.provider(LibraryIssuesSyncDbInteractorFactory5.create(builder.restorePurchasesAuthModule, newsstandsBackendRepositoryProvider, newsstandsDatabaseRepositoryProvider, calnovoSdkRepositoryProvider));
    this.configurationRepositoryProvider = new ConfigurationRepositoryProvider(builder.applicationComponent);
    this.authenticationDatabaseRepositoryProvider = new AuthenticationDatabaseRepositoryProvider(builder.applicationComponent);
    // The configuration and user-repository wrappers assigned just above are used by this loader
    // factory and nowhere else. The database and user-preferences wrappers are the same objects
    // passed to other factories.
    this.provideLibraryIssuesLoaderInteractor$app_releaseProvider = DoubleCheck.provider(LibraryIssuesLoaderInteractorFactory.create(builder.restorePurchasesAuthModule, provideLibraryIssuesSyncDbInteractor$app_releaseProvider, newsstandsDatabaseRepositoryProvider, userManagerRepositoryProvider, configurationRepositoryProvider, authenticationDatabaseRepositoryProvider));
    this.calnovoAnalyticsRepositoryProvider = new AnalyticsRepositoryProvider(builder.applicationComponent);
    // The analytics wrapper is first needed here, so it is assigned one statement earlier. The
    // restore interactor and presenter below reuse that same wrapper object.
    this.provideMyLibraryInteractor$app_releaseProvider = DoubleCheck.provider(ReleaseMyLibraryInteractorFactory.create(builder.restorePurchasesAuthModule, provideLibraryIssuesLoaderInteractor$app_releaseProvider, userManagerRepositoryProvider, calnovoAnalyticsRepositoryProvider, newsstandsDatabaseRepositoryProvider, calnovoSdkRepositoryProvider));
    // The restore interactor joins the two branches: the purchase branch (resolver, account, price
    // and payment services) and the library branch (sync, loader and library interactor).
    this.provideRestorePurchasesInteractor$app_releaseProvider = DoubleCheck.provider(RestorePurchasesInteractorFactory.create(builder.restorePurchasesAuthModule, provideGoogleInAppPurchaseInteractor$app_releaseProvider, provideMyLibraryInteractor$app_releaseProvider, calnovoAnalyticsRepositoryProvider, userManagerRepositoryProvider));
    this.provideRestorePurchasesAuthButtonPresenter$app_releaseProvider = DoubleCheck.provider(RestorePurchasesAuthButtonPresenterFactory.create(builder.restorePurchasesAuthModule, provideRestorePurchasesInteractor$app_releaseProvider, calnovoAnalyticsRepositoryProvider));
  }

  private RestorePurchasesButton injectRestorePurchasesSignInButton(RestorePurchasesButton instance) {
    // The first call creates the presenter through its memoised dependencies. Every later
    // injection through this component receives that same presenter.
    RestorePurchasesButtonMembersInjector.injectPresenter(instance, provideRestorePurchasesAuthButtonPresenter$app_releaseProvider.get());
    return instance;
  }

  @Override
  public void inject(RestorePurchasesButton signInButton) {
    injectRestorePurchasesSignInButton(signInButton);
  }

  /**
   * Each nested provider holds only the application component and calls one of its methods on
   * every get(). A null result becomes a NullPointerException with the fixed message rather than
   * reaching a factory.
   */
  private static class AnalyticsRepositoryProvider implements Provider<AnalyticsTracker> {
    private final ApplicationComponent applicationComponent;

    AnalyticsRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AnalyticsTracker get() {
      return Preconditions.checkNotNull(applicationComponent.calnovoAnalyticsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AuthenticationDatabaseRepositoryProvider implements Provider<UserRepository> {
    private final ApplicationComponent applicationComponent;

    AuthenticationDatabaseRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNull(applicationComponent.authenticationDatabaseRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ConfigurationRepositoryProvider implements Provider<AppConfiguration> {
    private final ApplicationComponent applicationComponent;

    ConfigurationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppConfiguration get() {
      return Preconditions.checkNotNull(applicationComponent.configurationRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SdkRepositoryProvider implements Provider<IssueRepository> {
    private final ApplicationComponent applicationComponent;

    SdkRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IssueRepository get() {
      return Preconditions.checkNotNull(applicationComponent.calnovoSdkRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class NewsstandsDatabaseRepositoryProvider implements Provider<LibraryIssueRepository> {
    private final ApplicationComponent applicationComponent;

    NewsstandsDatabaseRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LibraryIssueRepository get() {
      return Preconditions.checkNotNull(applicationComponent.newsstandsDatabaseRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CommerceApiRepositoryProvider implements Provider<PaymentService> {
    private final ApplicationComponent applicationComponent;

    CommerceApiRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PaymentService get() {
      return Preconditions.checkNotNull(applicationComponent.commerceApiRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GoogleIapRepositoryProvider implements Provider<PriceRepository> {
    private final ApplicationComponent applicationComponent;

    GoogleIapRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PriceRepository get() {
      return Preconditions.checkNotNull(applicationComponent.googleIapRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AuthenticationBackendRepositoryProvider implements Provider<AccountService> {
    private final ApplicationComponent applicationComponent;

    AuthenticationBackendRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AccountService get() {
      return Preconditions.checkNotNull(applicationComponent.authenticationBackendRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProjectConfigurationRepositoryProvider implements Provider<CountryRepository> {
    private final ApplicationComponent applicationComponent;

    ProjectConfigurationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CountryRepository get() {
      return Preconditions.checkNotNull(applicationComponent.projectConfigurationRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UserManagerRepositoryProvider implements Provider<UserPreferences> {
    private final ApplicationComponent applicationComponent;

    UserManagerRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserPreferences get() {
      return Preconditions.checkNotNull(applicationComponent.userManagerRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class NewsstandsBackendRepositoryProvider implements Provider<CatalogService> {
    private final ApplicationComponent applicationComponent;

    NewsstandsBackendRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CatalogService get() {
      return Preconditions.checkNotNull(applicationComponent.newsstandsBackendRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Required before build(): the StoreModule and the ApplicationComponent. Each setter rejects
   * null at once, so a missing value shows up only at build() time.
   */
  public static final class RestorePurchasesComponentBuilder {
    /**
     * Fields may be set in any order and overwritten. The last value given before build() is the
     * one the component reads.
     */
    private ApplicationComponent applicationComponent;

    private StoreModule restorePurchasesAuthModule;

    private RestorePurchasesComponentBuilder() {
    }

    // The module is not used by this component; the argument is only checked for null.
    @Deprecated
    public RestorePurchasesComponentBuilder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public RestorePurchasesComponentBuilder applicationComponent(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public RestorePurchasesButtonInjector build() {
      // Inputs are checked in this order, so a builder missing both reports the StoreModule first
      // with IllegalStateException. No default module is created here.
      Preconditions.checkBuilderRequirement(restorePurchasesAuthModule, StoreModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      // initialize() copies the builder's values into providers and the component keeps no
      // reference to the builder, so changing the builder after build() does not affect this
      // component.
      return new RestorePurchasesComponentImpl(this);
    }

    public RestorePurchasesComponentBuilder restorePurchasesAuthModule(
        StoreModule restorePurchasesAuthModule) {
      // The setter name differs from the StoreModule type, and it is the only way to supply that
      // required module.
      this.restorePurchasesAuthModule = Preconditions.checkNotNull(restorePurchasesAuthModule);
      return this;
    }
  }
}
