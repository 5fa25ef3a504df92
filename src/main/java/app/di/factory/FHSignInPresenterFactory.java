/*
 * Yields a SignInView by passing a SignInContract from its provider to FhSignInModule, and fails
 * with a NullPointerException if the module returns null; no instance is cached between get()
 * calls.
 */
package app.di.factory;

import app.account.interactor.SignInContract;
import app.auth.view2.SignInView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FHSignInPresenterFactory implements Factory<SignInView> {
  private final FhSignInModule module;

  /**
   * Resolved once per get() call and never at construction, so the interactor is not requested
   * until a view is requested.
   */
  private final Provider<SignInContract> fhSignInInteractorProvider;

  public FHSignInPresenterFactory(FhSignInModule module,
      Provider<SignInContract> fhSignInInteractorProvider) {
    this.module = module;
    this.fhSignInInteractorProvider = fhSignInInteractorProvider;
  }

  @Override
  public SignInView get() {
    return provideInstance(module, fhSignInInteractorProvider);
  }

  public static FHSignInPresenterFactory create(FhSignInModule module,
      Provider<SignInContract> fhSignInInteractorProvider) {
    return new FHSignInPresenterFactory(module, fhSignInInteractorProvider);
  }

  public static SignInView provideInstance(FhSignInModule module,
      Provider<SignInContract> fhSignInInteractorProvider) {
    return proxyProvideFHSignInPresenter(module, fhSignInInteractorProvider.get());
  }

  public static SignInView proxyProvideFHSignInPresenter(FhSignInModule instance,
      SignInContract fhSignInInteractor) {
    // The checkNotNull message is the only failure path added here; any exception thrown by the
    // module propagates unchanged.
    return Preconditions.checkNotNull(instance.provideFHSignInPresenter(fhSignInInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
