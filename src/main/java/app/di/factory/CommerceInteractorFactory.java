/*
 * Supplies a PaymentInformationDeleter that PaymentPresenterModule assembles from a
 * PaymentService, a UserRepository, an AnalyticsTracker and an integer project id. The factory
 * stores the module and four providers, and get() passes them to the static provideInstance.
 * provideInstance resolves each provider in argument order and forwards the values to
 * proxyProvideInteractor$app_release. That method calls the module and turns a null result into
 * NullPointerException. The static pair lets the same construction run without a factory instance.
 */
package app.di.factory;

import app.account.interactor.PaymentInformationDeleter;
import app.analytics3.AnalyticsTracker;
import app.api.service.PaymentService;
import app.data.library.UserRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommerceInteractorFactory implements Factory<PaymentInformationDeleter> {
  /**
   * Stored as given; a null module surfaces only when get() calls into it.
   */
  private final PaymentPresenterModule module;

  private final Provider<PaymentService> commerceApiRepositoryProvider;

  private final Provider<UserRepository> authenticationDatabaseRepositoryProvider;

  private final Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider;

  /**
   * Boxed project id; provideInstance unboxes it to int, so a provider that yields null throws
   * NullPointerException there.
   */
  private final Provider<Integer> projectIdProvider;

  public CommerceInteractorFactory(PaymentPresenterModule module,
      Provider<PaymentService> commerceApiRepositoryProvider,
      Provider<UserRepository> authenticationDatabaseRepositoryProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
      Provider<Integer> projectIdProvider) {
    this.module = module;
    this.commerceApiRepositoryProvider = commerceApiRepositoryProvider;
    this.authenticationDatabaseRepositoryProvider = authenticationDatabaseRepositoryProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.projectIdProvider = projectIdProvider;
  }

  @Override
  public PaymentInformationDeleter get() {
    return provideInstance(module, commerceApiRepositoryProvider, authenticationDatabaseRepositoryProvider, calnovoAnalyticsRepositoryProvider, projectIdProvider);
  }

  public static CommerceInteractorFactory create(PaymentPresenterModule module,
      Provider<PaymentService> commerceApiRepositoryProvider,
      Provider<UserRepository> authenticationDatabaseRepositoryProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
      Provider<Integer> projectIdProvider) {
    return new CommerceInteractorFactory(module, commerceApiRepositoryProvider, authenticationDatabaseRepositoryProvider, calnovoAnalyticsRepositoryProvider, projectIdProvider);
  }

  public static PaymentInformationDeleter provideInstance(PaymentPresenterModule module,
      Provider<PaymentService> commerceApiRepositoryProvider,
      Provider<UserRepository> authenticationDatabaseRepositoryProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
      Provider<Integer> projectIdProvider) {
    // Providers are resolved here on each call, so each new interactor receives new or shared
    // dependencies according to their bindings.
    return proxyProvideInteractor$app_release(module, commerceApiRepositoryProvider.get(), authenticationDatabaseRepositoryProvider.get(), calnovoAnalyticsRepositoryProvider.get(), projectIdProvider.get());
  }

  public static PaymentInformationDeleter proxyProvideInteractor$app_release(PaymentPresenterModule instance,
      PaymentService commerceApiRepository,
      UserRepository authenticationDatabaseRepository,
      AnalyticsTracker calnovoAnalyticsRepository, int projectId) {
    // checkNotNull returns the interactor unchanged when it is non-null.
    return Preconditions.checkNotNull(instance.provideInteractor$app_release(commerceApiRepository, authenticationDatabaseRepository, calnovoAnalyticsRepository, projectId), "Cannot return null from a non-@Nullable @Provides method");
  }
}
