/*
 * Produces a SignUpPresenter from SignInModule, given a SignUpView, a SignUpSource, an
 * AuthTracker, an AuthConfiguration and a Navigator. get() forwards the five stored providers to
 * provideInstance, which resolves each once and passes the values to the proxy method. The proxy
 * calls the module and fails on a null presenter. Nothing is cached, so each get() resolves all
 * five providers and asks the module for a presenter again.
 */
package app.di.factory;

import app.account.interactor.AuthConfiguration;
import app.account.interactor.AuthTracker;
import app.account.interactor.SignUpSource;
import app.auth.view2.SignUpView;
import app.authentication.presenter.SignUpPresenter;
import app.navigation.Navigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideSignUpPresenterFactory implements Factory<SignUpPresenter> {
  private final SignInModule module;

  /**
   * Supplies the SignUpView that the module receives as its first argument when it builds the
   * presenter.
   */
  private final Provider<SignUpView> signUpContractProvider;

  private final Provider<SignUpSource> signUpInteractorProvider;

  private final Provider<AuthTracker> authenticationTrackingInteractorProvider;

  private final Provider<AuthConfiguration> authenticationConfigurationInteractorProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * The constructor only stores the providers; no provider is called until get().
   */
  public ProvideSignUpPresenterFactory(SignInModule module,
      Provider<SignUpView> signUpContractProvider, Provider<SignUpSource> signUpInteractorProvider,
      Provider<AuthTracker> authenticationTrackingInteractorProvider,
      Provider<AuthConfiguration> authenticationConfigurationInteractorProvider,
      Provider<Navigator> navigatorProvider) {
    this.module = module;
    this.signUpContractProvider = signUpContractProvider;
    this.signUpInteractorProvider = signUpInteractorProvider;
    this.authenticationTrackingInteractorProvider = authenticationTrackingInteractorProvider;
    this.authenticationConfigurationInteractorProvider = authenticationConfigurationInteractorProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public SignUpPresenter get() {
    return provideInstance(module, signUpContractProvider, signUpInteractorProvider, authenticationTrackingInteractorProvider, authenticationConfigurationInteractorProvider, navigatorProvider);
  }

  /**
   * Static alternative to the constructor that takes the same arguments in the same order.
   */
  public static ProvideSignUpPresenterFactory create(SignInModule module,
      Provider<SignUpView> signUpContractProvider, Provider<SignUpSource> signUpInteractorProvider,
      Provider<AuthTracker> authenticationTrackingInteractorProvider,
      Provider<AuthConfiguration> authenticationConfigurationInteractorProvider,
      Provider<Navigator> navigatorProvider) {
    return new ProvideSignUpPresenterFactory(module, signUpContractProvider, signUpInteractorProvider, authenticationTrackingInteractorProvider, authenticationConfigurationInteractorProvider, navigatorProvider);
  }

  public static SignUpPresenter provideInstance(SignInModule module,
      Provider<SignUpView> signUpContractProvider, Provider<SignUpSource> signUpInteractorProvider,
      Provider<AuthTracker> authenticationTrackingInteractorProvider,
      Provider<AuthConfiguration> authenticationConfigurationInteractorProvider,
      Provider<Navigator> navigatorProvider) {
    // Providers are resolved in argument order, the view first and the navigator last. A failure
    // in any of them leaves the module method uncalled.
    return proxyProvideSignUpPresenter$app_release(module, signUpContractProvider.get(), signUpInteractorProvider.get(), authenticationTrackingInteractorProvider.get(), authenticationConfigurationInteractorProvider.get(), navigatorProvider.get());
  }

  /**
   * Parameter order mirrors provideSignUpPresenter in SignInModule. The five parameter types all
   * differ, so a misordered call does not compile.
   */
  public static SignUpPresenter proxyProvideSignUpPresenter$app_release(SignInModule instance,
      SignUpView signUpContract, SignUpSource signUpInteractor,
      AuthTracker authenticationTrackingInteractor,
      AuthConfiguration authenticationConfigurationInteractor, Navigator navigator) {
    // A null presenter from the module throws a NullPointerException with this message here.
    return Preconditions.checkNotNull(
        instance.provideSignUpPresenter$app_release(signUpContract, signUpInteractor, authenticationTrackingInteractor, authenticationConfigurationInteractor, navigator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
