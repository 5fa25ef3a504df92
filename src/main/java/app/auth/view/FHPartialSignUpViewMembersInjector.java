/*
 * Dagger members injector that fills the presenter field of an FHPartialSignUpView with an
 * FHPartialSignInPresenter; injectMembers asks the stored provider for one value and delegates the
 * assignment to injectPresenter.
 */
package app.auth.view;

import javax.inject.Provider;

public final class FHPartialSignUpViewMembersInjector implements dagger.MembersInjector<FHPartialSignUpView> {
  private final Provider<FHPartialSignInPresenter> presenterProvider;
  
  public FHPartialSignUpViewMembersInjector(Provider<FHPartialSignInPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }
  
  public static dagger.MembersInjector<FHPartialSignUpView> create(Provider<FHPartialSignInPresenter> provider) {
    return new FHPartialSignUpViewMembersInjector(provider);
  }
  
  public static void injectPresenter(FHPartialSignUpView instance, FHPartialSignInPresenter presenter) {
    instance.presenter = presenter;
  }
  
  public void injectMembers(FHPartialSignUpView instance) {
    // One provider lookup per call, so injecting the same view twice replaces its presenter with
    // whatever the provider returns next.
    injectPresenter(instance, presenterProvider.get());
  }
}
