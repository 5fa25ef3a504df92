package app.di.factory;

import app.account.interactor.PaymentInfoStorage;
import app.preferences.UserPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a PaymentInfoStorage from PresenterModule backed by UserPreferences, creating it again
 * on each get().
 */
public final class PaymentInfoStorageInteractorFactory implements Factory<PaymentInfoStorage> {
  private final PresenterModule module;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  public PaymentInfoStorageInteractorFactory(PresenterModule module, Provider<UserPreferences> userManagerRepositoryProvider) {
    this.module = module;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
  }

  @Override
  public PaymentInfoStorage get() {
    return provideInstance(module, userManagerRepositoryProvider);
  }

  public static PaymentInfoStorageInteractorFactory create(PresenterModule module, Provider<UserPreferences> userManagerRepositoryProvider) {
    return new PaymentInfoStorageInteractorFactory(module, userManagerRepositoryProvider);
  }

  /**
   * The UserPreferences provider is resolved only when an instance is requested, not when the
   * factory is built.
   */
  public static PaymentInfoStorage provideInstance(PresenterModule module, Provider<UserPreferences> userManagerRepositoryProvider) {
    return proxyProvidePaymentInfoStorageInteractor$app_release(module, userManagerRepositoryProvider.get());
  }

  /**
   * Preconditions.checkNotNull rejects a null return from the module method with a
   * NullPointerException.
   */
  public static PaymentInfoStorage proxyProvidePaymentInfoStorageInteractor$app_release(PresenterModule instance, UserPreferences userManagerRepository) {
    return Preconditions.checkNotNull(instance.providePaymentInfoStorageInteractor$app_release(userManagerRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
