/*
 * Builds the presenter for PaymentInfoActivity and injects it. The builder requires a payment
 * module and an application component, and creates default instances of the two country-matching
 * modules when they are not given. initialize() links application-level sources into a chain: a
 * storage interactor built from user preferences feeds the match-country interactor, which feeds
 * the payment profile interactor. That interactor, together with the view, the countries,
 * expiration-date and payment-method interactors and the project id, feeds the presenter. The
 * view, every interactor and the presenter are memoized with DoubleCheck, while the
 * application-level sources query the component on every get().
 */
package app.di.component;

import app.account.interactor.ExpirationDatesSource;
import app.account.interactor.PaymentInfoStorage;
import app.account.interactor.PaymentProfileCountry;
import app.account.interactor.PaymentProfileUseCase;
import app.account.interactor.PaymentSupport;
import app.account.interactor.RegionsProvider;
import app.analytics3.AnalyticsTracker;
import app.api.service.CatalogService;
import app.api.service.PaymentService;
import app.config.settings.AppConfiguration;
import app.data.library.UserRepository;
import app.di.factory.ActivityModule;
import app.di.factory.CountriesInteractorFactory;
import app.di.factory.PaymentMatchCountryInteractorFactory;
import app.di.factory.PaymentMethodsInteractorFactory;
import app.di.factory.PaymentModule;
import app.di.factory.PaymentPresenterFactory;
import app.di.factory.PaymentProfileInteractorFactory;
import app.di.factory.PaymentProfileMatchCountryInteractorFactory;
import app.di.factory.PaymentProfileMatchCountryModule;
import app.di.factory.PaymentProfileModule;
import app.di.factory.ProfileViewFactory;
import app.di.factory.TimeInteractorFactory;
import app.locale.data.CountryDataSource;
import app.locale.data.DateOptionsProvider;
import app.cydenex.contract.PaymentInfoPresenter;
import app.cydenex.contract.PaymentInfoView;
import app.preferences.UserPreferences;
import com.calnovo.baseapplication.common.presentation.settings.view.activity.PaymentInfoActivity;
import com.calnovo.baseapplication.common.presentation.settings.view.activity.PaymentInfoActivityMembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentInfoComponentImpl implements PaymentInfoInjector {
  /**
   * Fields holding a named provider class wrap the application component directly. The
   * Provider-typed fields hold DoubleCheck wrappers that cache one instance each.
   */
  private AuthenticationDatabaseRepositoryProvider authenticationDatabaseRepositoryProvider;

  private CalnovoAnalyticsRepositoryProvider calnovoAnalyticsRepositoryProvider;
  /**
   * Read by both the profile interactor factory and the presenter factory.
   */
  private ProjectIdProvider getProjectIdProvider;
  private UserManagerRepositoryProvider userManagerRepositoryProvider;
  private CountriesRepositoryProvider countriesRepositoryProvider;
  private TimeRepositoryProvider timeRepositoryProvider;
  private ConfigurationRepositoryProvider configurationRepositoryProvider;
  private NewsstandsBackendRepositoryProvider newsstandsBackendRepositoryProvider;
  private Provider<PaymentInfoStorage> providePaymentProfileMatchCountryInteractorProvider;
  private Provider<PaymentProfileCountry> providePaymentMatchCountryInteractorProvider;
  private CommerceApiRepositoryProvider commerceApiRepositoryProvider;
  private Provider<PaymentInfoView> provideViewProvider;
  private Provider<PaymentProfileUseCase> provideInteractorProvider;
  private Provider<RegionsProvider> provideCountriesInteractorProvider;
  private Provider<ExpirationDatesSource> provideTimeInteractorProvider;
  private Provider<PaymentSupport> providePaymentMethodsInteractorProvider;
  /**
   * End of the chain and the only binding the inject method reads.
   */
  private Provider<PaymentInfoPresenter> providePresenterProvider;

  public static PaymentInfoComponentBuilder builder() {
    return new PaymentInfoComponentBuilder();
  }

  /**
   * Steps run in dependency order because each factory receives a field's current value. For
   * example, user preferences must be assigned before the storage interactor, and the storage
   * interactor before the match-country interactor that takes it; otherwise null would be passed
   * in.
   */
  private void initialize(final PaymentInfoComponentBuilder builder) {
    // The view comes only from the payment module and is memoized, so the presenter sees one
    // PaymentInfoView per component.
    this.provideViewProvider = DoubleCheck.provider(ProfileViewFactory.create(builder.paymentInfoModule));
    this.commerceApiRepositoryProvider =
        new CommerceApiRepositoryProvider(builder.applicationComponent);
    this.authenticationDatabaseRepositoryProvider =
        new AuthenticationDatabaseRepositoryProvider(builder.applicationComponent);
    this.calnovoAnalyticsRepositoryProvider =
        new CalnovoAnalyticsRepositoryProvider(builder.applicationComponent);
    this.newsstandsBackendRepositoryProvider =
        new NewsstandsBackendRepositoryProvider(builder.applicationComponent);
    this.userManagerRepositoryProvider =
        new UserManagerRepositoryProvider(builder.applicationComponent);
    // Uses the module stored as paymentInfoStorageActivityModule, which build() fills with a
    // default when none was set.
    this.providePaymentProfileMatchCountryInteractorProvider =
        DoubleCheck.provider(
            PaymentProfileMatchCountryInteractorFactory.create(
                builder.paymentInfoStorageActivityModule, userManagerRepositoryProvider));
    // Takes the module stored as paymentMatchCountryInteractorActivityModule, the CatalogService,
    // the memoized storage interactor and user preferences. User preferences reach it both
    // directly and through the storage interactor.
    this.providePaymentMatchCountryInteractorProvider =
        DoubleCheck.provider(
            PaymentMatchCountryInteractorFactory.create(
                builder.paymentMatchCountryInteractorActivityModule,
                newsstandsBackendRepositoryProvider,
                providePaymentProfileMatchCountryInteractorProvider,
                userManagerRepositoryProvider));
    this.getProjectIdProvider = new ProjectIdProvider(builder.applicationComponent);
    // The payment profile interactor combines the PaymentService, UserRepository,
    // AnalyticsTracker, match-country interactor and project id. It is the only consumer of the
    // first three sources.
    this.provideInteractorProvider =
        DoubleCheck.provider(
            PaymentProfileInteractorFactory.create(
                builder.paymentInfoModule,
                commerceApiRepositoryProvider,
                authenticationDatabaseRepositoryProvider,
                calnovoAnalyticsRepositoryProvider,
                providePaymentMatchCountryInteractorProvider,
                getProjectIdProvider));
    // The countries, time and payment-method interactors each pair the payment module with one
    // application-level source and do not depend on each other. Their relative order is free as
    // long as they come before the presenter.
    this.countriesRepositoryProvider = new CountriesRepositoryProvider(builder.applicationComponent);
    this.provideCountriesInteractorProvider =
        DoubleCheck.provider(
            CountriesInteractorFactory.create(
                builder.paymentInfoModule, countriesRepositoryProvider));
    this.timeRepositoryProvider = new TimeRepositoryProvider(builder.applicationComponent);
    this.provideTimeInteractorProvider =
        DoubleCheck.provider(
            TimeInteractorFactory.create(builder.paymentInfoModule, timeRepositoryProvider));
    this.configurationRepositoryProvider =
        new ConfigurationRepositoryProvider(builder.applicationComponent);
    this.providePaymentMethodsInteractorProvider =
        DoubleCheck.provider(
            PaymentMethodsInteractorFactory.create(
                builder.paymentInfoModule, configurationRepositoryProvider));
    // The presenter gathers the view, the profile interactor, the three lookup interactors and the
    // project id. Every one of them must be assigned above this step.
    this.providePresenterProvider =
        DoubleCheck.provider(
            PaymentPresenterFactory.create(
                builder.paymentInfoModule,
                provideViewProvider,
                provideInteractorProvider,
                provideCountriesInteractorProvider,
                provideTimeInteractorProvider,
                providePaymentMethodsInteractorProvider,
                getProjectIdProvider));
  }

  @Override
  public void inject(PaymentInfoActivity paymentInfoActivity) {
    injectPaymentInfoActivity(paymentInfoActivity);
  }

  /**
   * The first call builds the whole memoized chain, and later calls on the same component hand the
   * same presenter to each activity passed in.
   */
  private PaymentInfoActivity injectPaymentInfoActivity(PaymentInfoActivity instance) {
    PaymentInfoActivityMembersInjector.injectPresenter(instance, providePresenterProvider.get());
    return instance;
  }

  /**
   * Reachable only through build(), so the required inputs have already been checked.
   */
  private PaymentInfoComponentImpl(PaymentInfoComponentBuilder builder) {
    initialize(builder);
  }

  /**
   * Setters reject null with a NullPointerException and return the builder. Calling a setter twice
   * keeps the last value.
   */
  public static final class PaymentInfoComponentBuilder {
    private PaymentProfileMatchCountryModule paymentMatchCountryInteractorActivityModule;

    private PaymentModule paymentInfoModule;

    private PaymentProfileModule paymentInfoStorageActivityModule;

    private ApplicationComponent applicationComponent;

    private PaymentInfoComponentBuilder() {}

    public PaymentInfoComponentBuilder paymentMatchCountryInteractorActivityModule(
        PaymentProfileMatchCountryModule paymentMatchCountryInteractorActivityModule) {
      this.paymentMatchCountryInteractorActivityModule =
          Preconditions.checkNotNull(paymentMatchCountryInteractorActivityModule);
      return this;
    }

    public PaymentInfoComponentBuilder paymentInfoModule(PaymentModule paymentInfoModule) {
      this.paymentInfoModule = Preconditions.checkNotNull(paymentInfoModule);
      return this;
    }

    @Deprecated
    public PaymentInfoComponentBuilder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public PaymentInfoComponentBuilder applicationComponent(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public PaymentInfoComponentBuilder paymentInfoStorageActivityModule(
        PaymentProfileModule paymentInfoStorageActivityModule) {
      this.paymentInfoStorageActivityModule =
          Preconditions.checkNotNull(paymentInfoStorageActivityModule);
      return this;
    }

    /**
     * The payment module is checked first, then the two optional modules get defaults, then the
     * application component is checked. For example, a builder given only the application
     * component throws IllegalStateException naming PaymentModule before any default is applied. A
     * builder given both required inputs gets new PaymentProfileMatchCountryModule and
     * PaymentProfileModule instances.
     */
    public PaymentInfoInjector build() {
      if (paymentInfoModule == null) {
        throw new IllegalStateException(PaymentModule.class.getCanonicalName() + " must be set");
      }
      if (paymentMatchCountryInteractorActivityModule == null) {
        this.paymentMatchCountryInteractorActivityModule = new PaymentProfileMatchCountryModule();
      }
      if (paymentInfoStorageActivityModule == null) {
        this.paymentInfoStorageActivityModule = new PaymentProfileModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new PaymentInfoComponentImpl(this);
    }
  }

  /**
   * AppConfiguration source for the payment-methods interactor. It returns the component's value,
   * or throws NullPointerException with the shown message when that value is null.
   */
  private static class ConfigurationRepositoryProvider implements Provider<AppConfiguration> {
    private final ApplicationComponent applicationComponent;

    ConfigurationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppConfiguration get() {
      return Preconditions.checkNotNull(
          applicationComponent.configurationRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * DateOptionsProvider source, used only by the time interactor.
   */
  private static class TimeRepositoryProvider implements Provider<DateOptionsProvider> {
    private final ApplicationComponent applicationComponent;

    TimeRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DateOptionsProvider get() {
      return Preconditions.checkNotNull(
          applicationComponent.timeRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * CountryDataSource source, used only by the countries interactor.
   */
  private static class CountriesRepositoryProvider implements Provider<CountryDataSource> {
    private final ApplicationComponent applicationComponent;

    CountriesRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CountryDataSource get() {
      return Preconditions.checkNotNull(
          applicationComponent.countriesRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls getProjectId() on every get() and returns the result as an Integer. Nothing is cached
   * here.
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
   * UserPreferences source, passed to both country-matching interactors.
   */
  private static class UserManagerRepositoryProvider implements Provider<UserPreferences> {
    private final ApplicationComponent applicationComponent;

    UserManagerRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserPreferences get() {
      return Preconditions.checkNotNull(
          applicationComponent.userManagerRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * CatalogService source, used only by the match-country interactor.
   */
  private static class NewsstandsBackendRepositoryProvider implements Provider<CatalogService> {
    private final ApplicationComponent applicationComponent;

    NewsstandsBackendRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CatalogService get() {
      return Preconditions.checkNotNull(
          applicationComponent.newsstandsBackendRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * AnalyticsTracker source. In this component, only the payment profile interactor takes it.
   */
  private static class CalnovoAnalyticsRepositoryProvider implements Provider<AnalyticsTracker> {
    private final ApplicationComponent applicationComponent;

    CalnovoAnalyticsRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AnalyticsTracker get() {
      return Preconditions.checkNotNull(
          applicationComponent.calnovoAnalyticsRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * UserRepository source for the payment profile interactor.
   */
  private static class AuthenticationDatabaseRepositoryProvider implements Provider<UserRepository> {
    private final ApplicationComponent applicationComponent;

    AuthenticationDatabaseRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.authenticationDatabaseRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * PaymentService source, whose only consumer is the payment profile interactor.
   */
  private static class CommerceApiRepositoryProvider implements Provider<PaymentService> {
    private final ApplicationComponent applicationComponent;

    CommerceApiRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PaymentService get() {
      return Preconditions.checkNotNull(
          applicationComponent.commerceApiRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
