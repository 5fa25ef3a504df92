/*
 * Builds a PaymentProfileCountry through PaymentProfileMatchCountryModule from a CatalogService, a
 * PaymentInfoStorage and UserPreferences. The constructor and create() only store the module and
 * providers, and the work happens in get(), which forwards to provideInstance(). That method
 * resolves the three providers in declaration order and hands the values to the proxy, which
 * invokes the module and refuses a null result. Because nothing is retained, each get() resolves
 * all dependencies again.
 */
package app.di.factory;

import app.account.interactor.PaymentInfoStorage;
import app.account.interactor.PaymentProfileCountry;
import app.api.service.CatalogService;
import app.preferences.UserPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentMatchCountryInteractorFactory implements Factory<PaymentProfileCountry> {
  private final PaymentProfileMatchCountryModule module;

  private final Provider<CatalogService> newsstandsApiRepositoryProvider;

  /**
   * Provider for the storage passed as the module's second argument.
   */
  private final Provider<PaymentInfoStorage> paymentInfoStorageInteractorProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  public PaymentMatchCountryInteractorFactory(PaymentProfileMatchCountryModule module,
      Provider<CatalogService> newsstandsApiRepositoryProvider,
      Provider<PaymentInfoStorage> paymentInfoStorageInteractorProvider,
      Provider<UserPreferences> userManagerRepositoryProvider) {
    this.module = module;
    this.newsstandsApiRepositoryProvider = newsstandsApiRepositoryProvider;
    this.paymentInfoStorageInteractorProvider = paymentInfoStorageInteractorProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
  }

  @Override
  public PaymentProfileCountry get() {
    return provideInstance(module, newsstandsApiRepositoryProvider, paymentInfoStorageInteractorProvider, userManagerRepositoryProvider);
  }

  /**
   * Static alternative to the constructor; it calls no provider.
   */
  public static PaymentMatchCountryInteractorFactory create(PaymentProfileMatchCountryModule module,
      Provider<CatalogService> newsstandsApiRepositoryProvider,
      Provider<PaymentInfoStorage> paymentInfoStorageInteractorProvider,
      Provider<UserPreferences> userManagerRepositoryProvider) {
    return new PaymentMatchCountryInteractorFactory(module, newsstandsApiRepositoryProvider, paymentInfoStorageInteractorProvider, userManagerRepositoryProvider);
  }

  public static PaymentProfileCountry provideInstance(PaymentProfileMatchCountryModule module,
      Provider<CatalogService> newsstandsApiRepositoryProvider,
      Provider<PaymentInfoStorage> paymentInfoStorageInteractorProvider,
      Provider<UserPreferences> userManagerRepositoryProvider) {
    // Argument order fixes the provider call order: catalog service, then payment storage, then
    // preferences. An exception from one stops the rest.
    return proxyProvidePaymentProfileMatchCountryInteractor(module, newsstandsApiRepositoryProvider.get(), paymentInfoStorageInteractorProvider.get(), userManagerRepositoryProvider.get());
  }

  public static PaymentProfileCountry proxyProvidePaymentProfileMatchCountryInteractor(
      PaymentProfileMatchCountryModule instance, CatalogService newsstandsApiRepository,
      PaymentInfoStorage paymentInfoStorageInteractor,
      UserPreferences userManagerRepository) {
    // A null from the module becomes a NullPointerException with the message below, instead of a
    // null dependency further down the graph.
    return Preconditions.checkNotNull(instance.providePaymentProfileMatchCountryInteractor(newsstandsApiRepository, paymentInfoStorageInteractor, userManagerRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
