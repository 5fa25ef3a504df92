/*
 * Builds and injects the presenters for five activities: the issue list, category, publication,
 * campaign and magazine profile screens. The Builder collects three required inputs, which are an
 * activity module, a presenter module and the application component. The private constructor then
 * runs initialize, which assigns every provider field in dependency order. Each inject method
 * fetches a presenter from its provider and hands it to the activity through a members injector.
 * Bindings from the two modules are wrapped in DoubleCheck, so each one is created on its first
 * get and then shared for the life of this component. Application-level objects come from small
 * nested adapters that query ApplicationComponent on every get.
 */
package app.di.component;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import android.app.Activity;

import app.account.interactor.CountryCurrencyResolver;
import app.account.interactor.IssueCheckout;
import app.account.interactor.IssueListQuery;
import app.account.interactor.IssueDetailInteractor;
import app.account.interactor.PurchaseOrderService;
import app.account.interactor.CalnovoSdkFacade;
import app.account.interactor.SubscriptionStatusInteractor;
import app.account.interactor.ZenithPurchaseRepository;
import app.analytics3.AnalyticsTracker;
import app.billing.pricing.PriceRepository;
import app.config.settings.AppConfiguration;
import app.data.library.CountryRepository;
import app.data.library.LibraryIssueRepository;
import app.data.library.UserRepository;
import app.api.service.AccountService;
import app.api.service.CatalogService;
import app.api.service.CheckoutService;
import app.api.service.CountryRestrictionService;
import app.api.service.IssueTocService;
import app.api.service.PaymentService;
import app.api.service.SubscriptionService;
import app.preferences.UserPreferences;
import app.category.issues.CategoryIssuesLoader;
import app.di.factory.ActivityFactory;
import app.di.factory.ActivityModule;
import app.di.factory.CampaignIssueListPresenterFactory;
import app.di.factory.CategoryIssueListContractFactory;
import app.di.factory.CategoryIssueListInteractorFactory;
import app.di.factory.CategoryIssueListPresenterFactory;
import app.di.factory.CountryCurrencyInteractorFactory;
import app.di.factory.GoogleInAppPurchaseInteractorFactory;
import app.di.factory.NavigatorFactory;
import app.di.factory.PresenterModule;
import app.di.factory.PurchaseConfirmationInteractorFactory;
import app.di.factory.IssueListContractFactory;
import app.di.factory.IssueListInteractorFactory;
import app.di.factory.IssueListPresenterFactory;
import app.di.factory.IssueValidationStateInteractorFactory;
import app.di.factory.MagazineProfileHybridViewFactory;
import app.di.factory.MagazineProfileInteractorFactory;
import app.di.factory.MagazineProfilePresenterFactory;
import app.di.factory.PublicationIssueListContractFactory;
import app.di.factory.PublicationIssueListInteractorFactory;
import app.di.factory.PublicationIssueListPresenterFactory;
import app.di.factory.PurchaseManagerFactory;
import app.di.factory.CheckoutInteractorFactory2;
import app.di.factory.SdkInteractorFactory;
import app.issues.view.IssueListView;
import app.issues.view.MagazineCheckoutView;
import app.issues.view.PurchaseFlowView;
import app.issue.detail.presenter.ClassifiedIssueListPresenter;
import app.issue.detail.presenter.CompactIssueListPresenter;
import app.issue.detail.presenter.IssueListPresenter2;
import app.navigation.Navigator;
import app.purchase.PurchaseController;

import com.calnovo.baseapplication.common.presentation.category.view.activity.CategoryIssueListActivity;
import com.calnovo.baseapplication.common.presentation.category.view.activity.CategoryIssueListActivity_MembersInjector;
import com.calnovo.baseapplication.common.presentation.issue.view.activity.CampaignIssueListActivity;
import com.calnovo.baseapplication.common.presentation.issue.view.activity.CampaignIssueListActivityMembersInjector;
import com.calnovo.baseapplication.common.presentation.issue.view.activity.IssueListActivity;
import com.calnovo.baseapplication.common.presentation.issue.view.activity.IssueListActivityMembersInjector;
import com.calnovo.baseapplication.common.presentation.issue.view.activity.MagazineProfileActivity;
import com.calnovo.baseapplication.common.presentation.issue.view.activity.MagazineProfileActivityMembersInjector;
import com.calnovo.baseapplication.common.presentation.issue.view.activity.PublicationIssueListActivity;
import com.calnovo.baseapplication.common.presentation.issue.view.activity.PublicationIssueListActivityMembersInjector;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Each inject overload is a public entry point, and all of them read from the providers that
 * initialize sets up in the constructor.
 */
public final class IssueListComponent implements IssueActivitiesComponent {
  /**
   * Memoized activity from ActivityModule. Its only consumer is the navigator factory, so every
   * presenter that takes a navigator ends up with the same activity.
   */
  private Provider<Activity> activityProvider;

  /**
   * Read only by the purchase manager factory. It delegates to
   * ApplicationComponent.getApplicationId on each get.
   */
  private ApplicationIdProvider applicationIdProvider;

  /**
   * One memoized instance that both the purchase manager and the magazine profile presenter
   * receive, so they work against the same confirmation interactor.
   */
  private Provider<PurchaseOrderService> provideInteractorPurchaseConfirmationInteractorProvider;

  /**
   * Adapter that only the magazine profile presenter consumes.
   */
  private AnalyticsRepositoryProvider calnovoAnalyticsRepositoryProvider;

  /**
   * Memoized purchase manager, built from the confirmation interactor and the application id. It
   * feeds only the magazine profile presenter.
   */
  private Provider<PurchaseController> providePurchaseManagerProvider;

  /**
   * Top-level object for MagazineProfileActivity. Building it on first get pulls in most of the
   * graph below it.
   */
  private Provider<PurchaseFlowView> provideMagazineProfilePresenterProvider;

  /**
   * Memoized interactor shared by two presenters. The issue list presenter and the campaign
   * presenter get the same instance, so any state it holds is visible to both.
   */
  private Provider<IssueListQuery<?>> provideIssueListInteractorProvider;

  /**
   * Presenter for PublicationIssueListActivity, built from its own contract, its own interactor
   * and the shared navigator.
   */
  private Provider<ClassifiedIssueListPresenter> providePublicationIssueListPresenterProvider;

  private AuthenticationBackendRepositoryProvider authenticationBackendRepositoryProvider;

  /**
   * Memoized purchase interactor that only the magazine profile presenter consumes.
   */
  private Provider<ZenithPurchaseRepository> provideGoogleInAppPurchaseInteractorProvider;

  /**
   * View contract for the issue list presenter, supplied by the presenter module with no other
   * inputs.
   */
  private Provider<IssueListView> provideIssueListContractProvider;

  /**
   * Category interactor. It is built from the same backend and database adapters as the other two
   * list interactors, but it is a separate memoized instance.
   */
  private Provider<IssueListQuery<?>> provideCategoryIssueListInteractorProvider;

  /**
   * SDK interactor, built from ActivityModule rather than the presenter module. The checkout
   * interactor, the magazine profile interactor and the magazine profile presenter all share this
   * one instance.
   */
  private Provider<CalnovoSdkFacade> provideCalnovoSdkInteractorProvider;

  private ProjectConfigurationRepositoryProvider projectConfigurationRepositoryProvider;

  /**
   * Memoized country/currency resolver. The magazine profile interactor, the purchase interactor
   * and the confirmation interactor all receive this same instance.
   */
  private Provider<CountryCurrencyResolver> provideCountryCurrencyInteractorProvider;

  private AuthenticationDatabaseRepositoryProvider authenticationDatabaseRepositoryProvider;

  /**
   * Injected into both IssueListActivity and CampaignIssueListActivity. Because it is memoized,
   * both activities hold the same presenter object for as long as this component lives.
   */
  private Provider<CompactIssueListPresenter> provideIssueListPresenterProvider;

  /**
   * View contract for the magazine profile presenter, taken from the presenter module alone.
   */
  private Provider<MagazineCheckoutView> provideMagazineProfileHybridViewProvider;

  private Provider<IssueListView> providePublicationIssueListContractProvider;

  /**
   * Presenter for CategoryIssueListActivity. It is typed by the interface the category injector
   * accepts.
   */
  private Provider<CategoryIssuesLoader> provideCategoryIssueListPresenterProvider;

  private SdkRepositoryProvider calnovoSdkRepositoryProvider;

  private Provider<IssueListView> provideCategoryIssueListContractProvider;

  private ApiSearchMiddlewareRepositoryProvider apiSearchMiddlewareRepositoryProvider;

  private UserManagerRepositoryProvider userManagerRepositoryProvider;

  private Provider<IssueListQuery<?>> providePublicationIssueListInteractorProvider;

  /**
   * Memoized navigator built from the shared activity. Four of the five presenters take it.
   */
  private Provider<Navigator> provideNavigatorProvider;

  private CommerceApiRepositoryProvider commerceApiRepositoryProvider;

  private EntitlementApiRepositoryProvider entitlementApiRepositoryProvider;

  private ProjectIdProvider projectIdProvider;

  /**
   * Memoized interactor for the profile screen, fed by ten providers. Both module bindings and
   * application adapters are mixed in.
   */
  private Provider<IssueDetailInteractor> provideMagazineProfileInteractorProvider;

  private NewsstandsDatabaseRepositoryProvider newsstandsDatabaseRepositoryProvider;

  /**
   * Second presenter of CampaignIssueListActivity. It takes the shared list interactor and the
   * navigator but no view contract.
   */
  private Provider<IssueListPresenter2> provideCampaignIssueListPresenterProvider;

  private NewsstandsBackendRepositoryProvider newsstandsBackendRepositoryProvider;

  private ConfigurationRepositoryProvider configurationRepositoryProvider;

  private FulfillmentApiRepositoryProvider fulfillmentApiRepositoryProvider;

  /**
   * Validation-state interactor built from configuration, user preferences, entitlement,
   * fulfillment and pricing adapters. Only the profile interactor consumes it.
   */
  private Provider<SubscriptionStatusInteractor> provideIssueValidationStateInteractorProvider;

  /**
   * Checkout interactor combining the entitlement adapter, user preferences and the shared SDK
   * interactor. Its only consumer is the profile interactor.
   */
  private Provider<IssueCheckout> providesCheckoutInteractorProvider;

  private GoogleIapRepositoryProvider googleIapRepositoryProvider;

  private CatalogApiRepositoryProvider catalogApiRepositoryProvider;

  /**
   * Single way to start a component, since the constructor is private. Set all three inputs before
   * calling build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here because each factory receives the field values as they are when the call
   * runs. If a line moved above the assignment of a provider it uses, that factory would capture
   * null and fail on its first get. Module bindings are wrapped in DoubleCheck so they are scoped
   * to this component. Adapters over ApplicationComponent are left unwrapped.
   */
  private void initialize(final Builder builder) {
    // No inputs besides the module, so this binding can come first.
    this.provideIssueListContractProvider = DoubleCheck.provider(IssueListContractFactory.create(builder.issueModule));
    this.newsstandsBackendRepositoryProvider = new NewsstandsBackendRepositoryProvider(builder.applicationComponent);
    this.newsstandsDatabaseRepositoryProvider = new NewsstandsDatabaseRepositoryProvider(builder.applicationComponent);
    this.provideIssueListInteractorProvider = DoubleCheck.provider(IssueListInteractorFactory.create(builder.issueModule, newsstandsBackendRepositoryProvider, newsstandsDatabaseRepositoryProvider));
    // Must precede 169, which passes activityProvider into the navigator factory.
    this.activityProvider = DoubleCheck.provider(ActivityFactory.create(builder.activityModule));
    this.provideNavigatorProvider = DoubleCheck.provider(NavigatorFactory.create(builder.activityModule, activityProvider));
    // Needs the contract, the interactor and the navigator assigned above. Reordering 164, 167 or
    // 169 below this line would pass null.
    this.provideIssueListPresenterProvider = DoubleCheck.provider(IssueListPresenterFactory.create(builder.issueModule, provideIssueListContractProvider, provideIssueListInteractorProvider, provideNavigatorProvider));
    this.provideCategoryIssueListContractProvider = DoubleCheck.provider(CategoryIssueListContractFactory.create(builder.issueModule));
    this.provideCategoryIssueListInteractorProvider = DoubleCheck.provider(CategoryIssueListInteractorFactory.create(builder.issueModule, newsstandsBackendRepositoryProvider, newsstandsDatabaseRepositoryProvider));
    this.provideCategoryIssueListPresenterProvider = DoubleCheck.provider(CategoryIssueListPresenterFactory.create(builder.issueModule, provideCategoryIssueListContractProvider, provideCategoryIssueListInteractorProvider, provideNavigatorProvider));
    this.providePublicationIssueListContractProvider = DoubleCheck.provider(PublicationIssueListContractFactory.create(builder.issueModule));
    this.providePublicationIssueListInteractorProvider = DoubleCheck.provider(PublicationIssueListInteractorFactory.create(builder.issueModule, newsstandsBackendRepositoryProvider, newsstandsDatabaseRepositoryProvider));
    this.providePublicationIssueListPresenterProvider = DoubleCheck.provider(PublicationIssueListPresenterFactory.create(builder.issueModule, providePublicationIssueListContractProvider, providePublicationIssueListInteractorProvider, provideNavigatorProvider));
    // Reuses provideIssueListInteractorProvider instead of building a campaign-specific
    // interactor. The campaign presenter and the issue list presenter therefore share one
    // interactor.
    this.provideCampaignIssueListPresenterProvider = DoubleCheck.provider(CampaignIssueListPresenterFactory.create(builder.issueModule, provideIssueListInteractorProvider, provideNavigatorProvider));
    this.provideMagazineProfileHybridViewProvider = DoubleCheck.provider(MagazineProfileHybridViewFactory.create(builder.issueModule));
    this.authenticationDatabaseRepositoryProvider = new AuthenticationDatabaseRepositoryProvider(builder.applicationComponent);
    this.userManagerRepositoryProvider = new UserManagerRepositoryProvider(builder.applicationComponent);
    this.configurationRepositoryProvider = new ConfigurationRepositoryProvider(builder.applicationComponent);
    this.calnovoSdkRepositoryProvider = new SdkRepositoryProvider(builder.applicationComponent);
    // Takes activityModule instead of issueModule. It must precede 190, 192 and 202, which all
    // consume this provider.
    this.provideCalnovoSdkInteractorProvider = DoubleCheck.provider(SdkInteractorFactory.create(builder.activityModule, calnovoSdkRepositoryProvider));
    this.projectConfigurationRepositoryProvider = new ProjectConfigurationRepositoryProvider(builder.applicationComponent);
    // The country/currency resolver is assigned here because 192, 195 and 198 each read it.
    this.provideCountryCurrencyInteractorProvider = DoubleCheck.provider(CountryCurrencyInteractorFactory.create(builder.issueModule, newsstandsBackendRepositoryProvider, userManagerRepositoryProvider, projectConfigurationRepositoryProvider));
    this.entitlementApiRepositoryProvider = new EntitlementApiRepositoryProvider(builder.applicationComponent);
    this.fulfillmentApiRepositoryProvider = new FulfillmentApiRepositoryProvider(builder.applicationComponent);
    this.googleIapRepositoryProvider = new GoogleIapRepositoryProvider(builder.applicationComponent);
    // Entitlement, fulfillment and pricing adapters are created just above because this is their
    // first consumer. The pricing adapter is read again at 195 and 202.
    this.provideIssueValidationStateInteractorProvider = DoubleCheck.provider(IssueValidationStateInteractorFactory.create(builder.issueModule, configurationRepositoryProvider, userManagerRepositoryProvider, entitlementApiRepositoryProvider, fulfillmentApiRepositoryProvider, googleIapRepositoryProvider));
    // Placed after 183 because it needs the SDK interactor provider. It must come before 192,
    // which consumes it.
    this.providesCheckoutInteractorProvider = DoubleCheck.provider(CheckoutInteractorFactory2.create(builder.issueModule, entitlementApiRepositoryProvider, userManagerRepositoryProvider, provideCalnovoSdkInteractorProvider));
    this.apiSearchMiddlewareRepositoryProvider = new ApiSearchMiddlewareRepositoryProvider(builder.applicationComponent);
    // Of the ten providers passed here, 183, 185, 189 and 190 must already have run. The
    // table-of-contents adapter is created at 191 because this is its only consumer.
    this.provideMagazineProfileInteractorProvider = DoubleCheck.provider(MagazineProfileInteractorFactory.create(builder.issueModule, authenticationDatabaseRepositoryProvider, userManagerRepositoryProvider, configurationRepositoryProvider, newsstandsDatabaseRepositoryProvider, provideCalnovoSdkInteractorProvider, newsstandsBackendRepositoryProvider, provideCountryCurrencyInteractorProvider, provideIssueValidationStateInteractorProvider, providesCheckoutInteractorProvider, apiSearchMiddlewareRepositoryProvider));
    this.authenticationBackendRepositoryProvider = new AuthenticationBackendRepositoryProvider(builder.applicationComponent);
    this.commerceApiRepositoryProvider = new CommerceApiRepositoryProvider(builder.applicationComponent);
    this.provideGoogleInAppPurchaseInteractorProvider = DoubleCheck.provider(GoogleInAppPurchaseInteractorFactory.create(builder.issueModule, provideCountryCurrencyInteractorProvider, authenticationBackendRepositoryProvider, googleIapRepositoryProvider, userManagerRepositoryProvider, commerceApiRepositoryProvider));
    this.catalogApiRepositoryProvider = new CatalogApiRepositoryProvider(builder.applicationComponent);
    this.projectIdProvider = new ProjectIdProvider(builder.applicationComponent);
    // Takes eleven providers, among them the project id adapter created at 197 and the
    // country/currency resolver from 185. Because this instance is memoized, 200 and 202 share it.
    this.provideInteractorPurchaseConfirmationInteractorProvider = DoubleCheck.provider(PurchaseConfirmationInteractorFactory.create(builder.issueModule, commerceApiRepositoryProvider, authenticationDatabaseRepositoryProvider, newsstandsBackendRepositoryProvider, newsstandsDatabaseRepositoryProvider, entitlementApiRepositoryProvider, userManagerRepositoryProvider, configurationRepositoryProvider, projectConfigurationRepositoryProvider, catalogApiRepositoryProvider, provideCountryCurrencyInteractorProvider, projectIdProvider));
    this.applicationIdProvider = new ApplicationIdProvider(builder.applicationComponent);
    // Depends on 198 and 199, so neither of those can move below this line.
    this.providePurchaseManagerProvider = DoubleCheck.provider(PurchaseManagerFactory.create(builder.issueModule, provideInteractorPurchaseConfirmationInteractorProvider, applicationIdProvider));
    this.calnovoAnalyticsRepositoryProvider = new AnalyticsRepositoryProvider(builder.applicationComponent);
    // Last step because it reads twelve earlier fields. Among them are the purchase manager from
    // 200, the analytics adapter from 201 and the shared navigator and SDK interactor.
    this.provideMagazineProfilePresenterProvider = DoubleCheck.provider(MagazineProfilePresenterFactory.create(builder.issueModule, provideMagazineProfileHybridViewProvider, provideMagazineProfileInteractorProvider, provideGoogleInAppPurchaseInteractorProvider, googleIapRepositoryProvider, provideInteractorPurchaseConfirmationInteractorProvider, userManagerRepositoryProvider, configurationRepositoryProvider, providePurchaseManagerProvider, provideNavigatorProvider, calnovoAnalyticsRepositoryProvider, provideCalnovoSdkInteractorProvider));
  }

  /**
   * Sets two presenters on the campaign screen. The first goes through the IssueListActivity
   * injector and gives the same presenter an IssueListActivity receives. The second sets the
   * campaign presenter. Each get returns the memoized object, so injecting twice sets the same
   * instances again.
   */
  private CampaignIssueListActivity injectCampaignIssueListActivity(
      CampaignIssueListActivity instance) {
    IssueListActivityMembersInjector.injectIssueListPresenter(instance, provideIssueListPresenterProvider.get());
    CampaignIssueListActivityMembersInjector.injectCampaignIssueListPresenter(instance, provideCampaignIssueListPresenterProvider.get());
    return instance;
  }

  /**
   * Sets the category presenter through the underscore-named injector. Calling it again sets the
   * same memoized presenter.
   */
  private CategoryIssueListActivity injectCategoryIssueListActivity(
      CategoryIssueListActivity instance) {
    CategoryIssueListActivity_MembersInjector.injectIssueListPresenter(instance, provideCategoryIssueListPresenterProvider.get());
    return instance;
  }

  /**
   * Injects the memoized list presenter. A campaign activity receives this same object at 207.
   */
  private IssueListActivity injectIssueListActivity(IssueListActivity instance) {
    IssueListActivityMembersInjector.injectIssueListPresenter(instance, provideIssueListPresenterProvider.get());
    return instance;
  }

  /**
   * The first call builds the whole profile graph through the presenter's provider. Later calls
   * return the stored presenter.
   */
  private MagazineProfileActivity injectMagazineProfileActivity(MagazineProfileActivity instance) {
    MagazineProfileActivityMembersInjector.injectPresenter(instance, provideMagazineProfilePresenterProvider.get());
    return instance;
  }

  /**
   * Sets only the publication presenter. Its contract and interactor are distinct from those of
   * the plain issue list.
   */
  private PublicationIssueListActivity injectPublicationIssueListActivity(
      PublicationIssueListActivity instance) {
    PublicationIssueListActivityMembersInjector.injectPublicationIssueListPresenter(instance, providePublicationIssueListPresenterProvider.get());
    return instance;
  }

  /**
   * Delegates to the private helper, which sets the presenter on the activity it is given.
   */
  @Override
  public void inject(IssueListActivity activity) {
    injectIssueListActivity(activity);
  }

  /**
   * Reached only from Builder.build, after all three inputs are checked. initialize runs here, so
   * every provider field is set before any inject call can happen.
   */
  private IssueListComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Interface entry for the category screen.
   */
  @Override
  public void inject(CategoryIssueListActivity activity) {
    injectCategoryIssueListActivity(activity);
  }

  /**
   * Interface entry for the publication screen.
   */
  @Override
  public void inject(PublicationIssueListActivity activity) {
    injectPublicationIssueListActivity(activity);
  }

  /**
   * Interface entry for the campaign screen, which gets two presenters.
   */
  @Override
  public void inject(CampaignIssueListActivity activity) {
    injectCampaignIssueListActivity(activity);
  }

  /**
   * Interface entry for the magazine profile screen.
   */
  @Override
  public void inject(MagazineProfileActivity activity) {
    injectMagazineProfileActivity(activity);
  }

  /**
   * Holds the three inputs until build. Each setter rejects null at once, and build rejects a
   * builder where any input was never set.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    /**
     * Held as a presenter module. Every list, contract and interactor factory in initialize reads
     * it.
     */
    private PresenterModule issueModule;

    /**
     * Source of every application-level adapter. All nested adapters keep a reference to it.
     */
    private ApplicationComponent applicationComponent;

    /**
     * Private, so builders come only from IssueListComponent.builder().
     */
    private Builder() {
    }

    /**
     * checkNotNull throws NullPointerException on null. A second call replaces the earlier module.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = checkNotNull(activityModule);
      return this;
    }

    /**
     * Same null rule as activityModule. The last value set wins.
     */
    public Builder issueModule(PresenterModule issueModule) {
      this.issueModule = checkNotNull(issueModule);
      return this;
    }

    /**
     * Same null rule. Every adapter built at initialize time captures this reference.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Checks run in the order presenter module, activity module, application component. The first
     * missing one throws IllegalStateException. Each call returns a new component with its own
     * memoized instances, so objects are not shared across builds.
     */
    public IssueActivitiesComponent build() {
      checkBuilderRequirement(issueModule, PresenterModule.class);
      checkBuilderRequirement(activityModule, ActivityModule.class);
      checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new IssueListComponent(this);
    }
  }

  /**
   * Unscoped adapter: every get asks ApplicationComponent again, so any caching is up to that
   * component. A null result throws NullPointerException with the given message.
   */
  private static class AuthenticationBackendRepositoryProvider implements Provider<AccountService> {
    private final ApplicationComponent applicationComponent;

    AuthenticationBackendRepositoryProvider(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AccountService get() {
      return checkNotNull(applicationComponent.authenticationBackendRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for the user repository. It is consumed by the profile and confirmation interactors.
   */
  private static class AuthenticationDatabaseRepositoryProvider implements Provider<UserRepository> {
    private final ApplicationComponent applicationComponent;

    AuthenticationDatabaseRepositoryProvider(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserRepository get() {
      return checkNotNull(applicationComponent.authenticationDatabaseRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter consumed only by the purchase confirmation interactor.
   */
  private static class CatalogApiRepositoryProvider implements Provider<CountryRestrictionService> {
    private final ApplicationComponent applicationComponent;

    CatalogApiRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CountryRestrictionService get() {
      return checkNotNull(applicationComponent.catalogApiRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter consumed only by the magazine profile presenter.
   */
  private static class AnalyticsRepositoryProvider implements Provider<AnalyticsTracker> {
    private final ApplicationComponent applicationComponent;

    AnalyticsRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AnalyticsTracker get() {
      return checkNotNull(applicationComponent.calnovoAnalyticsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the project id to the confirmation interactor.
   */
  private static class ProjectIdProvider implements Provider<Integer> {
    private final ApplicationComponent applicationComponent;

    ProjectIdProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Integer get() {
      // Returned as is, without the checkNotNull call that the object adapters apply.
      return applicationComponent.getProjectId();
    }
  }

  /**
   * Configuration adapter shared by the validation-state, profile and confirmation interactors and
   * by the profile presenter.
   */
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

  /**
   * Uses a fully qualified type name. Its only consumer is the SDK interactor factory.
   */
  private static class SdkRepositoryProvider implements Provider<app.library.issues2.IssueRepository> {
    private final ApplicationComponent applicationComponent;

    SdkRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public app.library.issues2.IssueRepository get() {
      return checkNotNull(applicationComponent.calnovoSdkRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed by the country/currency resolver and the confirmation interactor.
   */
  private static class ProjectConfigurationRepositoryProvider implements Provider<CountryRepository> {
    private final ApplicationComponent applicationComponent;

    ProjectConfigurationRepositoryProvider(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CountryRepository get() {
      return checkNotNull(applicationComponent.projectConfigurationRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Like ProjectIdProvider, this returns the component value without a null check.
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

  /**
   * User preferences adapter, the most widely consumed adapter here. It feeds six factories.
   */
  private static class UserManagerRepositoryProvider implements Provider<UserPreferences> {
    private final ApplicationComponent applicationComponent;

    UserManagerRepositoryProvider(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserPreferences get() {
      return checkNotNull(applicationComponent.userManagerRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed only by the validation-state interactor.
   */
  private static class FulfillmentApiRepositoryProvider implements Provider<SubscriptionService> {
    private final ApplicationComponent applicationComponent;

    FulfillmentApiRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SubscriptionService get() {
      return checkNotNull(applicationComponent.fulfillmentApiRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed only by the magazine profile interactor.
   */
  private static class ApiSearchMiddlewareRepositoryProvider implements Provider<IssueTocService> {
    private final ApplicationComponent applicationComponent;

    ApiSearchMiddlewareRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IssueTocService get() {
      return checkNotNull(applicationComponent.apiSearchMiddlewareRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed by the purchase and confirmation interactors.
   */
  private static class CommerceApiRepositoryProvider implements Provider<PaymentService> {
    private final ApplicationComponent applicationComponent;

    CommerceApiRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PaymentService get() {
      return checkNotNull(applicationComponent.commerceApiRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed by the validation-state, checkout and confirmation interactors.
   */
  private static class EntitlementApiRepositoryProvider implements Provider<CheckoutService> {
    private final ApplicationComponent applicationComponent;

    EntitlementApiRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CheckoutService get() {
      return checkNotNull(applicationComponent.entitlementApiRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Database adapter passed to all three list interactors and to the profile and confirmation
   * interactors.
   */
  private static class NewsstandsDatabaseRepositoryProvider implements Provider<LibraryIssueRepository> {
    private final ApplicationComponent applicationComponent;

    NewsstandsDatabaseRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LibraryIssueRepository get() {
      return checkNotNull(applicationComponent.newsstandsDatabaseRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed by the validation-state interactor, the purchase interactor and the profile
   * presenter.
   */
  private static class GoogleIapRepositoryProvider implements Provider<PriceRepository> {
    private final ApplicationComponent applicationComponent;

    GoogleIapRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PriceRepository get() {
      return checkNotNull(applicationComponent.googleIapRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Backend adapter passed to all three list interactors and to the country/currency resolver. The
   * profile and confirmation interactors also take it.
   */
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
}
