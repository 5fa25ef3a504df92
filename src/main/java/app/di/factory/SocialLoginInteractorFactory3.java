/*
 * Produces a UserSessionManager through SignInModule's provideSocialLoginInteractor method from
 * the account service, the login state manager, a sign-in decorator and a sign-in type string.
 * get() forwards the stored providers to provideInstance(), which resolves each one in order, and
 * the proxy method calls the module and rejects a null return. The constructor fixes the module
 * and providers. No session manager is cached, so each get() builds through the module again.
 */
package app.di.factory;

import app.account.interactor.UserSessionManager;
import app.library.issues.SignInDecorator;
import app.api.service.AccountService;
import app.login.state.LoginStateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SocialLoginInteractorFactory3 implements Factory<UserSessionManager> {
  private final SignInModule module;

  private final Provider<AccountService> authenticationApiRepositoryProvider;

  private final Provider<LoginStateManager> socialFacebookRepositoryProvider;

  private final Provider<SignInDecorator> commonSignInInteractorProvider;

  /**
   * A plain String is injected through a Provider, so its value is whatever the binding supplies
   * at the time of each get(); this class passes it through without checking it.
   */
  private final Provider<String> signInTypeProvider;

  public SocialLoginInteractorFactory3(SignInModule module,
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

  /**
   * Delegates to the static path with the stored fields; both routes resolve the providers and
   * call the module the same way.
   */
  @Override
  public UserSessionManager get() {
    return provideInstance(module, authenticationApiRepositoryProvider, socialFacebookRepositoryProvider, commonSignInInteractorProvider, signInTypeProvider);
  }

  public static SocialLoginInteractorFactory3 create(SignInModule module,
      Provider<AccountService> authenticationApiRepositoryProvider,
      Provider<LoginStateManager> socialFacebookRepositoryProvider,
      Provider<SignInDecorator> commonSignInInteractorProvider,
      Provider<String> signInTypeProvider) {
    return new SocialLoginInteractorFactory3(module, authenticationApiRepositoryProvider, socialFacebookRepositoryProvider, commonSignInInteractorProvider, signInTypeProvider);
  }

  public static UserSessionManager provideInstance(SignInModule module,
      Provider<AccountService> authenticationApiRepositoryProvider,
      Provider<LoginStateManager> socialFacebookRepositoryProvider,
      Provider<SignInDecorator> commonSignInInteractorProvider,
      Provider<String> signInTypeProvider) {
    // Left-to-right evaluation resolves the account service first and the sign-in type last; if
    // one provider throws, the rest are skipped and no manager is built.
    return proxyProvideSocialLoginInteractor$app_release(module, authenticationApiRepositoryProvider.get(), socialFacebookRepositoryProvider.get(), commonSignInInteractorProvider.get(), signInTypeProvider.get());
  }

  public static UserSessionManager proxyProvideSocialLoginInteractor$app_release(
      SignInModule module, AccountService authenticationApiRepository,
      LoginStateManager socialFacebookRepository, SignInDecorator commonSignInInteractor,
      String signInType) {
    // Only the module's result is null-checked: a null return becomes a NullPointerException with
    // this message, while null inputs go to the module unchecked.
    return Preconditions.checkNotNull(module.provideSocialLoginInteractor$app_release(authenticationApiRepository, socialFacebookRepository, commonSignInInteractor, signInType), "Cannot return null from a non-@Nullable @Provides method");
  }
}
