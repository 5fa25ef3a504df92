/*
 * Resolves UserPreferences and passes it to PaymentPresenterModule to obtain a PaymentInfoStorage.
 * The call goes from get() to provideInstance to the static proxy, which throws if the module
 * returns null.
 */
package app.di.factory;

import app.account.interactor.PaymentInfoStorage;
import app.preferences.UserPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a PaymentInfoStorage from PaymentPresenterModule backed by UserPreferences, creating it again
 * on each get().
 */
public final class PaymentInfoStorageInteractorFactory implements Factory<PaymentInfoStorage> {
  private final PaymentPresenterModule module;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  /**
   * Keeps the module and provider without calling either; the provider is first used by get().
   */
  public PaymentInfoStorageInteractorFactory(PaymentPresenterModule module, Provider<UserPreferences> userManagerRepositoryProvider) {
    this.module = module;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
  }

  @Override
  public PaymentInfoStorage get() {
    return provideInstance(module, userManagerRepositoryProvider);
  }

  public static PaymentInfoStorageInteractorFactory create(PaymentPresenterModule module, Provider<UserPreferences> userManagerRepositoryProvider) {
    return new PaymentInfoStorageInteractorFactory(module, userManagerRepositoryProvider);
  }

  public static PaymentInfoStorage provideInstance(PaymentPresenterModule module, Provider<UserPreferences> userManagerRepositoryProvider) {
    // The UserPreferences value is fetched once per call and handed straight on; nothing is kept
    // between calls.
    return proxyProvidePaymentInfoStorageInteractor$app_release(module, userManagerRepositoryProvider.get());
  }

  public static PaymentInfoStorage proxyProvidePaymentInfoStorageInteractor$app_release(PaymentPresenterModule instance, UserPreferences userManagerRepository) {
    // A null result from the module makes checkNotNull throw a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.providePaymentInfoStorageInteractor$app_release(userManagerRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
