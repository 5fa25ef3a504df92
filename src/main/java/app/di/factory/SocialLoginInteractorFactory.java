/*
 * Supplies a UserSessionManager by resolving an AccountService, a LoginStateManager, a
 * SignInDecorator and a String sign-in type, then passing them to UserProfileModule's
 * provideSocialLoginInteractor$app_release. get() delegates to the static provideInstance, which
 * asks each provider in that order. The static proxy then calls the module and rejects a null
 * result with a NullPointerException. Only the module and providers are kept, so each get()
 * resolves all four again.
 */
package app.di.factory;

import app.account.interactor.UserSessionManager;
import app.library.issues.SignInDecorator;
import app.api.service.AccountService;
import app.login.state.LoginStateManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SocialLoginInteractorFactory implements Factory<UserSessionManager> {
  private final UserProfileModule module;
  private final Provider<AccountService> authenticationApiRepositoryProvider;
  private final Provider<LoginStateManager> socialFacebookRepositoryProvider;
  private final Provider<SignInDecorator> commonSignInInteractorProvider;
  /**
   * The sign-in type is resolved on each get() rather than fixed when the factory is built, so a
   * provider whose value changes yields sessions built with different types.
   */
  private final Provider<String> signInTypeProvider;

  /**
   * Stores references only; no provider is called until get().
   */
  public SocialLoginInteractorFactory(UserProfileModule module,
      Provider<AccountService> authenticationApiRepositoryProvider,
      Provider<LoginStateManager> socialFacebookRepositoryProvider,
      Provider<SignInDecorator> commonSignInInteractorProvider,
      Provider<String> signInTypeProvider) {
    this.module = module;
    this.authenticationApiRepositoryProvider = authenticationApiRepositoryProvider;
    this.socialFacebookRepositoryProvider = socialFacebookRepositoryProvider;
    this.commonSignInInteractorProvider = commonSignInInteractorProvider;
    this.signInTypeProvider = signInTypeProvider;
  }

  @Override
  public UserSessionManager get() {
    return provideInstance(module, authenticationApiRepositoryProvider, socialFacebookRepositoryProvider, commonSignInInteractorProvider, signInTypeProvider);
  }

  public static SocialLoginInteractorFactory create(UserProfileModule module,
      Provider<AccountService> authenticationApiRepositoryProvider,
      Provider<LoginStateManager> socialFacebookRepositoryProvider,
      Provider<SignInDecorator> commonSignInInteractorProvider,
      Provider<String> signInTypeProvider) {
    return new SocialLoginInteractorFactory(module, authenticationApiRepositoryProvider, socialFacebookRepositoryProvider, commonSignInInteractorProvider, signInTypeProvider);
  }

  public static UserSessionManager provideInstance(UserProfileModule module,
      Provider<AccountService> authenticationApiRepositoryProvider,
      Provider<LoginStateManager> socialFacebookRepositoryProvider,
      Provider<SignInDecorator> commonSignInInteractorProvider,
      Provider<String> signInTypeProvider) {
    // Arguments are evaluated left to right, so the account service is resolved first and the
    // sign-in type last; an exception from any provider stops the chain before the module runs.
    return proxyProvideSocialLoginInteractor$app_release(module, authenticationApiRepositoryProvider.get(), socialFacebookRepositoryProvider.get(), commonSignInInteractorProvider.get(), signInTypeProvider.get());
  }

  public static UserSessionManager proxyProvideSocialLoginInteractor$app_release(
      UserProfileModule instance, AccountService authenticationApiRepository,
      LoginStateManager socialFacebookRepository,
      SignInDecorator commonSignInInteractor, String signInType) {
    return Preconditions.checkNotNull(
        instance.provideSocialLoginInteractor$app_release(authenticationApiRepository, socialFacebookRepository, commonSignInInteractor, signInType), "Cannot return null from a non-@Nullable @Provides method");
  }
}
