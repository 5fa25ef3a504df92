/*
 * Turns ThankYouForReadingModule's interactor method into a Factory that stores the module and a
 * DatabaseRepository provider. Each get resolves that provider and asks the module for a new
 * ThankYouForReadingInteractorImpl. It then rejects a null result. The static create and
 * provideInstance methods reach the same path without holding a factory instance.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.domain.interactor.ThankYouForReadingInteractor;
import com.calnovo.sdk.domain.repository.DatabaseRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ThankYouForReadingModule_ProvideThankYouForReadingInteractorFactory implements Factory<ThankYouForReadingInteractor> {
  private final ThankYouForReadingModule module;

  /**
   * Resolved on every get rather than at construction, so the repository need not exist when the
   * factory is created.
   */
  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  public ThankYouForReadingModule_ProvideThankYouForReadingInteractorFactory(
      ThankYouForReadingModule module, Provider<DatabaseRepository> databaseRepositoryProvider            ) {
    this.module = module;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
  }

  @Override
  public ThankYouForReadingInteractor get() {
    return provideInstance(module, databaseRepositoryProvider);
  }

  public static ThankYouForReadingModule_ProvideThankYouForReadingInteractorFactory create(
      ThankYouForReadingModule module,
      Provider<DatabaseRepository> databaseRepositoryProvider            ) {
    return new ThankYouForReadingModule_ProvideThankYouForReadingInteractorFactory(
        module,
        databaseRepositoryProvider);
  }

  public static ThankYouForReadingInteractor provideInstance(
      ThankYouForReadingModule module,
      Provider<DatabaseRepository> databaseRepositoryProvider) {
    // The single dependency is fetched here and passed straight to the module method.
    return proxyProvideThankYouForReadingInteractor(module, databaseRepositoryProvider.get());
  }

  /** Proxies {@link ThankYouForReadingModule#provideThankYouForReadingInteractor(DatabaseRepository)}. */
  public static ThankYouForReadingInteractor proxyProvideThankYouForReadingInteractor(
      ThankYouForReadingModule instance
      , DatabaseRepository databaseRepository) {
    // A null interactor throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideThankYouForReadingInteractor(databaseRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
