/*
 * Builds the object graph that gives a FreeTrialActivity its presenter, typed FreeTrialView. The
 * builder collects a free-trial module, an activity module and an ApplicationComponent, and
 * build() will not go on until all three are set. initialize() chains the providers. Adapters pull
 * services from ApplicationComponent, and the module factories turn them into a
 * subscription-status interactor, a country-currency resolver, a product-price provider, a
 * SubscriptionRepository and finally the presenter. Each factory-backed provider is wrapped in
 * DoubleCheck, so its object is created once per component on the first get() and is reused by
 * every later inject().
 */
package app.di.component;

import android.app.Activity;

import app.account.interactor.CountryCurrencyResolver;
import app.account.interactor.ProductPriceProvider;
import app.account.interactor.SubscriptionRepository;
import app.account.interactor.SubscriptionStatusInteractor;
import app.api.service.CatalogService;
import app.api.service.CheckoutService;
import app.api.service.SubscriptionService;
import app.billing.pricing.PriceRepository;
import app.config.settings.AppConfiguration;
import app.data.library.CountryRepository;
import app.data.library.LibraryIssueRepository;
import app.di.factory.ActivityFactory;
import app.di.factory.ActivityModule;
import app.di.factory.CountryCurrencyInteractorFactory4;
import app.di.factory.FreeTrialModule;
import app.di.factory.FreeTrialPresenterFactory;
import app.di.factory.IssueValidationStateInteractorFactory3;
import app.di.factory.NavigatorFactory;
import app.di.factory.ProductPriceInteractorFactory2;
import app.di.factory.ProvideFreeTrialInteractorFactory;
import app.issues.view.FreeTrialView;
import app.navigation.Navigator;
import app.preferences.UserPreferences;

import com.calnovo.baseapplication.common.presentation.issue.view.activity.FreeTrialActivity;
import com.calnovo.baseapplication.common.presentation.issue.view.activity.FreeTrialActivityMembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component for FreeTrialActivity; it wires a single presenter from the free-trial module,
 * the activity module and values drawn from ApplicationComponent. Create it only through
 * builder().
 */
public final class FreeTrialComponent implements FreeTrialActivityInjector {
  /**
   * Cached Activity from the activity module; the navigator is built on this same provider.
   */
  private Provider<Activity> activity$app_releaseProvider;

  /**
   * Cached navigator, handed only to the presenter factory.
   */
  private Provider<Navigator> provideNavigator$app_releaseProvider;

  private ConfigurationRepositoryProvider configurationRepositoryProvider;

  private UserManagerRepositoryProvider userManagerRepositoryProvider;

  private EntitlementApiRepositoryProvider entitlementApiRepositoryProvider;

  private FulfillmentApiRepositoryProvider fulfillmentApiRepositoryProvider;

  private GoogleIapRepositoryProvider googleIapRepositoryProvider;

  /**
   * Cached status interactor built from the five adapters above; its only consumer is the
   * SubscriptionRepository provider.
   */
  private Provider<SubscriptionStatusInteractor> provideIssueValidationStateInteractorProvider;

  private NewsstandsBackendRepositoryProvider newsstandsBackendRepositoryProvider;

  private ProjectConfigurationRepositoryProvider projectConfigurationRepositoryProvider;

  /**
   * Cached resolver whose only consumer is the product-price provider.
   */
  private Provider<CountryCurrencyResolver> providesCountryCurrencyInteractorProvider;

  private NewsstandsDatabaseRepositoryProvider newsstandsDatabaseRepositoryProvider;

  /**
   * Cached price provider; it needs the currency resolver, so it is assigned after it.
   */
  private Provider<ProductPriceProvider> provideProductPriceInteractorProvider;

  /**
   * Cached SubscriptionRepository that combines the status interactor, the price provider and user
   * preferences.
   */
  private Provider<SubscriptionRepository> provideFreeTrialInteractorProvider;

  /**
   * The presenter is the only object this component hands to the activity.
   */
  private Provider<FreeTrialView> providesPresenterProvider;

  /**
   * Only build() calls this constructor, and only after all three builder inputs have been checked
   * as set.
   */
  private FreeTrialComponent(FreeTrialComponentBuilder builder) {
    initialize(builder);
  }

  public static FreeTrialComponentBuilder builder() {
    return new FreeTrialComponentBuilder();
  }

  /**
   * The order of assignment matters, because each create() call receives the field values as they
   * stand at that moment. If a line moved above the provider it depends on, that factory would be
   * handed null.
   */
  private void initialize(final FreeTrialComponentBuilder builder) {
    // DoubleCheck makes the Activity a single instance per component, so the navigator and any
    // later user see the same object.
    this.activity$app_releaseProvider = DoubleCheck.provider(ActivityFactory.create(builder.activityModule));
    // Must follow the Activity provider, which it receives as an argument.
    this.provideNavigator$app_releaseProvider = DoubleCheck.provider(NavigatorFactory.create(builder.activityModule, activity$app_releaseProvider));
    // The repository providers hold no cache and read ApplicationComponent on every get(), so
    // sharing comes from that component, not this one.
    this.configurationRepositoryProvider = new ConfigurationRepositoryProvider(builder.applicationComponent);
    this.userManagerRepositoryProvider = new UserManagerRepositoryProvider(builder.applicationComponent);
    this.entitlementApiRepositoryProvider = new EntitlementApiRepositoryProvider(builder.applicationComponent);
    this.fulfillmentApiRepositoryProvider = new FulfillmentApiRepositoryProvider(builder.applicationComponent);
    this.googleIapRepositoryProvider = new GoogleIapRepositoryProvider(builder.applicationComponent);
    // Needs all five repository adapters assigned above. The same userManagerRepositoryProvider
    // instance is later passed to three more factories.
    this.provideIssueValidationStateInteractorProvider = DoubleCheck.provider(IssueValidationStateInteractorFactory3.create(builder.freeTrialModule, configurationRepositoryProvider, userManagerRepositoryProvider, entitlementApiRepositoryProvider, fulfillmentApiRepositoryProvider, googleIapRepositoryProvider));
    this.newsstandsBackendRepositoryProvider = new NewsstandsBackendRepositoryProvider(builder.applicationComponent);
    this.projectConfigurationRepositoryProvider = new ProjectConfigurationRepositoryProvider(builder.applicationComponent);
    // The catalog adapter created here is reused by the price provider on the product-price line.
    this.providesCountryCurrencyInteractorProvider = DoubleCheck.provider(CountryCurrencyInteractorFactory4.create(builder.freeTrialModule, newsstandsBackendRepositoryProvider, userManagerRepositoryProvider, projectConfigurationRepositoryProvider));
    this.newsstandsDatabaseRepositoryProvider = new NewsstandsDatabaseRepositoryProvider(builder.applicationComponent);
    // Uses the currency resolver from the line above, so the two lines cannot swap.
    this.provideProductPriceInteractorProvider = DoubleCheck.provider(ProductPriceInteractorFactory2.create(builder.freeTrialModule, providesCountryCurrencyInteractorProvider, newsstandsDatabaseRepositoryProvider, newsstandsBackendRepositoryProvider, userManagerRepositoryProvider));
    this.provideFreeTrialInteractorProvider = DoubleCheck.provider(ProvideFreeTrialInteractorFactory.create(builder.freeTrialModule, provideIssueValidationStateInteractorProvider, provideProductPriceInteractorProvider, userManagerRepositoryProvider));
    // Assigned last because it depends on the navigator and the SubscriptionRepository provider.
    this.providesPresenterProvider = DoubleCheck.provider(FreeTrialPresenterFactory.create(builder.freeTrialModule, provideNavigator$app_releaseProvider, provideFreeTrialInteractorProvider));
  }

  /**
   * The single entry point from FreeTrialActivityInjector; each call injects the same cached
   * presenter.
   */
  @Override
  public void inject(FreeTrialActivity freeTrialActivity) {
    injectFreeTrialActivity(freeTrialActivity);
  }

  private FreeTrialActivity injectFreeTrialActivity(FreeTrialActivity instance) {
    // The first get() lazily builds the presenter and the chain behind it. Later calls, even for
    // another activity instance, return that same presenter.
    FreeTrialActivityMembersInjector.injectPresenter(instance, providesPresenterProvider.get());
    return instance;
  }

  /**
   * Setters reject null at once with NullPointerException. Calling one twice keeps the later
   * value.
   */
  public static final class FreeTrialComponentBuilder {
    private FreeTrialModule freeTrialModule;

    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private FreeTrialComponentBuilder() {
    }

    public FreeTrialComponentBuilder freeTrialModule(FreeTrialModule freeTrialModule) {
      this.freeTrialModule = Preconditions.checkNotNull(freeTrialModule);
      return this;
    }

    public FreeTrialComponentBuilder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public FreeTrialComponentBuilder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Each checkBuilderRequirement throws IllegalStateException naming the module or component
     * that was never set.
     */
    public FreeTrialActivityInjector build() {
      Preconditions.checkBuilderRequirement(freeTrialModule, FreeTrialModule.class);
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      // The builder is read only inside initialize(), so changing it after build() does not affect
      // this component.
      return new FreeTrialComponent(this);
    }
  }

  /**
   * Adapts one ApplicationComponent accessor to a Provider; get() throws NullPointerException if
   * the accessor returns null.
   */
  private static class ConfigurationRepositoryProvider implements Provider<AppConfiguration> {
    private final ApplicationComponent applicationComponent;

    ConfigurationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppConfiguration get() {
      // There is no caching here: every get() calls the ApplicationComponent accessor again.
      return Preconditions.checkNotNull(applicationComponent.configurationRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies UserPreferences. This one adapter feeds four factories: status, currency, price and
   * SubscriptionRepository.
   */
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

  /**
   * Supplies CheckoutService; its only consumer is the status interactor.
   */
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

  /**
   * Supplies SubscriptionService; its only consumer is the status interactor.
   */
  private static class FulfillmentApiRepositoryProvider implements Provider<SubscriptionService> {
    private final ApplicationComponent applicationComponent;

    FulfillmentApiRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SubscriptionService get() {
      return Preconditions.checkNotNull(applicationComponent.fulfillmentApiRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies PriceRepository; its only consumer is the status interactor.
   */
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

  /**
   * Supplies CatalogService to both the currency resolver and the price provider.
   */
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
   * Supplies CountryRepository; its only consumer is the currency resolver.
   */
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

  /**
   * Supplies LibraryIssueRepository; its only consumer is the price provider.
   */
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
}
