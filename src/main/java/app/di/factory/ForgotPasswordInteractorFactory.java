/*
 * Supplies an EmailInteractor by passing an AccountService and an AnalyticsTracker to
 * SignInModule. get() forwards the stored module and both providers to provideInstance, which
 * reads each provider once and calls the proxy. The proxy invokes the module and turns a null
 * result into a NullPointerException.
 */
package app.di.factory;

import app.account.interactor.EmailInteractor;
import app.analytics3.AnalyticsTracker;
import app.api.service.AccountService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ForgotPasswordInteractorFactory implements Factory<EmailInteractor> {
  private final SignInModule module;

  private final Provider<AccountService> authenticationApiRepositoryProvider;

  private final Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider;

  /**
   * Keeps the references exactly as passed; nothing is validated until get() runs.
   */
  public ForgotPasswordInteractorFactory(SignInModule module, Provider<AccountService> authenticationApiRepositoryProvider, Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider) {
    this.module = module;
    this.authenticationApiRepositoryProvider = authenticationApiRepositoryProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
  }

  /**
   * Holds no cached instance, so each call reads both providers again and builds through the
   * module again.
   */
  @Override
  public EmailInteractor get() {
    return provideInstance(module, authenticationApiRepositoryProvider, calnovoAnalyticsRepositoryProvider);
  }

  public static ForgotPasswordInteractorFactory create(SignInModule module, Provider<AccountService> authenticationApiRepositoryProvider, Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider) {
    return new ForgotPasswordInteractorFactory(module, authenticationApiRepositoryProvider, calnovoAnalyticsRepositoryProvider);
  }

  public static EmailInteractor provideInstance(SignInModule module, Provider<AccountService> authenticationApiRepositoryProvider, Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider) {
    // The AccountService provider is read before the AnalyticsTracker provider. If the first
    // throws, the second is never read.
    return proxyProvideForgotPasswordInteractor$app_release(module, authenticationApiRepositoryProvider.get(), calnovoAnalyticsRepositoryProvider.get());
  }

  public static EmailInteractor proxyProvideForgotPasswordInteractor$app_release(SignInModule instance, AccountService authenticationApiRepository, AnalyticsTracker calnovoAnalyticsRepository) {
    // A null from the module is rejected here with a NullPointerException carrying this message;
    // any other value is returned unchanged.
    return Preconditions.checkNotNull(instance.provideForgotPasswordInteractor$app_release(authenticationApiRepository, calnovoAnalyticsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
