/*
 * Wires the dependencies of the payment summary screen and injects its presenter into
 * PaymentSummaryActivity. A Builder demands a PaymentPresenterModule, an ActivityModule and an
 * ApplicationComponent. The constructor's initialize() then links the providers: the view first,
 * then the commerce, payment-info storage and validation interactors, then the activity and
 * navigator, and finally the presenter that takes all of them. Interactors and presenter are
 * memoized per component with DoubleCheck. Application-level services come through nested adapters
 * that call the component afresh on each get(). inject() reads the presenter once and passes it to
 * the members injector.
 */
package app.di.component;

import android.app.Activity;

import app.account.interactor.PaymentInformationDeleter;
import app.account.interactor.SubscriptionStatusInteractor;
import app.analytics3.AnalyticsTracker;
import app.api.service.CheckoutService;
import app.api.service.PaymentService;
import app.api.service.SubscriptionService;
import app.billing.pricing.PriceRepository;
import app.config.settings.AppConfiguration;
import app.data.library.UserRepository;
import app.di.factory.ActivityFactory;
import app.di.factory.ActivityModule;
import app.di.factory.CommerceInteractorFactory;
import app.di.factory.IssueValidationStateInteractorFactory2;
import app.di.factory.NavigatorFactory;
import app.di.factory.PaymentInfoStorageInteractorFactory;
import app.di.factory.PaymentPresenterModule;
import app.di.factory.PresenterFactory;
import app.di.factory.ViewFactory3;
import app.navigation.Navigator;
import app.cydenex.contract.CheckoutView;
import app.cydenex.contract.FreePurchasePresenter;
import app.preferences.UserPreferences;

import com.calnovo.baseapplication.common.presentation.settings.view.activity.PaymentSummaryActivity;
import com.calnovo.baseapplication.common.presentation.settings.view.activity.PaymentSummaryActivityMembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentSummaryComponentImpl implements PaymentSummaryComponent {
  /**
   * Memoized. Only the navigator uses it, so it is assigned late in initialize(), just before the
   * navigator.
   */
  private Provider<Activity> activity$app_releaseProvider;

  /**
   * Produced from the payment module alone and memoized, so within this component the presenter
   * factory always gets the one view object.
   */
  private Provider<CheckoutView> provideView$app_releaseProvider;

  private Provider<Navigator> provideNavigator$app_releaseProvider;

  private CommerceApiRepositoryProvider commerceApiRepositoryProvider;

  private AuthenticationDatabaseRepositoryProvider authenticationDatabaseRepositoryProvider;

  private CalnovoAnalyticsRepositoryProvider calnovoAnalyticsRepositoryProvider;

  /**
   * Feeds only the commerce interactor factory.
   */
  private ProjectIdProvider getProjectIdProvider;

  private Provider<PaymentInformationDeleter> provideInteractor$app_releaseProvider;

  /**
   * Shared by the payment-info storage and validation state factories. Both receive this same
   * adapter, which itself caches nothing.
   */
  private UserManagerRepositoryProvider userManagerRepositoryProvider;

  private Provider<app.account.interactor.PaymentInfoStorage> providePaymentInfoStorageInteractor$app_releaseProvider;

  private ConfigurationRepositoryProvider configurationRepositoryProvider;

  private EntitlementApiRepositoryProvider entitlementApiRepositoryProvider;

  private FulfillmentApiRepositoryProvider fulfillmentApiRepositoryProvider;

  private GoogleIapRepositoryProvider googleIapRepositoryProvider;

  private Provider<SubscriptionStatusInteractor> provideIssueValidationStateInteractor$app_releaseProvider;

  /**
   * Root of the graph: this is the only provider that inject() reads.
   */
  private Provider<FreePurchasePresenter> providePresenter$app_releaseProvider;

  /**
   * Only Builder.build() calls this, after verifying the three inputs.
   */
  private PaymentSummaryComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every factory captures the provider fields as they are when it is called, so each provider is
   * assigned before the first line that passes it on. The view comes first because the presenter
   * needs it. The presenter comes last because it needs five of the providers set here.
   */
  private void initialize(final Builder builder) {

    this.provideView$app_releaseProvider = DoubleCheck.provider(ViewFactory3.create(builder.paymentSummaryModule));

    this.commerceApiRepositoryProvider =
        new CommerceApiRepositoryProvider(builder.applicationComponent);

    this.authenticationDatabaseRepositoryProvider =
        new AuthenticationDatabaseRepositoryProvider(builder.applicationComponent);

    this.calnovoAnalyticsRepositoryProvider =
        new CalnovoAnalyticsRepositoryProvider(builder.applicationComponent);

    this.getProjectIdProvider = new ProjectIdProvider(builder.applicationComponent);

    // Memoized, so the presenter receives one interactor, built from the payment service, user
    // repository, analytics tracker and project id.
    this.provideInteractor$app_releaseProvider =
        DoubleCheck.provider(
            CommerceInteractorFactory.create(
                builder.paymentSummaryModule,
                commerceApiRepositoryProvider,
                authenticationDatabaseRepositoryProvider,
                calnovoAnalyticsRepositoryProvider,
                getProjectIdProvider));

    this.userManagerRepositoryProvider =
        new UserManagerRepositoryProvider(builder.applicationComponent);

    // Needs only the user-preferences adapter; memoized like the other interactors.
    this.providePaymentInfoStorageInteractor$app_releaseProvider =
        DoubleCheck.provider(
            PaymentInfoStorageInteractorFactory.create(
                builder.paymentSummaryModule, userManagerRepositoryProvider));

    this.configurationRepositoryProvider =
        new ConfigurationRepositoryProvider(builder.applicationComponent);

    this.entitlementApiRepositoryProvider =
        new EntitlementApiRepositoryProvider(builder.applicationComponent);

    this.fulfillmentApiRepositoryProvider =
        new FulfillmentApiRepositoryProvider(builder.applicationComponent);

    this.googleIapRepositoryProvider =
        new GoogleIapRepositoryProvider(builder.applicationComponent);

    // Draws on configuration, user preferences and three further services. Nothing is fetched at
    // this point; the adapters are called only when something calls their get().
    this.provideIssueValidationStateInteractor$app_releaseProvider =
        DoubleCheck.provider(
            IssueValidationStateInteractorFactory2.create(
                builder.paymentSummaryModule,
                configurationRepositoryProvider,
                userManagerRepositoryProvider,
                entitlementApiRepositoryProvider,
                fulfillmentApiRepositoryProvider,
                googleIapRepositoryProvider));

    // The activity and navigator are set here, after the interactors, which do not take them; they
    // only have to precede the presenter.
    this.activity$app_releaseProvider = DoubleCheck.provider(ActivityFactory.create(builder.activityModule));

    this.provideNavigator$app_releaseProvider =
        DoubleCheck.provider(NavigatorFactory.create(builder.activityModule, activity$app_releaseProvider));

    // Set last because all five providers it receives must already be assigned.
    this.providePresenter$app_releaseProvider =
        DoubleCheck.provider(
            PresenterFactory.create(
                builder.paymentSummaryModule,
                provideView$app_releaseProvider,
                provideInteractor$app_releaseProvider,
                providePaymentInfoStorageInteractor$app_releaseProvider,
                provideIssueValidationStateInteractor$app_releaseProvider,
                provideNavigator$app_releaseProvider));
  }

  /**
   * Reading the presenter builds it on the first call, and later injections from this component
   * reuse it. The same activity object is returned.
   */
  private PaymentSummaryActivity injectPaymentSummaryActivity(PaymentSummaryActivity instance) {
    PaymentSummaryActivityMembersInjector.injectFreePurchasePresenter(instance, providePresenter$app_releaseProvider.get());
    return instance;
  }

  @Override
  public void inject(PaymentSummaryActivity activity) {
    injectPaymentSummaryActivity(activity);
  }

  /**
   * Each setter rejects null immediately, and a repeated call replaces the earlier value.
   */
  public static final class Builder {
    private PaymentPresenterModule paymentSummaryModule;

    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException for the first unset input, checked in the order payment module,
     * activity module, application component.
     */
    public PaymentSummaryComponent build() {
      Preconditions.checkBuilderRequirement(paymentSummaryModule, PaymentPresenterModule.class);
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new PaymentSummaryComponentImpl(this);
    }

    public Builder paymentSummaryModule(PaymentPresenterModule paymentSummaryModule) {
      this.paymentSummaryModule = Preconditions.checkNotNull(paymentSummaryModule);
      return this;
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapter over commerceApiRepository() with no caching, so each get() calls the component again.
   * A null answer becomes a NullPointerException with the message below.
   */
  private static class CommerceApiRepositoryProvider implements Provider<PaymentService> {
    private final ApplicationComponent applicationComponent;

    CommerceApiRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PaymentService get() {
      PaymentService provided =
          applicationComponent.commerceApiRepository();
      Preconditions.checkNotNull(
          provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Same shape as the commerce adapter; its only consumer here is the commerce interactor factory.
   */
  private static class AuthenticationDatabaseRepositoryProvider implements Provider<UserRepository> {
    private final ApplicationComponent applicationComponent;

    AuthenticationDatabaseRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserRepository get() {
      UserRepository provided =
          applicationComponent.authenticationDatabaseRepository();
      Preconditions.checkNotNull(
          provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Supplies the analytics tracker to the commerce interactor factory only.
   */
  private static class CalnovoAnalyticsRepositoryProvider implements Provider<AnalyticsTracker> {
    private final ApplicationComponent applicationComponent;

    CalnovoAnalyticsRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AnalyticsTracker get() {
      AnalyticsTracker provided =
          applicationComponent.calnovoAnalyticsRepository();
      Preconditions.checkNotNull(
          provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Reads getProjectId() on every get() and passes the result through as given, with no null check
   * of its own.
   */
  private static class ProjectIdProvider implements Provider<Integer> {
    private final ApplicationComponent applicationComponent;

    ProjectIdProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Integer get() {
      return applicationComponent.getProjectId();
    }
  }

  /**
   * Forwards to userManagerRepository(); this one adapter serves both the storage and the
   * validation factories.
   */
  private static class UserManagerRepositoryProvider implements Provider<UserPreferences> {
    private final ApplicationComponent applicationComponent;

    UserManagerRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserPreferences get() {
      UserPreferences provided =
          applicationComponent.userManagerRepository();
      Preconditions.checkNotNull(
          provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Supplies configuration to the validation state factory and throws rather than return null.
   */
  private static class ConfigurationRepositoryProvider implements Provider<AppConfiguration> {
    private final ApplicationComponent applicationComponent;

    ConfigurationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppConfiguration get() {
      AppConfiguration provided =
          applicationComponent.configurationRepository();
      Preconditions.checkNotNull(
          provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Supplies the checkout service to the validation state factory, read afresh on each get().
   */
  private static class EntitlementApiRepositoryProvider implements Provider<CheckoutService> {
    private final ApplicationComponent applicationComponent;

    EntitlementApiRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CheckoutService get() {
      CheckoutService provided =
          applicationComponent.entitlementApiRepository();
      Preconditions.checkNotNull(
          provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Supplies the subscription service to the validation state factory, with the same null check.
   */
  private static class FulfillmentApiRepositoryProvider implements Provider<SubscriptionService> {
    private final ApplicationComponent applicationComponent;

    FulfillmentApiRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SubscriptionService get() {
      SubscriptionService provided =
          applicationComponent.fulfillmentApiRepository();
      Preconditions.checkNotNull(
          provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Supplies the price repository, the last of the five inputs to the validation state factory.
   */
  private static class GoogleIapRepositoryProvider implements Provider<PriceRepository> {
    private final ApplicationComponent applicationComponent;

    GoogleIapRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PriceRepository get() {
      PriceRepository provided =
          applicationComponent.googleIapRepository();
      Preconditions.checkNotNull(
          provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }
}
