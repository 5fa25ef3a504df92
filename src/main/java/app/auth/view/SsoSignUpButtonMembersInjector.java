/*
 * Dagger members injector that puts a ZenithAuthPresenter from the stored provider into a
 * ZenithSignUpButton, mirroring the sign-in button injector with the same presenter type.
 */
package app.auth.view;

import javax.inject.Provider;

/**
 * Assigns the presenter field of ZenithSignUpButton directly, which must stay package-visible and
 * non-final.
 */
public final class SsoSignUpButtonMembersInjector implements dagger.MembersInjector<ZenithSignUpButton> {
  private final Provider<ZenithAuthPresenter> presenterProvider;
  
  public SsoSignUpButtonMembersInjector(Provider<ZenithAuthPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }
  
  public static dagger.MembersInjector<ZenithSignUpButton> create(Provider<ZenithAuthPresenter> provider) {
    return new SsoSignUpButtonMembersInjector(provider);
  }
  
  public static void injectPresenter(ZenithSignUpButton instance, ZenithAuthPresenter presenter) {
    instance.presenter = presenter;
  }
  
  public void injectMembers(ZenithSignUpButton instance) {
    // The provider is read only when a button is injected; building the injector through create
    // makes no lookup.
    injectPresenter(instance, presenterProvider.get());
  }
}
