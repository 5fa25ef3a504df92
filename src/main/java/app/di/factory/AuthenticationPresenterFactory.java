/*
 * Builds an AuthenticationPresenter for a Dagger graph by taking an AuthenticationFlowView, a
 * SignInInteractor2 and an AuthTracker from their providers and handing them to
 * AuthenticationModule. get() passes the stored module and providers to provideInstance.
 * provideInstance resolves each provider and calls the proxy, which calls the module and rejects a
 * null result. The static methods let a caller build a presenter without holding a factory
 * instance. The SignInInteractor2 and AuthTracker inputs have the types that
 * SignInInteractorFactory and TrackingInteractorFactory return.
 */
package app.di.factory;

import app.account.interactor.AuthTracker;
import app.account.interactor.SignInInteractor2;
import com.calnovo.baseapplication.common.presentation.authentication.view.activity.AuthenticationFlowView;
import com.calnovo.baseapplication.common.presentation.authentication.view.activity.AuthenticationPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticationPresenterFactory implements Factory<AuthenticationPresenter> {
  private final AuthenticationModule module;

  /**
   * Supplies the AuthenticationFlowView that becomes the first argument of the module method.
   */
  private final Provider<AuthenticationFlowView> fenravoAuthenticationContractProvider;

  private final Provider<SignInInteractor2> signInInteractorProvider;

  private final Provider<AuthTracker> authenticationTrackingInteractorProvider;

  public AuthenticationPresenterFactory(AuthenticationModule module,
      Provider<AuthenticationFlowView> fenravoAuthenticationContractProvider,
      Provider<SignInInteractor2> signInInteractorProvider,
      Provider<AuthTracker> authenticationTrackingInteractorProvider) {
    this.module = module;
    this.fenravoAuthenticationContractProvider = fenravoAuthenticationContractProvider;
    this.signInInteractorProvider = signInInteractorProvider;
    this.authenticationTrackingInteractorProvider = authenticationTrackingInteractorProvider;
  }

  public static AuthenticationPresenterFactory create(AuthenticationModule module,
      Provider<AuthenticationFlowView> fenravoAuthenticationContractProvider,
      Provider<SignInInteractor2> signInInteractorProvider,
      Provider<AuthTracker> authenticationTrackingInteractorProvider) {
    return new AuthenticationPresenterFactory(module, fenravoAuthenticationContractProvider, signInInteractorProvider, authenticationTrackingInteractorProvider);
  }

  public static AuthenticationPresenter provideInstance(AuthenticationModule module,
      Provider<AuthenticationFlowView> fenravoAuthenticationContractProvider,
      Provider<SignInInteractor2> signInInteractorProvider,
      Provider<AuthTracker> authenticationTrackingInteractorProvider) {
    // The three providers are resolved left to right on every call, so any work their get() calls
    // do happens in that order before the module runs.
    return proxyProvideAuthenticationPresenter$app_release(module, fenravoAuthenticationContractProvider.get(), signInInteractorProvider.get(), authenticationTrackingInteractorProvider.get());
  }

  public static AuthenticationPresenter proxyProvideAuthenticationPresenter$app_release(
      AuthenticationModule instance, AuthenticationFlowView fenravoAuthenticationContract,
      SignInInteractor2 signInInteractor, AuthTracker authenticationTrackingInteractor) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so a missing presenter fails at injection time instead of later in use.
    return Preconditions.checkNotNull(instance.provideAuthenticationPresenter$app_release(fenravoAuthenticationContract, signInInteractor, authenticationTrackingInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AuthenticationPresenter get() {
    return provideInstance(module, fenravoAuthenticationContractProvider, signInInteractorProvider, authenticationTrackingInteractorProvider);
  }
}
