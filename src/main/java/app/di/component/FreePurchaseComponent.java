/*
 * Assembles the object graph behind a FreePurchaseDialog's presenter and injects that presenter
 * into the dialog. The builder collects a purchase module, a fragment module and an
 * ApplicationComponent, and build() refuses to proceed unless all three are set. initialize() then
 * links providers in dependency order. Thin adapters forward to ApplicationComponent accessors,
 * while module-backed objects are wrapped in DoubleCheck so that each is created once, on first
 * demand, and shared. inject() pulls the presenter from that chain, which is the point where the
 * whole graph is first built.
 */
package app.di.component;

import androidx.fragment.app.Fragment;

import app.account.interactor.CountryCurrencyResolver;
import app.account.interactor.PurchaseOrderService;
import app.account.interactor.CalnovoSdkFacade;
import app.api.service.CatalogService;
import app.api.service.CheckoutService;
import app.api.service.CountryRestrictionService;
import app.api.service.PaymentService;
import app.config.settings.AppConfiguration;
import app.data.library.CountryRepository;
import app.data.library.LibraryIssueRepository;
import app.data.library.UserRepository;
import app.di.factory.FragmentFactory;
import app.di.factory.FragmentModule;
import app.di.factory.NavigatorFactory2;
import app.di.factory.PresenterFactory2;
import app.di.factory.ProvideCountryCurrencyInteractorFactory;
import app.di.factory.ProvideInteractorFactory;
import app.di.factory.PurchaseManagerFactory2;
import app.di.factory.PurchaseModule;
import app.di.factory.PurchaseViewFactory;
import app.di.factory.SdkInteractorFactory2;
import app.issues.view.PurchaseActionView;
import app.issues.view.PurchaseResultView;
import app.library.issues2.IssueRepository;
import app.navigation.Navigator;
import app.preferences.UserPreferences;
import app.purchase.PurchaseController;
import com.calnovo.baseapplication.common.presentation.issue.view.custom.CustomIssueViewMembersInjector;
import com.calnovo.baseapplication.common.presentation.issue.view.custom.FreePurchaseDialog;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger-style component that wires the presenter for a FreePurchaseDialog. It draws its
 * application-wide repositories from ApplicationComponent and adds purchase-scoped and
 * fragment-scoped objects from the two modules.
 */
public final class FreePurchaseComponent implements IssueCustomViewInjector {
  /**
   * Adapter fields like this one are not wrapped in DoubleCheck, so every get() on them asks
   * ApplicationComponent again rather than reusing an earlier result.
   */
  private CalnovoSdkRepositoryProvider calnovoSdkRepositoryProvider;

  private ProjectConfigurationRepositoryProvider projectConfigurationRepositoryProvider;

  private AuthenticationDatabaseRepositoryProvider authenticationDatabaseRepositoryProvider;

  private CommerceApiRepositoryProvider commerceApiRepositoryProvider;

  private CatalogApiRepositoryProvider catalogApiRepositoryProvider;

  private EntitlementApiRepositoryProvider entitlementApiRepositoryProvider;

  private NewsstandsBackendRepositoryProvider newsstandsBackendRepositoryProvider;

  private NewsstandsDatabaseRepositoryProvider newsstandsDatabaseRepositoryProvider;

  /**
   * The DoubleCheck-wrapped fields each hold at most one instance for the lifetime of this
   * component, so every consumer of this resolver receives the same object.
   */
  private Provider<CountryCurrencyResolver> provideCountryCurrencyInteractorProvider;

  private ProjectIdProvider projectIdProvider;

  /**
   * The same PurchaseOrderService instance reaches both the purchase manager and the presenter,
   * because both factories are given this cached provider.
   */
  private Provider<PurchaseOrderService> provideInteractorProvider;

  private UserManagerRepositoryProvider userManagerRepositoryProvider;

  private ConfigurationRepositoryProvider configurationRepositoryProvider;

  private Provider<CalnovoSdkFacade> provideCalnovoSdkInteractorProvider;

  private Provider<PurchaseResultView> provideViewProvider;

  /**
   * The cached Fragment comes from FragmentModule, and the navigator is built from it.
   */
  private Provider<Fragment> fragmentProvider;

  private Provider<Navigator> provideNavigatorProvider;

  private ApplicationIdProvider applicationIdProvider;

  private Provider<PurchaseController> providePurchaseManagerProvider;

  /**
   * The presenter depends on the purchase module and eight other providers, so it is the last
   * field assigned in initialize().
   */
  private Provider<PurchaseActionView> providePresenterProvider;

  /**
   * The constructor is private, so the only way to get here is build(), after all three builder
   * inputs have been checked.
   */
  private FreePurchaseComponent(FreePurchaseComponentBuilder builder) {
    initialize(builder);

  }

  public static FreePurchaseComponentBuilder builder() {
    return new FreePurchaseComponentBuilder();
  }

  /**
   * Every provider must be assigned before the line that passes it to a factory, or that factory
   * would capture null. For example, the country-currency provider is set before the interactor,
   * and the interactor before both the purchase manager and the presenter. Nothing wrapped in
   * DoubleCheck is created here; the wrapped factory first runs on the first get().
   */
  private void initialize(final FreePurchaseComponentBuilder builder) {
    // The view depends only on the purchase module, so it can be wired first.
    this.provideViewProvider = DoubleCheck.provider(PurchaseViewFactory.create(builder.freePurchaseModule));
    // Building an adapter only stores the component reference; the accessor is not called until
    // get().
    this.commerceApiRepositoryProvider = new CommerceApiRepositoryProvider(builder.applicationComponent);
    this.authenticationDatabaseRepositoryProvider = new AuthenticationDatabaseRepositoryProvider(builder.applicationComponent);
    this.newsstandsBackendRepositoryProvider = new NewsstandsBackendRepositoryProvider(builder.applicationComponent);
    this.newsstandsDatabaseRepositoryProvider = new NewsstandsDatabaseRepositoryProvider(builder.applicationComponent);
    this.entitlementApiRepositoryProvider = new EntitlementApiRepositoryProvider(builder.applicationComponent);
    this.userManagerRepositoryProvider = new UserManagerRepositoryProvider(builder.applicationComponent);
    this.configurationRepositoryProvider = new ConfigurationRepositoryProvider(builder.applicationComponent);
    this.projectConfigurationRepositoryProvider = new ProjectConfigurationRepositoryProvider(builder.applicationComponent);
    this.catalogApiRepositoryProvider = new CatalogApiRepositoryProvider(builder.applicationComponent);
    // The country-currency resolver draws on three application-level sources, and this one
    // instance is shared by the interactor and the presenter.
    this.provideCountryCurrencyInteractorProvider = DoubleCheck.provider(ProvideCountryCurrencyInteractorFactory.create(builder.freePurchaseModule, newsstandsBackendRepositoryProvider, userManagerRepositoryProvider, projectConfigurationRepositoryProvider));
    this.projectIdProvider = new ProjectIdProvider(builder.applicationComponent);
    // The interactor takes eleven providers. It is cached, so a purchase manager and presenter
    // built later see the same object.
    this.provideInteractorProvider = DoubleCheck.provider(ProvideInteractorFactory.create(builder.freePurchaseModule, commerceApiRepositoryProvider, authenticationDatabaseRepositoryProvider, newsstandsBackendRepositoryProvider, newsstandsDatabaseRepositoryProvider, entitlementApiRepositoryProvider, userManagerRepositoryProvider, configurationRepositoryProvider, projectConfigurationRepositoryProvider, catalogApiRepositoryProvider, provideCountryCurrencyInteractorProvider, projectIdProvider));
    this.calnovoSdkRepositoryProvider = new CalnovoSdkRepositoryProvider(builder.applicationComponent);
    this.provideCalnovoSdkInteractorProvider = DoubleCheck.provider(SdkInteractorFactory2.create(builder.fragmentModule, calnovoSdkRepositoryProvider));
    // The fragment provider must exist before the navigator factory on the next line receives it.
    this.fragmentProvider = DoubleCheck.provider(FragmentFactory.create(builder.fragmentModule));
    this.provideNavigatorProvider = DoubleCheck.provider(NavigatorFactory2.create(builder.fragmentModule, fragmentProvider));
    this.applicationIdProvider = new ApplicationIdProvider(builder.applicationComponent);
    // The purchase manager combines the cached interactor with the application id, which is read
    // fresh from ApplicationComponent on each get().
    this.providePurchaseManagerProvider = DoubleCheck.provider(PurchaseManagerFactory2.create(builder.freePurchaseModule, provideInteractorProvider, applicationIdProvider));
    this.providePresenterProvider = DoubleCheck.provider(PresenterFactory2.create(builder.freePurchaseModule, provideViewProvider, provideInteractorProvider, provideCalnovoSdkInteractorProvider, provideCountryCurrencyInteractorProvider, provideNavigatorProvider, userManagerRepositoryProvider, configurationRepositoryProvider, providePurchaseManagerProvider));
  }

  private FreePurchaseDialog injectFreePurchaseDialogFragment(FreePurchaseDialog instance) {
    // The first call constructs the presenter and, through it, every cached dependency. A second
    // dialog injected by this same component receives the identical presenter instance.
    CustomIssueViewMembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(FreePurchaseDialog freePurchaseDialog) {
    // This delegates to the private helper and discards the instance it returns.
    injectFreePurchaseDialogFragment(freePurchaseDialog);
  }

  /**
   * This collects the three inputs that initialize() reads; calling a setter twice keeps only the
   * last value.
   */
  public static final class FreePurchaseComponentBuilder {
    private PurchaseModule freePurchaseModule;

    private FragmentModule fragmentModule;

    private ApplicationComponent applicationComponent;

    private FreePurchaseComponentBuilder() {
    }

    public FreePurchaseComponentBuilder freePurchaseModule(PurchaseModule freePurchaseModule) {
      // A null argument throws NullPointerException here, at the call site, instead of failing
      // later inside initialize().
      this.freePurchaseModule = Preconditions.checkNotNull(freePurchaseModule);
      return this;
    }

    public FreePurchaseComponentBuilder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public FreePurchaseComponentBuilder applicationComponent(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Each requirement check throws IllegalStateException naming the missing type if its setter
     * was never called. The result is typed as the injector interface, so callers only see
     * inject().
     */
    public IssueCustomViewInjector build() {
      Preconditions.checkBuilderRequirement(freePurchaseModule, PurchaseModule.class);
      Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new FreePurchaseComponent(this);
    }
  }

  /**
   * This adapter and the similar ones that follow expose one ApplicationComponent accessor as a
   * Provider. A null from that accessor becomes a NullPointerException with the message shown, not
   * a null dependency.
   */
  private static class CalnovoSdkRepositoryProvider implements Provider<IssueRepository> {
    private final ApplicationComponent applicationComponent;

    CalnovoSdkRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IssueRepository get() {
      // No caching happens here, so each get() calls the accessor again and returns whatever it
      // yields at that moment.
      return Preconditions.checkNotNull(applicationComponent.calnovoSdkRepository(), "Cannot return null from a non-@Nullable component method");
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

  private static class CatalogApiRepositoryProvider implements Provider<CountryRestrictionService> {
    private final ApplicationComponent applicationComponent;

    CatalogApiRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CountryRestrictionService get() {
      return Preconditions.checkNotNull(applicationComponent.catalogApiRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class EntitlementApiRepositoryProvider implements Provider<CheckoutService> {
    private final ApplicationComponent applicationComponent;

    EntitlementApiRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CheckoutService get() {
      return Preconditions.checkNotNull(applicationComponent.entitlementApiRepository(), "Cannot return null from a non-@Nullable component method");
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

  /**
   * Unlike the repository adapters, this one passes the accessor's value through without a null
   * check.
   */
  private static class ProjectIdProvider implements Provider<Integer> {
    private final ApplicationComponent applicationComponent;

    ProjectIdProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Integer get() {
      // This is read on every get(). The interactor receives this provider rather than a fixed
      // value.
      return applicationComponent.getProjectId();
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

  /**
   * This passes the application id through without a null check, and it is consumed only by the
   * purchase manager factory.
   */
  private static class ApplicationIdProvider implements Provider<Integer> {
    private final ApplicationComponent applicationComponent;

    ApplicationIdProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Integer get() {
      return applicationComponent.getApplicationId();
    }
  }
}
