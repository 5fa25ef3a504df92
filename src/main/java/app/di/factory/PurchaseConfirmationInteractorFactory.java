/*
 * Supplies a PurchaseOrderService from
 * PresenterModule.provideInteractorPurchaseConfirmationInteractor$app_release, which takes eleven
 * dependencies: payment, catalog, checkout and country-restriction services, the user and
 * library-issue repositories, user preferences, the app configuration, a country repository, a
 * country currency resolver and an integer project id. The constructor and create only store the
 * module and the eleven providers. get passes them to provideInstance, which resolves each
 * provider once in declaration order and forwards the values to the proxy method, which calls the
 * module and rejects a null result. The constructor, create, provideInstance and the proxy method
 * share one parameter order, so adding or removing a dependency means changing all of them
 * together.
 */
package app.di.factory;

import app.account.interactor.CountryCurrencyResolver;
import app.account.interactor.PurchaseOrderService;
import app.api.service.CatalogService;
import app.api.service.CheckoutService;
import app.api.service.CountryRestrictionService;
import app.api.service.PaymentService;
import app.config.settings.AppConfiguration;
import app.data.library.CountryRepository;
import app.data.library.LibraryIssueRepository;
import app.data.library.UserRepository;
import app.preferences.UserPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PurchaseConfirmationInteractorFactory implements Factory<PurchaseOrderService> {
  /**
   * Module instance used by every get; the factory never replaces it.
   */
  private final PresenterModule module;

  private final Provider<PaymentService> commerceApiRepositoryProvider;

  private final Provider<UserRepository> authenticationDatabaseRepositoryProvider;

  private final Provider<CatalogService> newsstandsApiRepositoryProvider;

  private final Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider;

  private final Provider<CheckoutService> entitlementApiRepositoryProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  private final Provider<AppConfiguration> configurationRepositoryProvider;

  /**
   * ProjectConfigurationRepositoryFactory in this document also produces a CountryRepository, but
   * which provider is passed here is decided by the caller.
   */
  private final Provider<CountryRepository> projectConfigurationRepositoryProvider;

  private final Provider<CountryRestrictionService> catalogApiRepositoryProvider;

  private final Provider<CountryCurrencyResolver> countryCurrencyInteractorProvider;

  /**
   * Holds a boxed Integer that is unboxed to int when provideInstance calls the proxy method. A
   * null value throws a NullPointerException before the module runs.
   */
  private final Provider<Integer> projectIdProvider;

  /**
   * Stores the providers without calling them, so building the factory does not need any
   * dependency to be ready yet.
   */
  public PurchaseConfirmationInteractorFactory(PresenterModule module,
      Provider<PaymentService> commerceApiRepositoryProvider,
      Provider<UserRepository> authenticationDatabaseRepositoryProvider,
      Provider<CatalogService> newsstandsApiRepositoryProvider,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
      Provider<CheckoutService> entitlementApiRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<AppConfiguration> configurationRepositoryProvider,
      Provider<CountryRepository> projectConfigurationRepositoryProvider,
      Provider<CountryRestrictionService> catalogApiRepositoryProvider,
      Provider<CountryCurrencyResolver> countryCurrencyInteractorProvider,
      Provider<Integer> projectIdProvider) {
    this.module = module;
    this.commerceApiRepositoryProvider = commerceApiRepositoryProvider;
    this.authenticationDatabaseRepositoryProvider = authenticationDatabaseRepositoryProvider;
    this.newsstandsApiRepositoryProvider = newsstandsApiRepositoryProvider;
    this.newsstandsDatabaseRepositoryProvider = newsstandsDatabaseRepositoryProvider;
    this.entitlementApiRepositoryProvider = entitlementApiRepositoryProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.projectConfigurationRepositoryProvider = projectConfigurationRepositoryProvider;
    this.catalogApiRepositoryProvider = catalogApiRepositoryProvider;
    this.countryCurrencyInteractorProvider = countryCurrencyInteractorProvider;
    this.projectIdProvider = projectIdProvider;
  }

  /**
   * Each call re-resolves all eleven providers and calls the module method again. No instance is
   * kept here, so sharing depends on the providers and the module.
   */
  @Override
  public PurchaseOrderService get() {
    return provideInstance(module, commerceApiRepositoryProvider, authenticationDatabaseRepositoryProvider, newsstandsApiRepositoryProvider, newsstandsDatabaseRepositoryProvider, entitlementApiRepositoryProvider, userManagerRepositoryProvider, configurationRepositoryProvider, projectConfigurationRepositoryProvider, catalogApiRepositoryProvider, countryCurrencyInteractorProvider, projectIdProvider);
  }

  /**
   * Static counterpart to the constructor, with identical argument order.
   */
  public static PurchaseConfirmationInteractorFactory create(PresenterModule module,
      Provider<PaymentService> commerceApiRepositoryProvider,
      Provider<UserRepository> authenticationDatabaseRepositoryProvider,
      Provider<CatalogService> newsstandsApiRepositoryProvider,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
      Provider<CheckoutService> entitlementApiRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<AppConfiguration> configurationRepositoryProvider,
      Provider<CountryRepository> projectConfigurationRepositoryProvider,
      Provider<CountryRestrictionService> catalogApiRepositoryProvider,
      Provider<CountryCurrencyResolver> countryCurrencyInteractorProvider,
      Provider<Integer> projectIdProvider) {
    return new PurchaseConfirmationInteractorFactory(module, commerceApiRepositoryProvider, authenticationDatabaseRepositoryProvider, newsstandsApiRepositoryProvider, newsstandsDatabaseRepositoryProvider, entitlementApiRepositoryProvider, userManagerRepositoryProvider, configurationRepositoryProvider, projectConfigurationRepositoryProvider, catalogApiRepositoryProvider, countryCurrencyInteractorProvider, projectIdProvider);
  }

  public static PurchaseOrderService provideInstance(PresenterModule module,
      Provider<PaymentService> commerceApiRepositoryProvider,
      Provider<UserRepository> authenticationDatabaseRepositoryProvider,
      Provider<CatalogService> newsstandsApiRepositoryProvider,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
      Provider<CheckoutService> entitlementApiRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<AppConfiguration> configurationRepositoryProvider,
      Provider<CountryRepository> projectConfigurationRepositoryProvider,
      Provider<CountryRestrictionService> catalogApiRepositoryProvider,
      Provider<CountryCurrencyResolver> countryCurrencyInteractorProvider,
      Provider<Integer> projectIdProvider) {
    // Arguments are evaluated left to right, so commerceApiRepositoryProvider is asked first and
    // projectIdProvider last. For example, if the fifth provider, for CheckoutService, throws, the
    // remaining six are never asked and the module method is not called.
    return proxyProvideInteractorPurchaseConfirmationInteractor$app_release(module, commerceApiRepositoryProvider.get(), authenticationDatabaseRepositoryProvider.get(), newsstandsApiRepositoryProvider.get(), newsstandsDatabaseRepositoryProvider.get(), entitlementApiRepositoryProvider.get(), userManagerRepositoryProvider.get(), configurationRepositoryProvider.get(), projectConfigurationRepositoryProvider.get(), catalogApiRepositoryProvider.get(), countryCurrencyInteractorProvider.get(), projectIdProvider.get());
  }

  /**
   * Callers that already hold resolved values can use this directly; it skips the providers
   * entirely and only calls the module.
   */
  public static PurchaseOrderService proxyProvideInteractorPurchaseConfirmationInteractor$app_release(
      PresenterModule instance, PaymentService commerceApiRepository,
      UserRepository authenticationDatabaseRepository, CatalogService newsstandsApiRepository,
      LibraryIssueRepository newsstandsDatabaseRepository,
      CheckoutService entitlementApiRepository, UserPreferences userManagerRepository,
      AppConfiguration configurationRepository,
      CountryRepository projectConfigurationRepository,
      CountryRestrictionService catalogApiRepository,
      CountryCurrencyResolver countryCurrencyInteractor, int projectId) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideInteractorPurchaseConfirmationInteractor$app_release(commerceApiRepository, authenticationDatabaseRepository, newsstandsApiRepository, newsstandsDatabaseRepository, entitlementApiRepository, userManagerRepository, configurationRepository, projectConfigurationRepository, catalogApiRepository, countryCurrencyInteractor, projectId), "Cannot return null from a non-@Nullable @Provides method");
  }
}
