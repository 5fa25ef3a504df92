package app.auth.view;

import javax.inject.Provider;

/**
 * Assigns the presenter field of SsoSignUpButton directly, which must stay package-visible and
 * non-final.
 */
public final class SsoSignUpButtonMembersInjector implements dagger.MembersInjector<SsoSignUpButton> {
  private final Provider<SsoAuthPresenter> presenterProvider;
  
  public SsoSignUpButtonMembersInjector(Provider<SsoAuthPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }
  
  public static dagger.MembersInjector<SsoSignUpButton> create(Provider<SsoAuthPresenter> provider) {
    return new SsoSignUpButtonMembersInjector(provider);
  }
  
  public static void injectPresenter(SsoSignUpButton instance, SsoAuthPresenter presenter) {
    instance.presenter = presenter;
  }
  
  public void injectMembers(SsoSignUpButton instance) {
    // Pulls the presenter per call, so sharing with the other SSO views depends on the binding
    // scope.
    injectPresenter(instance, presenterProvider.get());
  }
}
