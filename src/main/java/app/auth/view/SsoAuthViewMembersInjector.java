/*
 * Dagger members injector whose name differs from the view it injects: it sets a
 * ZenithAuthPresenter into a ZenithAuthView, as do the two Sso button injectors for their buttons,
 * all using the same presenter type.
 */
package app.auth.view;

import javax.inject.Provider;

/**
 * Assigns the presenter field of ZenithAuthView directly; the field must keep this name and
 * visibility.
 */
public final class SsoAuthViewMembersInjector implements dagger.MembersInjector<ZenithAuthView> {
  private final Provider<ZenithAuthPresenter> presenterProvider;
  
  public SsoAuthViewMembersInjector(Provider<ZenithAuthPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }
  
  public static dagger.MembersInjector<ZenithAuthView> create(Provider<ZenithAuthPresenter> provider) {
    return new SsoAuthViewMembersInjector(provider);
  }
  
  public static void injectPresenter(ZenithAuthView instance, ZenithAuthPresenter presenter) {
    instance.presenter = presenter;
  }
  
  public void injectMembers(ZenithAuthView instance) {
    // Calls get() on each injection, so repeat injection of the same view overwrites the field
    // with the provider's next value.
    injectPresenter(instance, presenterProvider.get());
  }
}
