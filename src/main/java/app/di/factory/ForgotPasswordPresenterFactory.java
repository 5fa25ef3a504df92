/*
 * Supplies a ForgotPasswordContract by passing a ForgotPasswordContract2 and an EmailInteractor to
 * SignInModule. The EmailInteractor provider can be a ForgotPasswordInteractorFactory, because
 * that class implements Factory<EmailInteractor>. In that case one get() here also builds a fresh
 * interactor through the same module type. The call path runs get(), then provideInstance, then
 * the proxy with its null check.
 */
package app.di.factory;

import app.account.interactor.EmailInteractor;
import app.auth.view2.ForgotPasswordContract;
import app.auth.view2.ForgotPasswordContract2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ForgotPasswordPresenterFactory implements Factory<ForgotPasswordContract> {
  private final SignInModule module;

  /**
   * This field holds a ForgotPasswordContract2, which is an input to the module, while the
   * factory's output type is ForgotPasswordContract; keep the two apart when changing signatures.
   */
  private final Provider<ForgotPasswordContract2> forgotPasswordContractProvider;

  private final Provider<EmailInteractor> forgotPasswordInteractorProvider;

  public ForgotPasswordPresenterFactory(SignInModule module, Provider<ForgotPasswordContract2> forgotPasswordContractProvider, Provider<EmailInteractor> forgotPasswordInteractorProvider) {
    this.module = module;
    this.forgotPasswordContractProvider = forgotPasswordContractProvider;
    this.forgotPasswordInteractorProvider = forgotPasswordInteractorProvider;
  }

  /**
   * Each call reads both providers again and calls the module again; no result is kept.
   */
  @Override
  public ForgotPasswordContract get() {
    return provideInstance(module, forgotPasswordContractProvider, forgotPasswordInteractorProvider);
  }

  public static ForgotPasswordPresenterFactory create(SignInModule module, Provider<ForgotPasswordContract2> forgotPasswordContractProvider, Provider<EmailInteractor> forgotPasswordInteractorProvider) {
    return new ForgotPasswordPresenterFactory(module, forgotPasswordContractProvider, forgotPasswordInteractorProvider);
  }

  public static ForgotPasswordContract provideInstance(SignInModule module, Provider<ForgotPasswordContract2> forgotPasswordContractProvider, Provider<EmailInteractor> forgotPasswordInteractorProvider) {
    // The contract provider is read first, then the interactor provider; an exception in the first
    // skips the second.
    return proxyProvideForgotPasswordPresenter$app_release(module, forgotPasswordContractProvider.get(), forgotPasswordInteractorProvider.get());
  }

  public static ForgotPasswordContract proxyProvideForgotPasswordPresenter$app_release(SignInModule instance, ForgotPasswordContract2 forgotPasswordContract, EmailInteractor forgotPasswordInteractor) {
    // Throws a NullPointerException with this message if the module returns null; otherwise
    // returns its value as is.
    return Preconditions.checkNotNull(instance.provideForgotPasswordPresenter$app_release(forgotPasswordContract, forgotPasswordInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
