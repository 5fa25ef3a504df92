/*
 * Supplies a PaymentInfoStorage by reading UserPreferences from its provider and passing it to
 * PaymentProfileModule's providePaymentProfileMatchCountryInteractor. get() goes through the
 * static provideInstance, which resolves the provider. The static proxy then calls the module and
 * throws NullPointerException if it returns null.
 */
package app.di.factory;

import app.account.interactor.PaymentInfoStorage;
import app.preferences.UserPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PaymentProfileMatchCountryInteractorFactory implements Factory<PaymentInfoStorage> {
  private final PaymentProfileModule module;
  private final Provider<UserPreferences> userManagerRepositoryProvider;

  public PaymentProfileMatchCountryInteractorFactory(PaymentProfileModule module,
      Provider<UserPreferences> userManagerRepositoryProvider) {
    this.module = module;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
  }

  @Override
  public PaymentInfoStorage get() {
    // No instance is kept, so every call resolves the preferences again and takes whatever object
    // the module returns this time.
    return provideInstance(module, userManagerRepositoryProvider);
  }

  public static PaymentProfileMatchCountryInteractorFactory create(PaymentProfileModule module,
      Provider<UserPreferences> userManagerRepositoryProvider) {
    return new PaymentProfileMatchCountryInteractorFactory(module, userManagerRepositoryProvider);
  }

  public static PaymentInfoStorage provideInstance(PaymentProfileModule module,
      Provider<UserPreferences> userManagerRepositoryProvider) {
    return proxyProvidePaymentProfileMatchCountryInteractor(module, userManagerRepositoryProvider.get());
  }

  public static PaymentInfoStorage proxyProvidePaymentProfileMatchCountryInteractor(
      PaymentProfileModule instance, UserPreferences userManagerRepository) {
    return Preconditions.checkNotNull(instance.providePaymentProfileMatchCountryInteractor(userManagerRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
