/*
 * Builds an ExpirationDatesSource from PaymentModule and a DateOptionsProvider. get() passes the
 * stored provider to provideInstance, which resolves it and hands the value to the proxy. The
 * proxy calls the module's provideTimeInteractor method and throws a NullPointerException if it
 * returns null.
 */
package app.di.factory;

import app.account.interactor.ExpirationDatesSource;
import app.locale.data.DateOptionsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TimeInteractorFactory implements Factory<ExpirationDatesSource> {
  private final PaymentModule module;

  /**
   * The field is typed DateOptionsProvider despite its timeRepository name, and it is resolved
   * once per get().
   */
  private final Provider<DateOptionsProvider> timeRepositoryProvider;

  public TimeInteractorFactory(PaymentModule module,
      Provider<DateOptionsProvider> timeRepositoryProvider) {
    this.module = module;
    this.timeRepositoryProvider = timeRepositoryProvider;
  }

  public static TimeInteractorFactory create(PaymentModule module,
      Provider<DateOptionsProvider> timeRepositoryProvider) {
    return new TimeInteractorFactory(module, timeRepositoryProvider);
  }

  public static ExpirationDatesSource provideInstance(PaymentModule module,
      Provider<DateOptionsProvider> timeRepositoryProvider) {
    return proxyProvideTimeInteractor$app_release(module, timeRepositoryProvider.get());
  }

  public static ExpirationDatesSource proxyProvideTimeInteractor$app_release(PaymentModule instance,
      DateOptionsProvider timeRepository) {
    // A non-null module result is returned as it is; nothing is cached, so the next get() repeats
    // the whole chain.
    return Preconditions.checkNotNull(instance.provideTimeInteractor$app_release(timeRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ExpirationDatesSource get() {
    return provideInstance(module, timeRepositoryProvider);
  }
}
