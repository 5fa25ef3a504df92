/*
 * Supplies a PaymentInfoStorage built by PaymentInfoStorageModule from UserPreferences. get()
 * resolves the preferences provider, passes the value to the module's
 * providePaymentProfileMatchCountryInteractor method and returns the result after a null check. No
 * instance is kept between calls.
 */
package app.di.factory;

import app.account.interactor.PaymentInfoStorage;
import app.preferences.UserPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentProfileMatchCountryInteractorFactory3 implements Factory<PaymentInfoStorage> {
  private final PaymentInfoStorageModule module;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  public PaymentProfileMatchCountryInteractorFactory3(PaymentInfoStorageModule module,
      Provider<UserPreferences> userManagerRepositoryProvider) {
    this.module = module;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
  }

  @Override
  public PaymentInfoStorage get() {
    return provideInstance(module, userManagerRepositoryProvider);
  }

  public static PaymentProfileMatchCountryInteractorFactory3 create(PaymentInfoStorageModule module,
      Provider<UserPreferences> userManagerRepositoryProvider) {
    return new PaymentProfileMatchCountryInteractorFactory3(module, userManagerRepositoryProvider);
  }

  public static PaymentInfoStorage provideInstance(PaymentInfoStorageModule module,
      Provider<UserPreferences> userManagerRepositoryProvider) {
    // The preferences provider is queried here on every call, so two get() calls may pass
    // different UserPreferences objects if that provider does not reuse its value.
    return proxyProvidePaymentProfileMatchCountryInteractor(module, userManagerRepositoryProvider.get());
  }

  public static PaymentInfoStorage proxyProvidePaymentProfileMatchCountryInteractor(
      PaymentInfoStorageModule instance, UserPreferences userManagerRepository) {
    // A null module result throws a NullPointerException carrying this message; any non-null
    // result is returned unchanged.
    return Preconditions.checkNotNull(instance.providePaymentProfileMatchCountryInteractor(userManagerRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
