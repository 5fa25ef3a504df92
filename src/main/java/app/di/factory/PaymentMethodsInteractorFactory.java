/*
 * Supplies a PaymentSupport built by the payment module from the current AppConfiguration. get()
 * resolves the configuration provider and the proxy method asks the module, throwing if the module
 * returns null. A new lookup happens on every call.
 */
package app.di.factory;

import app.account.interactor.PaymentSupport;
import app.config.settings.AppConfiguration;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PaymentMethodsInteractorFactory implements Factory<PaymentSupport> {
  private final PaymentModule module;

  private final Provider<AppConfiguration> configurationRepositoryProvider;

  public PaymentMethodsInteractorFactory(PaymentModule module,
      Provider<AppConfiguration> configurationRepositoryProvider) {
    this.module = module;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  public static PaymentMethodsInteractorFactory create(PaymentModule module,
      Provider<AppConfiguration> configurationRepositoryProvider) {
    return new PaymentMethodsInteractorFactory(module, configurationRepositoryProvider);
  }

  public static PaymentSupport provideInstance(PaymentModule module,
      Provider<AppConfiguration> configurationRepositoryProvider) {
    // The configuration is fetched from its provider at call time, so each result reflects
    // whatever that provider returns then.
    return proxyProvidePaymentMethodsInteractor$app_release(module, configurationRepositoryProvider.get());
  }

  public static PaymentSupport proxyProvidePaymentMethodsInteractor$app_release(
      PaymentModule module, AppConfiguration configurationRepository) {
    // Null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.providePaymentMethodsInteractor$app_release(configurationRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PaymentSupport get() {
    return provideInstance(module, configurationRepositoryProvider);
  }
}
