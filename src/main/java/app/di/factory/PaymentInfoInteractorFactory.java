/*
 * Builds a PaymentProfileUseCase from SignInModule by resolving five object dependencies and an
 * integer project id from providers and passing them to providePaymentInfoInteractor$app_release.
 * Control flows from get through provideInstance, which resolves every provider, to the proxy
 * method, which calls the module and rejects a null result. The factory holds only the module and
 * providers, so each get call resolves them again and returns whatever the module produces.
 */
package app.di.factory;

import app.account.interactor.PaymentProfileCountry;
import app.account.interactor.PaymentProfileUseCase;
import app.analytics3.AnalyticsTracker;
import app.api.service.CatalogService;
import app.api.service.PaymentService;
import app.data.library.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentInfoInteractorFactory
  implements Factory<app.account.interactor.PaymentProfileUseCase>
{
  private final SignInModule module;
  private final Provider<app.api.service.PaymentService> commerceApiRepositoryProvider;
  private final Provider<app.data.library.UserRepository> authenticationDatabaseRepositoryProvider;
  /**
   * The value from this provider reaches the module as the AnalyticsTracker argument, which the
   * proxy method names zenithAnalyticsRepository; both names refer to the same slot.
   */
  private final Provider<app.analytics3.AnalyticsTracker> calnovoAnalyticsRepositoryProvider;
  private final Provider<app.api.service.CatalogService> newsstandsApiRepositoryProvider;
  private final Provider<app.account.interactor.PaymentProfileCountry> paymentProfileMatchCountryInteractorProvider;
  /**
   * This provider is declared as Provider<Integer> and unboxed in provideInstance, so a null
   * Integer from it throws NullPointerException there.
   */
  private final Provider<Integer> projectIdProvider;
  
  /**
   * The constructor only stores references, and no provider is queried until get.
   */
  public PaymentInfoInteractorFactory(SignInModule module, Provider<app.api.service.PaymentService> commerceApiRepositoryProvider, Provider<app.data.library.UserRepository> authenticationDatabaseRepositoryProvider, Provider<app.analytics3.AnalyticsTracker> calnovoAnalyticsRepositoryProvider, Provider<app.api.service.CatalogService> newsstandsApiRepositoryProvider, Provider<app.account.interactor.PaymentProfileCountry> paymentProfileMatchCountryInteractorProvider, Provider<Integer> projectIdProvider)
  {
    this.module = module;
    this.commerceApiRepositoryProvider = commerceApiRepositoryProvider;
    this.authenticationDatabaseRepositoryProvider = authenticationDatabaseRepositoryProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.newsstandsApiRepositoryProvider = newsstandsApiRepositoryProvider;
    this.paymentProfileMatchCountryInteractorProvider = paymentProfileMatchCountryInteractorProvider;
    this.projectIdProvider = projectIdProvider;
  }
  
  @Override
  public PaymentProfileUseCase get()
  {
    return provideInstance(module, this.commerceApiRepositoryProvider, this.authenticationDatabaseRepositoryProvider, this.calnovoAnalyticsRepositoryProvider, this.newsstandsApiRepositoryProvider, this.paymentProfileMatchCountryInteractorProvider, this.projectIdProvider);
  }
  
  public static PaymentInfoInteractorFactory create(SignInModule module, Provider<app.api.service.PaymentService> commerceApiRepositoryProvider, Provider<app.data.library.UserRepository> authenticationDatabaseRepositoryProvider, Provider<app.analytics3.AnalyticsTracker> calnovoAnalyticsRepositoryProvider, Provider<app.api.service.CatalogService> newsstandsApiRepositoryProvider, Provider<app.account.interactor.PaymentProfileCountry> paymentProfileMatchCountryInteractorProvider, Provider<Integer> projectIdProvider)
  {
    return new PaymentInfoInteractorFactory(module, commerceApiRepositoryProvider, authenticationDatabaseRepositoryProvider, calnovoAnalyticsRepositoryProvider, newsstandsApiRepositoryProvider, paymentProfileMatchCountryInteractorProvider, projectIdProvider);
  }
  
  /**
   * The project id is last in both the argument list and the evaluation order, so all five object
   * providers are resolved before it is unboxed.
   */
  public static PaymentProfileUseCase provideInstance(SignInModule module, Provider<app.api.service.PaymentService> commerceApiRepositoryProvider, Provider<app.data.library.UserRepository> authenticationDatabaseRepositoryProvider, Provider<app.analytics3.AnalyticsTracker> calnovoAnalyticsRepositoryProvider, Provider<app.api.service.CatalogService> newsstandsApiRepositoryProvider, Provider<app.account.interactor.PaymentProfileCountry> paymentProfileMatchCountryInteractorProvider, Provider<Integer> projectIdProvider)
  {
    // For example, if projectIdProvider yields Integer 7, intValue passes the primitive 7 to the
    // proxy method, which hands it unchanged to the module.
    return proxyProvidePaymentInfoInteractor$app_release(module, commerceApiRepositoryProvider.get(), authenticationDatabaseRepositoryProvider.get(), calnovoAnalyticsRepositoryProvider.get(), newsstandsApiRepositoryProvider.get(), paymentProfileMatchCountryInteractorProvider.get(), projectIdProvider.get().intValue());
  }
  
  /**
   * This method is public and static, so code outside the factory can call the module method with
   * values it has already resolved and still get the null check.
   */
  public static PaymentProfileUseCase proxyProvidePaymentInfoInteractor$app_release(SignInModule instance, PaymentService commerceApiRepository, UserRepository authenticationDatabaseRepository, AnalyticsTracker zenithAnalyticsRepository, CatalogService newsstandsApiRepository, PaymentProfileCountry paymentProfileMatchCountryInteractor, int projectId)
  {
    // Preconditions.checkNotNull returns its argument when it is non-null and otherwise throws
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providePaymentInfoInteractor$app_release(commerceApiRepository, authenticationDatabaseRepository, zenithAnalyticsRepository, newsstandsApiRepository, paymentProfileMatchCountryInteractor, projectId), "Cannot return null from a non-@Nullable @Provides method");
  }
}
