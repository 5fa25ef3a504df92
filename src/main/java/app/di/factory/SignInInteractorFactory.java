/*
 * Builds a SignInInteractor2 by passing five inputs to AuthenticationModule: a FullSignInService,
 * a SignInDecorator, a UserRepository, an AnalyticsTracker and a String type. get() hands the
 * stored providers to provideInstance. provideInstance resolves them in field order and calls the
 * proxy. The proxy calls the module and rejects a null result. The output type is the one
 * AuthenticationPresenterFactory takes as its second input, and AnalyticsTracker is also an input
 * of TrackingInteractorFactory.
 */
package app.di.factory;

import app.account.interactor.SignInInteractor2;
import app.library.issues.SignInDecorator;
import app.analytics3.AnalyticsTracker;
import app.data.library.UserRepository;
import app.api.service.FullSignInService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignInInteractorFactory implements Factory<SignInInteractor2> {
  private final AuthenticationModule module;

  /**
   * Supplies the FullSignInService that becomes the first argument of the module method.
   */
  private final Provider<FullSignInService> authenticationApiRepositoryProvider;

  /**
   * Supplies the SignInDecorator passed second.
   */
  private final Provider<SignInDecorator> commonSignInInteractorProvider;

  /**
   * Supplies the UserRepository passed third.
   */
  private final Provider<UserRepository> authenticationDatabaseRepositoryProvider;

  /**
   * Supplies the AnalyticsTracker passed fourth.
   */
  private final Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider;

  /**
   * The String from this provider reaches the module as its last parameter, named type. This class
   * passes it on unchanged and gives it no meaning.
   */
  private final Provider<String> signInTypeProvider;

  public SignInInteractorFactory(AuthenticationModule module,
      Provider<FullSignInService> authenticationApiRepositoryProvider,
      Provider<SignInDecorator> commonSignInInteractorProvider,
      Provider<UserRepository> authenticationDatabaseRepositoryProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
      Provider<String> signInTypeProvider) {
    this.module = module;
    this.authenticationApiRepositoryProvider = authenticationApiRepositoryProvider;
    this.commonSignInInteractorProvider = commonSignInInteractorProvider;
    this.authenticationDatabaseRepositoryProvider = authenticationDatabaseRepositoryProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.signInTypeProvider = signInTypeProvider;
  }

  public static SignInInteractorFactory create(AuthenticationModule module,
      Provider<FullSignInService> authenticationApiRepositoryProvider,
      Provider<SignInDecorator> commonSignInInteractorProvider,
      Provider<UserRepository> authenticationDatabaseRepositoryProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
      Provider<String> signInTypeProvider) {
    return new SignInInteractorFactory(module, authenticationApiRepositoryProvider, commonSignInInteractorProvider, authenticationDatabaseRepositoryProvider, calnovoAnalyticsRepositoryProvider, signInTypeProvider);
  }

  public static SignInInteractor2 provideInstance(AuthenticationModule module,
      Provider<FullSignInService> authenticationApiRepositoryProvider,
      Provider<SignInDecorator> commonSignInInteractorProvider,
      Provider<UserRepository> authenticationDatabaseRepositoryProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
      Provider<String> signInTypeProvider) {
    // All five providers are resolved left to right on every call, so any side effects of their
    // get() calls happen in the order of the parameter list.
    return proxyProvideAuthenticationUseCase$app_release(module, authenticationApiRepositoryProvider.get(), commonSignInInteractorProvider.get(), authenticationDatabaseRepositoryProvider.get(), calnovoAnalyticsRepositoryProvider.get(), signInTypeProvider.get());
  }

  public static SignInInteractor2 proxyProvideAuthenticationUseCase$app_release(
      AuthenticationModule instance, FullSignInService authenticationApiRepository,
      SignInDecorator commonSignInInteractor,
      UserRepository authenticationDatabaseRepository,
      AnalyticsTracker calnovoAnalyticsRepository, String type) {
    // A null from the module raises a NullPointerException with this message, so sign-in wiring
    // failures show up at injection time.
    return Preconditions.checkNotNull(instance.provideAuthenticationUseCase$app_release(authenticationApiRepository, commonSignInInteractor, authenticationDatabaseRepository, calnovoAnalyticsRepository, type), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SignInInteractor2 get() {
    return provideInstance(module, authenticationApiRepositoryProvider, commonSignInInteractorProvider, authenticationDatabaseRepositoryProvider, calnovoAnalyticsRepositoryProvider, signInTypeProvider);
  }
}
