/*
 * Supplies a UserSessionManager to Dagger by calling SocialLoginModule with an AccountService, a
 * LoginStateManager, a SignInDecorator and a sign-in type string. get() hands the module and
 * providers to provideInstance, which resolves each provider and forwards the values to the static
 * proxy. The proxy calls the module and throws a NullPointerException if it returns null. No
 * instance is cached, so each get() repeats the chain.
 */
package app.di.factory;

import app.account.interactor.UserSessionManager;
import app.library.issues.SignInDecorator;
import app.login.state.LoginStateManager;
import app.api.service.AccountService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SocialLoginInteractorFactory2 implements Factory<UserSessionManager> {
  private final SocialLoginModule module;

  private final Provider<AccountService> authenticationApiRepositoryProvider;

  private final Provider<LoginStateManager> socialFacebookRepositoryProvider;

  private final Provider<SignInDecorator> commonSignInInteractorProvider;

  /**
   * Supplies the sign-in type as a plain String. The factory neither checks nor converts the
   * value, so a null or empty string reaches the module unchanged.
   */
  private final Provider<String> signInTypeProvider;

  /**
   * Takes the providers without calling them; a null one fails only when get() first uses it.
   */
  public SocialLoginInteractorFactory2(SocialLoginModule module, Provider<AccountService> authenticationApiRepositoryProvider, Provider<LoginStateManager> socialFacebookRepositoryProvider, Provider<SignInDecorator> commonSignInInteractorProvider, Provider<String> signInTypeProvider) {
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

  public static SocialLoginInteractorFactory2 create(SocialLoginModule module, Provider<AccountService> authenticationApiRepositoryProvider, Provider<LoginStateManager> socialFacebookRepositoryProvider, Provider<SignInDecorator> commonSignInInteractorProvider, Provider<String> signInTypeProvider) {
    return new SocialLoginInteractorFactory2(module, authenticationApiRepositoryProvider, socialFacebookRepositoryProvider, commonSignInInteractorProvider, signInTypeProvider);
  }

  public static UserSessionManager provideInstance(SocialLoginModule module, Provider<AccountService> authenticationApiRepositoryProvider, Provider<LoginStateManager> socialFacebookRepositoryProvider, Provider<SignInDecorator> commonSignInInteractorProvider, Provider<String> signInTypeProvider) {
    // Providers resolve in argument order, account service first and sign-in type last. An
    // exception from one skips the rest and the module call.
    return proxyProvideSocialLoginInteractor$app_release(module, authenticationApiRepositoryProvider.get(), socialFacebookRepositoryProvider.get(), commonSignInInteractorProvider.get(), signInTypeProvider.get());
  }

  public static UserSessionManager proxyProvideSocialLoginInteractor$app_release(SocialLoginModule instance, AccountService authenticationApiRepository, LoginStateManager socialFacebookRepository, SignInDecorator commonSignInInteractor, String signInType) {
    return Preconditions.checkNotNull(instance.provideSocialLoginInteractor$app_release(authenticationApiRepository, socialFacebookRepository, commonSignInInteractor, signInType), "Cannot return null from a non-@Nullable @Provides method");
  }
}
