/*
 * Builds a ZenithPurchaseRepository for Dagger: get() passes its module and five providers to
 * provideInstance, which resolves each provider once and forwards the objects through the proxy to
 * the module's provide method. Only references are stored, so each get() resolves every input
 * again.
 */
package app.di.factory;

import app.account.interactor.CountryCurrencyResolver;
import app.account.interactor.ZenithPurchaseRepository;
import app.api.service.AccountService;
import app.api.service.PaymentService;
import app.billing.pricing.PriceRepository;
import app.preferences.UserPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds ZenithPurchaseRepository from five inputs through PresenterModule, including the
 * CountryCurrencyResolver produced by CountryCurrencyInteractorFactory.
 */
public final class GoogleInAppPurchaseInteractorFactory implements Factory<ZenithPurchaseRepository> {
  private final PresenterModule module;

  /**
   * Its get() may build a new resolver on each call, depending on how that binding is scoped. That
   * cost is paid on every get() here.
   */
  private final Provider<CountryCurrencyResolver> countryCurrencyInteractorProvider;

  /**
   * Yields an AccountService. The Provider type parameter, not the field name, says what each of
   * these fields gives.
   */
  private final Provider<AccountService> authenticationApiRepositoryProvider;

  /**
   * Yields a PriceRepository, the third argument to the module.
   */
  private final Provider<PriceRepository> googleIapRepositoryProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  /**
   * Yields a PaymentService, the last argument to the module.
   */
  private final Provider<PaymentService> commerceApiRepositoryProvider;

  /**
   * Keeps the module and providers without resolving any of them.
   */
  public GoogleInAppPurchaseInteractorFactory(PresenterModule module,
      Provider<CountryCurrencyResolver> countryCurrencyInteractorProvider,
      Provider<AccountService> authenticationApiRepositoryProvider,
      Provider<PriceRepository> googleIapRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<PaymentService> commerceApiRepositoryProvider) {
    this.module = module;
    this.countryCurrencyInteractorProvider = countryCurrencyInteractorProvider;
    this.authenticationApiRepositoryProvider = authenticationApiRepositoryProvider;
    this.googleIapRepositoryProvider = googleIapRepositoryProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.commerceApiRepositoryProvider = commerceApiRepositoryProvider;
  }

  public static GoogleInAppPurchaseInteractorFactory create(PresenterModule module,
      Provider<CountryCurrencyResolver> countryCurrencyInteractorProvider,
      Provider<AccountService> authenticationApiRepositoryProvider,
      Provider<PriceRepository> googleIapRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<PaymentService> commerceApiRepositoryProvider) {
    return new GoogleInAppPurchaseInteractorFactory(module, countryCurrencyInteractorProvider, authenticationApiRepositoryProvider, googleIapRepositoryProvider, userManagerRepositoryProvider, commerceApiRepositoryProvider);
  }

  /**
   * Static path usable without an instance. Each call resolves all five inputs.
   */
  public static ZenithPurchaseRepository provideInstance(PresenterModule module,
      Provider<CountryCurrencyResolver> countryCurrencyInteractorProvider,
      Provider<AccountService> authenticationApiRepositoryProvider,
      Provider<PriceRepository> googleIapRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<PaymentService> commerceApiRepositoryProvider) {
    // Left-to-right evaluation fixes the order: resolver, account service, price repository,
    // preferences, payment service. If any provider throws, the later providers and the module are
    // skipped.
    return proxyProvideGoogleInAppPurchaseInteractor$app_release(module, countryCurrencyInteractorProvider.get(), authenticationApiRepositoryProvider.get(), googleIapRepositoryProvider.get(), userManagerRepositoryProvider.get(), commerceApiRepositoryProvider.get());
  }

  /**
   * Accepts resolved objects directly, bypassing the providers.
   */
  public static ZenithPurchaseRepository proxyProvideGoogleInAppPurchaseInteractor$app_release(
      PresenterModule instance, CountryCurrencyResolver countryCurrencyInteractor,
      AccountService authenticationApiRepository, PriceRepository googleIapRepository,
      UserPreferences userManagerRepository, PaymentService commerceApiRepository) {
    // The module's result is checked and a null fails with NullPointerException, so a caller of
    // get() never sees null.
    return Preconditions.checkNotNull(instance.provideGoogleInAppPurchaseInteractor$app_release(countryCurrencyInteractor, authenticationApiRepository, googleIapRepository, userManagerRepository, commerceApiRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ZenithPurchaseRepository get() {
    // Re-runs the full chain each time, since the factory holds no built repository.
    return provideInstance(module, countryCurrencyInteractorProvider, authenticationApiRepositoryProvider, googleIapRepositoryProvider, userManagerRepositoryProvider, commerceApiRepositoryProvider);
  }
}
