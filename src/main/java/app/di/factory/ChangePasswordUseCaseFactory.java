/*
 * Resolves an AccountService, a UserRepository and an AnalyticsTracker and hands them, in that
 * order, to ChangePasswordModule to obtain the use case. The constructor or create stores the
 * module and the three providers. get forwards them to provideInstance, which calls each provider
 * once and passes the results to the proxy; the proxy's module call must not return null. The
 * static methods call the analytics argument analyticsRepositoryProvider.
 */
package app.di.factory;

import app.account.interactor.ChangePasswordUseCase;
import app.analytics3.AnalyticsTracker;
import app.api.service.AccountService;
import app.data.library.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ChangePasswordUseCase from ChangePasswordModule using the account service,
 * UserRepository and the analytics tracker.
 */
public final class ChangePasswordUseCaseFactory implements Factory<ChangePasswordUseCase> {
  private final ChangePasswordModule module;

  private final Provider<AccountService> authenticationApiRepositoryProvider;

  private final Provider<UserRepository> authenticationDatabaseRepositoryProvider;

  private final Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider;

  public ChangePasswordUseCaseFactory(
      ChangePasswordModule module,
      Provider<AccountService> authenticationApiRepositoryProvider,
      Provider<UserRepository> authenticationDatabaseRepositoryProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider) {
    this.module = module;
    this.authenticationApiRepositoryProvider = authenticationApiRepositoryProvider;
    this.authenticationDatabaseRepositoryProvider = authenticationDatabaseRepositoryProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
  }

  /**
   * The fourth argument is stored in the field named calnovoAnalyticsRepositoryProvider.
   */
  public static ChangePasswordUseCaseFactory create(
      ChangePasswordModule module,
      Provider<AccountService> authenticationApiRepositoryProvider,
      Provider<UserRepository> authenticationDatabaseRepositoryProvider,
      Provider<AnalyticsTracker> analyticsRepositoryProvider) {
    return new ChangePasswordUseCaseFactory(module, authenticationApiRepositoryProvider, authenticationDatabaseRepositoryProvider, analyticsRepositoryProvider);
  }

  public static ChangePasswordUseCase provideInstance(
      ChangePasswordModule module,
      Provider<AccountService> authenticationApiRepositoryProvider,
      Provider<UserRepository> authenticationDatabaseRepositoryProvider,
      Provider<AnalyticsTracker> analyticsRepositoryProvider) {
    // Each call draws fresh values from all three providers, left to right. A provider that throws
    // stops the build before the module is reached.
    return proxyProvideChangePasswordUseCase$app_release(module, authenticationApiRepositoryProvider.get(), authenticationDatabaseRepositoryProvider.get(), analyticsRepositoryProvider.get());
  }

  public static ChangePasswordUseCase proxyProvideChangePasswordUseCase$app_release(
      ChangePasswordModule instance,
      AccountService authenticationApiRepository,
      UserRepository authenticationDatabaseRepository,
      AnalyticsTracker analyticsRepository) {
    // A null from the module raises NullPointerException with the message shown instead of being
    // returned to the caller.
    return Preconditions.checkNotNull(instance.provideChangePasswordUseCase$app_release(authenticationApiRepository, authenticationDatabaseRepository, analyticsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ChangePasswordUseCase get() {
    // Passes the stored analytics provider as the fourth argument, the position provideInstance
    // expects.
    return provideInstance(module, authenticationApiRepositoryProvider, authenticationDatabaseRepositoryProvider, calnovoAnalyticsRepositoryProvider);
  }
}
