package app.auth.view;

import javax.inject.Provider;

/**
 * Assigns the presenter field of SsoSignInButton directly, which therefore must stay
 * package-visible and non-final.
 */
public final class SsoSignInButtonMembersInjector implements dagger.MembersInjector<SsoSignInButton> {
  private final Provider<SsoAuthPresenter> presenterProvider;
  
  public SsoSignInButtonMembersInjector(Provider<SsoAuthPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }
  
  public static dagger.MembersInjector<SsoSignInButton> create(Provider<SsoAuthPresenter> provider) {
    return new SsoSignInButtonMembersInjector(provider);
  }
  
  public static void injectPresenter(SsoSignInButton instance, SsoAuthPresenter presenter) {
    instance.presenter = presenter;
  }
  
  public void injectMembers(SsoSignInButton instance) {
    // Until this runs, the button's presenter field is still null.
    injectPresenter(instance, presenterProvider.get());
  }
}
