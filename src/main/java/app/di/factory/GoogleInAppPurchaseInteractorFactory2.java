/*
 * Builds a ZenithPurchaseRepository for Dagger through LibraryModule from five collaborators: a
 * CountryCurrencyResolver, an AccountService, a PriceRepository, UserPreferences and a
 * PaymentService. get() forwards the stored module and providers to provideInstance, which
 * resolves every provider and passes the values on to the static proxy. The proxy calls the
 * module's provide method and throws a NullPointerException if it yields null. The factory caches
 * nothing, so repeated get() calls repeat the whole chain.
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
 * The CountryCurrencyResolver it needs is the same type LibraryModule also provides through
 * CountryCurrencyInteractorFactory2, so both objects can come from one module instance.
 */
public final class GoogleInAppPurchaseInteractorFactory2 implements Factory<ZenithPurchaseRepository> {
  private final LibraryModule module;

  /**
   * Supplies the resolver that is passed first to the module; it is resolved again on every get().
   */
  private final Provider<CountryCurrencyResolver> countryCurrencyInteractorProvider;

  private final Provider<AccountService> authenticationApiRepositoryProvider;

  private final Provider<PriceRepository> googleIapRepositoryProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  private final Provider<PaymentService> commerceApiRepositoryProvider;

  /**
   * Copies references only; no provider is invoked and nothing is checked for null until get().
   */
  public GoogleInAppPurchaseInteractorFactory2(LibraryModule module, Provider<CountryCurrencyResolver> countryCurrencyInteractorProvider, Provider<AccountService> authenticationApiRepositoryProvider, Provider<PriceRepository> googleIapRepositoryProvider, Provider<UserPreferences> userManagerRepositoryProvider, Provider<PaymentService> commerceApiRepositoryProvider) {
    this.module = module;
    this.countryCurrencyInteractorProvider = countryCurrencyInteractorProvider;
    this.authenticationApiRepositoryProvider = authenticationApiRepositoryProvider;
    this.googleIapRepositoryProvider = googleIapRepositoryProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.commerceApiRepositoryProvider = commerceApiRepositoryProvider;
  }

  @Override
  public ZenithPurchaseRepository get() {
    return provideInstance(module, countryCurrencyInteractorProvider, authenticationApiRepositoryProvider, googleIapRepositoryProvider, userManagerRepositoryProvider, commerceApiRepositoryProvider);
  }

  public static GoogleInAppPurchaseInteractorFactory2 create(LibraryModule module, Provider<CountryCurrencyResolver> countryCurrencyInteractorProvider, Provider<AccountService> authenticationApiRepositoryProvider, Provider<PriceRepository> googleIapRepositoryProvider, Provider<UserPreferences> userManagerRepositoryProvider, Provider<PaymentService> commerceApiRepositoryProvider) {
    return new GoogleInAppPurchaseInteractorFactory2(module, countryCurrencyInteractorProvider, authenticationApiRepositoryProvider, googleIapRepositoryProvider, userManagerRepositoryProvider, commerceApiRepositoryProvider);
  }

  public static ZenithPurchaseRepository provideInstance(LibraryModule module, Provider<CountryCurrencyResolver> countryCurrencyInteractorProvider, Provider<AccountService> authenticationApiRepositoryProvider, Provider<PriceRepository> googleIapRepositoryProvider, Provider<UserPreferences> userManagerRepositoryProvider, Provider<PaymentService> commerceApiRepositoryProvider) {
    // Java evaluates these get() calls left to right, so the country resolver is obtained first
    // and the payment service last. An exception from any provider stops the chain before the
    // module runs.
    return proxyProvideGoogleInAppPurchaseInteractor$app_release(module, countryCurrencyInteractorProvider.get(), authenticationApiRepositoryProvider.get(), googleIapRepositoryProvider.get(), userManagerRepositoryProvider.get(), commerceApiRepositoryProvider.get());
  }

  public static ZenithPurchaseRepository proxyProvideGoogleInAppPurchaseInteractor$app_release(LibraryModule instance, CountryCurrencyResolver countryCurrencyInteractor, AccountService authenticationApiRepository, PriceRepository googleIapRepository, UserPreferences userManagerRepository, PaymentService commerceApiRepository) {
    // The module receives the five values in the same order they were resolved; a null return
    // triggers checkNotNull and this message.
    return Preconditions.checkNotNull(instance.provideGoogleInAppPurchaseInteractor$app_release(countryCurrencyInteractor, authenticationApiRepository, googleIapRepository, userManagerRepository, commerceApiRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
