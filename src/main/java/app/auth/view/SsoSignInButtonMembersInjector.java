/*
 * Dagger members injector that gives a ZenithSignInButton a ZenithAuthPresenter; create stores the
 * provider, and injectMembers reads it once and passes the result to injectPresenter.
 */
package app.auth.view;

import javax.inject.Provider;

/**
 * Assigns the presenter field of ZenithSignInButton directly, which therefore must stay
 * package-visible and non-final.
 */
public final class SsoSignInButtonMembersInjector implements dagger.MembersInjector<ZenithSignInButton> {
  private final Provider<ZenithAuthPresenter> presenterProvider;
  
  public SsoSignInButtonMembersInjector(Provider<ZenithAuthPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }
  
  public static dagger.MembersInjector<ZenithSignInButton> create(Provider<ZenithAuthPresenter> provider) {
    return new SsoSignInButtonMembersInjector(provider);
  }
  
  public static void injectPresenter(ZenithSignInButton instance, ZenithAuthPresenter presenter) {
    instance.presenter = presenter;
  }
  
  public void injectMembers(ZenithSignInButton instance) {
    // Whether this button and the ZenithAuthView hold the same presenter object depends on how the
    // provider's binding is scoped, since each injection calls get().
    injectPresenter(instance, presenterProvider.get());
  }
}
