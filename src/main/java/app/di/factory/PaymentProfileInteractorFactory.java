/*
 * Supplies a PaymentProfileUseCase built by PaymentModule.provideInteractor$app_release from five
 * dependencies: a PaymentService, a UserRepository, an AnalyticsTracker, a PaymentProfileCountry
 * and an integer project id. The constructor only stores the module and the five providers, so
 * nothing is resolved until get runs. get hands everything to provideInstance, which calls each
 * provider once and forwards the values to the proxy method. The proxy method calls the module and
 * refuses a null result.
 */
package app.di.factory;

import app.account.interactor.PaymentProfileCountry;
import app.account.interactor.PaymentProfileUseCase;
import app.analytics3.AnalyticsTracker;
import app.api.service.PaymentService;
import app.data.library.UserRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PaymentProfileInteractorFactory implements Factory<PaymentProfileUseCase> {
  private final PaymentModule module;

  private final Provider<PaymentService> commerceApiRepositoryProvider;

  private final Provider<UserRepository> authenticationDatabaseRepositoryProvider;

  private final Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider;

  private final Provider<PaymentProfileCountry> paymentProfileMatchCountryInteractorProvider;

  /**
   * Provider of a boxed Integer. Its value is unboxed to int when passed to the proxy method, so a
   * null from this provider ends in a NullPointerException before the module is called.
   */
  private final Provider<Integer> projectIdProvider;

  public PaymentProfileInteractorFactory(PaymentModule module,
      Provider<PaymentService> commerceApiRepositoryProvider,
      Provider<UserRepository> authenticationDatabaseRepositoryProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
      Provider<PaymentProfileCountry> paymentProfileMatchCountryInteractorProvider,
      Provider<Integer> projectIdProvider) {
    this.module = module;
    this.commerceApiRepositoryProvider = commerceApiRepositoryProvider;
    this.authenticationDatabaseRepositoryProvider = authenticationDatabaseRepositoryProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.paymentProfileMatchCountryInteractorProvider = paymentProfileMatchCountryInteractorProvider;
    this.projectIdProvider = projectIdProvider;
  }

  /**
   * Each call resolves all five providers and runs the module method again; this class stores no
   * result.
   */
  @Override
  public PaymentProfileUseCase get() {
    return provideInstance(module, commerceApiRepositoryProvider, authenticationDatabaseRepositoryProvider, calnovoAnalyticsRepositoryProvider, paymentProfileMatchCountryInteractorProvider, projectIdProvider);
  }

  /**
   * Static alternative to the constructor with the same argument order; like the constructor, it
   * resolves nothing.
   */
  public static PaymentProfileInteractorFactory create(PaymentModule module,
      Provider<PaymentService> commerceApiRepositoryProvider,
      Provider<UserRepository> authenticationDatabaseRepositoryProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
      Provider<PaymentProfileCountry> paymentProfileMatchCountryInteractorProvider,
      Provider<Integer> projectIdProvider) {
    return new PaymentProfileInteractorFactory(module, commerceApiRepositoryProvider, authenticationDatabaseRepositoryProvider, calnovoAnalyticsRepositoryProvider, paymentProfileMatchCountryInteractorProvider, projectIdProvider);
  }

  public static PaymentProfileUseCase provideInstance(PaymentModule module,
      Provider<PaymentService> commerceApiRepositoryProvider,
      Provider<UserRepository> authenticationDatabaseRepositoryProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
      Provider<PaymentProfileCountry> paymentProfileMatchCountryInteractorProvider,
      Provider<Integer> projectIdProvider) {
    // Providers are asked left to right, ending with projectIdProvider, and an exception from one
    // skips those after it. For example, if the AnalyticsTracker provider throws, neither the
    // PaymentProfileCountry provider nor the project id provider is asked.
    return proxyProvideInteractor$app_release(module, commerceApiRepositoryProvider.get(), authenticationDatabaseRepositoryProvider.get(), calnovoAnalyticsRepositoryProvider.get(), paymentProfileMatchCountryInteractorProvider.get(), projectIdProvider.get());
  }

  public static PaymentProfileUseCase proxyProvideInteractor$app_release(
      PaymentModule instance, PaymentService commerceApiRepository,
      UserRepository authenticationDatabaseRepository,
      AnalyticsTracker calnovoAnalyticsRepository,
      PaymentProfileCountry paymentProfileMatchCountryInteractor, int projectId) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideInteractor$app_release(commerceApiRepository, authenticationDatabaseRepository, calnovoAnalyticsRepository, paymentProfileMatchCountryInteractor, projectId), "Cannot return null from a non-@Nullable @Provides method");
  }
}
