/*
 * Assembles the PurchaseConfirmationActivity presenter and the service graph behind it from a
 * builder holding five inputs. Three are required (PurchaseConfirmationModule, ActivityModule,
 * ApplicationComponent), and build supplies defaults for the two payment-profile modules.
 * initialize turns application-component accessors into pass-through providers, then feeds them
 * through a chain of module factories: country currency and project interactors, payment-profile
 * storage and country matching, payment info, purchase manager, product price, navigator, and
 * finally the presenter. Every factory-built provider is wrapped in DoubleCheck, so each object is
 * made once per component and shared by all its consumers. inject pulls the cached presenter into
 * the activity.
 */
package app.di.component;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import android.app.Activity;

import app.account.interactor.CountryCurrencyResolver;
import app.account.interactor.ErrorReporter;
import app.account.interactor.PaymentInfoStorage;
import app.account.interactor.PaymentProfileCountry;
import app.account.interactor.PaymentProfileUseCase;
import app.account.interactor.ProductPriceProvider;
import app.account.interactor.PurchaseOrderService;
import app.analytics3.AnalyticsTracker;
import app.api.service.CatalogService;
import app.api.service.CheckoutService;
import app.api.service.CountryRestrictionService;
import app.api.service.PaymentService;
import app.config.settings.AppConfiguration;
import app.data.library.CountryRepository;
import app.data.library.LibraryIssueRepository;
import app.data.library.UserRepository;
import app.di.factory.ActivityFactory;
import app.di.factory.ActivityModule;
import app.di.factory.CountryCurrencyInteractorFactory3;
import app.di.factory.NavigatorFactory;
import app.di.factory.PaymentMatchCountryInteractorFactory;
import app.di.factory.PaymentProfileMatchCountryInteractorFactory;
import app.di.factory.PaymentProfileMatchCountryModule;
import app.di.factory.PaymentProfileModule;
import app.di.factory.ProductPriceInteractorFactory;
import app.di.factory.ProjectInteractorFactory;
import app.di.factory.ProvidePaymentInfoInteractorFactory;
import app.di.factory.PurchaseConfirmationHybridViewFactory;
import app.di.factory.PurchaseConfirmationModule;
import app.di.factory.PurchaseConfirmationPresenterFactory;
import app.di.factory.PurchaseConfirmationPurchaseManagerFactory;
import app.issues.view.PaymentBundleView;
import app.issues.view.ToolbarView;
import app.locale.data.CountryDataSource;
import app.navigation.Navigator;
import app.preferences.UserPreferences;
import app.purchase.PurchaseController;

import com.calnovo.baseapplication.common.presentation.issue.view.activity.PurchaseConfirmationActivity;
import com.calnovo.baseapplication.common.presentation.issue.view.activity.PurchaseConfirmationActivityMembersInjector;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class PurchaseConfirmationComponent implements PurchaseConfirmationComponent2 {
  /**
   * Both id providers are unmemoized and return the application component's value on each get
   * without a null check, unlike the repository providers.
   */
  private ApplicationIdProvider getApplicationIdProvider;

  private ProjectIdProvider getProjectIdProvider;

  /**
   * Built from the PurchaseConfirmationModule alone, with no other provider dependencies, so its
   * place in initialize is free.
   */
  private Provider<ToolbarView> providePurchaseConfirmationHybridViewProvider;

  private Provider<Activity> activityProvider;

  private Provider<PurchaseOrderService> provideInteractorProvider;

  private Provider<PaymentProfileUseCase> providePaymentInfoInteractorProvider;

  private Provider<CountryCurrencyResolver> provideCountryCurrencyInteractorProvider;

  /**
   * Holds PaymentInfoStorage values and is consumed only by
   * providePaymentProfileMatchCountryInteractorProvider2.
   */
  private Provider<PaymentInfoStorage>
      providePaymentProfileMatchCountryInteractorProvider;

  private Provider<PaymentProfileCountry> providePaymentProfileMatchCountryInteractorProvider2;

  private Provider<PurchaseController> providePurchaseManagerProvider;

  private Provider<ProductPriceProvider> provideProductPriceInteractorProvider;

  private Provider<Navigator> provideNavigatorProvider;

  private Provider<PaymentBundleView> providePurchaseConfirmationPresenterProvider;

  /**
   * The provider fields from here down are plain pass-throughs to the application component,
   * created in initialize and never memoized.
   */
  private AuthenticationDatabaseRepositoryProvider authenticationDatabaseRepositoryProvider;

  private CatalogApiRepositoryProvider catalogApiRepositoryProvider;

  private CommerceApiRepositoryProvider commerceApiRepositoryProvider;

  private ConfigurationRepositoryProvider configurationRepositoryProvider;

  private CountriesRepositoryProvider countriesRepositoryProvider;

  private EntitlementApiRepositoryProvider entitlementApiRepositoryProvider;

  private NewsstandsBackendRepositoryProvider newsstandsBackendRepositoryProvider;

  private NewsstandsDatabaseRepositoryProvider newsstandsDatabaseRepositoryProvider;

  private ProjectConfigurationRepositoryProvider projectConfigurationRepositoryProvider;

  private ErrorLogRepositoryProvider provideErrorLogRepositoryProvider;

  private UserManagerRepositoryProvider userManagerRepositoryProvider;

  private CalnovoAnalyticsRepositoryProvider calnovoAnalyticsRepositoryProvider;

  private PurchaseConfirmationComponent(PurchaseConfirmationComponentBuilder builder) {
    initialize(builder);
  }

  public static PurchaseConfirmationComponentBuilder builder() {
    return new PurchaseConfirmationComponentBuilder();
  }

  /**
   * Order of assignment is required, because each create call captures the current value of the
   * provider fields given to it; a dependency must be assigned before its consumer or it is
   * captured as null. The currency provider precedes the project interactor, and the storage
   * provider precedes provider2. Provider2 in turn precedes the payment info interactor, and the
   * activity precedes the navigator.
   */
  private void initialize(final PurchaseConfirmationComponentBuilder builder) {
    this.providePurchaseConfirmationHybridViewProvider =
        DoubleCheck.provider(
            PurchaseConfirmationHybridViewFactory.create(builder.purchaseConfirmationModule));
    this.commerceApiRepositoryProvider =
        new CommerceApiRepositoryProvider(builder.applicationComponent);
    this.authenticationDatabaseRepositoryProvider =
        new AuthenticationDatabaseRepositoryProvider(builder.applicationComponent);
    this.newsstandsBackendRepositoryProvider =
        new NewsstandsBackendRepositoryProvider(builder.applicationComponent);
    this.newsstandsDatabaseRepositoryProvider =
        new NewsstandsDatabaseRepositoryProvider(builder.applicationComponent);
    this.entitlementApiRepositoryProvider =
        new EntitlementApiRepositoryProvider(builder.applicationComponent);
    this.userManagerRepositoryProvider =
        new UserManagerRepositoryProvider(builder.applicationComponent);
    this.configurationRepositoryProvider =
        new ConfigurationRepositoryProvider(builder.applicationComponent);
    this.projectConfigurationRepositoryProvider =
        new ProjectConfigurationRepositoryProvider(builder.applicationComponent);
    this.catalogApiRepositoryProvider =
        new CatalogApiRepositoryProvider(builder.applicationComponent);
    // Shared by the project interactor and the product price interactor; DoubleCheck makes both
    // receive the same CountryCurrencyResolver.
    this.provideCountryCurrencyInteractorProvider =
        DoubleCheck.provider(CountryCurrencyInteractorFactory3.create(
            builder.purchaseConfirmationModule,
            this.newsstandsBackendRepositoryProvider,
            this.userManagerRepositoryProvider,
            this.projectConfigurationRepositoryProvider));
    this.getProjectIdProvider = new ProjectIdProvider(builder.applicationComponent);
    // Takes eleven providers plus the module. Moving any of those assignments below this point
    // would hand the factory a null provider.
    this.provideInteractorProvider =
        DoubleCheck.provider(ProjectInteractorFactory.create(
            builder.purchaseConfirmationModule,
            this.commerceApiRepositoryProvider,
            this.authenticationDatabaseRepositoryProvider,
            this.newsstandsBackendRepositoryProvider,
            this.newsstandsDatabaseRepositoryProvider,
            this.entitlementApiRepositoryProvider,
            this.userManagerRepositoryProvider,
            this.configurationRepositoryProvider,
            this.projectConfigurationRepositoryProvider,
            this.catalogApiRepositoryProvider,
            this.provideCountryCurrencyInteractorProvider,
            this.getProjectIdProvider));
    // Assigned before the payment info interactor, its first consumer here, and passed again to
    // the presenter.
    this.calnovoAnalyticsRepositoryProvider =
        new CalnovoAnalyticsRepositoryProvider(builder.applicationComponent);
    // Reads paymentInfoStorageActivityModule, which build fills with a default
    // PaymentProfileModule when the caller left it unset.
    this.providePaymentProfileMatchCountryInteractorProvider =
        DoubleCheck.provider(PaymentProfileMatchCountryInteractorFactory.create(
            builder.paymentInfoStorageActivityModule,
            this.userManagerRepositoryProvider));
    // The storage provider feeds this provider, which feeds the payment info interactor, so these
    // three assignments must keep this order.
    this.providePaymentProfileMatchCountryInteractorProvider2 =
        DoubleCheck.provider(PaymentMatchCountryInteractorFactory.create(
            builder.paymentMatchCountryInteractorActivityModule,
            this.newsstandsBackendRepositoryProvider,
            this.providePaymentProfileMatchCountryInteractorProvider,
            this.userManagerRepositoryProvider));
    this.providePaymentInfoInteractorProvider =
        DoubleCheck.provider(ProvidePaymentInfoInteractorFactory.create(
            builder.purchaseConfirmationModule,
            this.commerceApiRepositoryProvider,
            this.authenticationDatabaseRepositoryProvider,
            this.calnovoAnalyticsRepositoryProvider,
            this.newsstandsBackendRepositoryProvider,
            this.providePaymentProfileMatchCountryInteractorProvider2,
            this.getProjectIdProvider));
    this.getApplicationIdProvider = new ApplicationIdProvider(builder.applicationComponent);
    // The purchase manager receives the same memoized project interactor provider as the
    // presenter, so a get from either yields one PurchaseOrderService.
    this.providePurchaseManagerProvider =
        DoubleCheck.provider(PurchaseConfirmationPurchaseManagerFactory.create(
            builder.purchaseConfirmationModule,
            this.provideInteractorProvider,
            this.getApplicationIdProvider));
    this.provideProductPriceInteractorProvider =
        DoubleCheck.provider(ProductPriceInteractorFactory.create(
            builder.purchaseConfirmationModule,
            this.provideCountryCurrencyInteractorProvider,
            this.newsstandsDatabaseRepositoryProvider,
            this.newsstandsBackendRepositoryProvider,
            this.userManagerRepositoryProvider));
    // Backs the error reporter that only the presenter receives.
    this.provideErrorLogRepositoryProvider =
        new ErrorLogRepositoryProvider(builder.applicationComponent);
    // The navigator needs activityProvider already assigned, and only the presenter consumes the
    // navigator.
    this.activityProvider = DoubleCheck.provider(ActivityFactory.create(builder.activityModule));
    this.provideNavigatorProvider =
        DoubleCheck.provider(NavigatorFactory.create(builder.activityModule, this.activityProvider));
    // Used only by the presenter, so it just has to be assigned before the next step.
    this.countriesRepositoryProvider =
        new CountriesRepositoryProvider(builder.applicationComponent);
    // The presenter takes the module plus eleven providers, all assigned above. Its instance is
    // created on the first get and cached for this component.
    this.providePurchaseConfirmationPresenterProvider =
        DoubleCheck.provider(PurchaseConfirmationPresenterFactory.create(
            builder.purchaseConfirmationModule,
            providePurchaseConfirmationHybridViewProvider,
            this.provideInteractorProvider,
            this.providePaymentInfoInteractorProvider,
            this.userManagerRepositoryProvider,
            this.configurationRepositoryProvider,
            this.providePurchaseManagerProvider,
            this.provideProductPriceInteractorProvider,
            this.provideErrorLogRepositoryProvider,
            this.provideNavigatorProvider,
            this.calnovoAnalyticsRepositoryProvider,
            this.countriesRepositoryProvider));
  }

  private PurchaseConfirmationActivity injectPurchaseConfirmationActivity(
      PurchaseConfirmationActivity instance) {
    // Each inject on the same component passes the same cached presenter; a new presenter needs a
    // new component.
    PurchaseConfirmationActivityMembersInjector.injectPresenter(
        instance, providePurchaseConfirmationPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(PurchaseConfirmationActivity activity) {
    injectPurchaseConfirmationActivity(activity);
  }

  public static final class PurchaseConfirmationComponentBuilder {
    private ActivityModule activityModule;

    private PurchaseConfirmationModule purchaseConfirmationModule;

    private PaymentProfileModule paymentInfoStorageActivityModule;

    private PaymentProfileMatchCountryModule paymentMatchCountryInteractorActivityModule;

    private ApplicationComponent applicationComponent;

    private PurchaseConfirmationComponentBuilder() {}

    /**
     * Two modules are optional and get default instances when unset; the other three must be set,
     * or checkBuilderRequirement throws IllegalStateException. For example, setting only
     * purchaseConfirmationModule, activityModule and applicationComponent succeeds, while also
     * omitting activityModule fails here.
     */
    public PurchaseConfirmationComponent2 build() {
      checkBuilderRequirement(purchaseConfirmationModule, PurchaseConfirmationModule.class);
      // The default is stored back into the builder field, so initialize always reads a non-null
      // module.
      if (paymentMatchCountryInteractorActivityModule == null) {
        this.paymentMatchCountryInteractorActivityModule = new PaymentProfileMatchCountryModule();
      }
      if (paymentInfoStorageActivityModule == null) {
        this.paymentInfoStorageActivityModule = new PaymentProfileModule();
      }
      checkBuilderRequirement(activityModule, ActivityModule.class);
      checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new PurchaseConfirmationComponent(this);
    }

    public PurchaseConfirmationComponentBuilder activityModule(ActivityModule activityModule) {
      // checkNotNull throws NullPointerException on null, so a setter cannot be used to clear a
      // value back to unset.
      this.activityModule = checkNotNull(activityModule);
      return this;
    }

    public PurchaseConfirmationComponentBuilder applicationComponent(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = checkNotNull(applicationComponent);
      return this;
    }

    public PurchaseConfirmationComponentBuilder purchaseConfirmationModule(
        PurchaseConfirmationModule purchaseConfirmationModule) {
      this.purchaseConfirmationModule = checkNotNull(purchaseConfirmationModule);
      return this;
    }

    public PurchaseConfirmationComponentBuilder paymentInfoStorageActivityModule(
        PaymentProfileModule paymentInfoStorageActivityModule) {
      // Setting this replaces the default PaymentProfileModule that build would otherwise create.
      this.paymentInfoStorageActivityModule = checkNotNull(paymentInfoStorageActivityModule);
      return this;
    }

    public PurchaseConfirmationComponentBuilder paymentMatchCountryInteractorActivityModule(
        PaymentProfileMatchCountryModule paymentMatchCountryInteractorActivityModule) {
      this.paymentMatchCountryInteractorActivityModule = checkNotNull(paymentMatchCountryInteractorActivityModule);
      return this;
    }
  }

  private static class CommerceApiRepositoryProvider implements Provider<PaymentService> {
    private final ApplicationComponent applicationComponent;

    CommerceApiRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PaymentService get() {
      // Each get calls the application component anew, and checkNotNull turns a null result into a
      // NullPointerException with this message. The repository providers below follow the same
      // pattern with a different component method.
      return checkNotNull(applicationComponent.commerceApiRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AuthenticationDatabaseRepositoryProvider implements Provider<UserRepository> {
    private final ApplicationComponent applicationComponent;

    AuthenticationDatabaseRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserRepository get() {
      return checkNotNull(applicationComponent.authenticationDatabaseRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class NewsstandsDatabaseRepositoryProvider implements Provider<LibraryIssueRepository> {
    private final ApplicationComponent applicationComponent;

    NewsstandsDatabaseRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LibraryIssueRepository get() {
      // Feeds the project interactor and the product price interactor.
      return checkNotNull(applicationComponent.newsstandsDatabaseRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class NewsstandsBackendRepositoryProvider implements Provider<CatalogService> {
    private final ApplicationComponent applicationComponent;

    NewsstandsBackendRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CatalogService get() {
      return checkNotNull(applicationComponent.newsstandsBackendRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class EntitlementApiRepositoryProvider implements Provider<CheckoutService> {
    private final ApplicationComponent applicationComponent;

    EntitlementApiRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CheckoutService get() {
      // Consumed only by the project interactor.
      return checkNotNull(applicationComponent.entitlementApiRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UserManagerRepositoryProvider implements Provider<UserPreferences> {
    private final ApplicationComponent applicationComponent;

    UserManagerRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserPreferences get() {
      // Shared by the currency, project, storage, country-matching and price interactors and by
      // the presenter.
      return checkNotNull(applicationComponent.userManagerRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ConfigurationRepositoryProvider implements Provider<AppConfiguration> {
    private final ApplicationComponent applicationComponent;

    ConfigurationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppConfiguration get() {
      return checkNotNull(applicationComponent.configurationRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProjectConfigurationRepositoryProvider implements Provider<CountryRepository> {
    private final ApplicationComponent applicationComponent;

    ProjectConfigurationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CountryRepository get() {
      return checkNotNull(applicationComponent.projectConfigurationRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CatalogApiRepositoryProvider implements Provider<CountryRestrictionService> {
    private final ApplicationComponent applicationComponent;

    CatalogApiRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CountryRestrictionService get() {
      // Consumed only by the project interactor.
      return checkNotNull(applicationComponent.catalogApiRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ProjectIdProvider implements Provider<Integer> {
    private final ApplicationComponent applicationComponent;

    ProjectIdProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Integer get() {
      // Returns whatever the application component yields, unchecked; consumed by the project and
      // payment info interactors.
      return applicationComponent.getProjectId();
    }
  }

  private static class CalnovoAnalyticsRepositoryProvider implements Provider<AnalyticsTracker> {
    private final ApplicationComponent applicationComponent;

    CalnovoAnalyticsRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AnalyticsTracker get() {
      return checkNotNull(applicationComponent.calnovoAnalyticsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationIdProvider implements Provider<Integer> {
    private final ApplicationComponent applicationComponent;

    ApplicationIdProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Integer get() {
      // Returns the application component's value unchecked; consumed only by the purchase manager
      // factory.
      return applicationComponent.getApplicationId();
    }
  }

  private static class ErrorLogRepositoryProvider implements Provider<ErrorReporter> {
    private final ApplicationComponent applicationComponent;

    ErrorLogRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ErrorReporter get() {
      return checkNotNull(applicationComponent.provideErrorLogRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CountriesRepositoryProvider implements Provider<CountryDataSource> {
    private final ApplicationComponent applicationComponent;

    CountriesRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CountryDataSource get() {
      // Returns a non-null CountryDataSource or throws, on every get; consumed only by the
      // presenter.
      return checkNotNull(applicationComponent.countriesRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
