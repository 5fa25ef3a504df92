package app.auth.view;

import javax.inject.Provider;

/**
 * Assigns the presenter field of SsoAuthView directly; the field must keep this name and
 * visibility.
 */
public final class SsoAuthViewMembersInjector implements dagger.MembersInjector<SsoAuthView> {
  private final Provider<SsoAuthPresenter> presenterProvider;
  
  public SsoAuthViewMembersInjector(Provider<SsoAuthPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }
  
  public static dagger.MembersInjector<SsoAuthView> create(Provider<SsoAuthPresenter> provider) {
    return new SsoAuthViewMembersInjector(provider);
  }
  
  public static void injectPresenter(SsoAuthView instance, SsoAuthPresenter presenter) {
    instance.presenter = presenter;
  }
  
  public void injectMembers(SsoAuthView instance) {
    // The view's presenter stays null until this injection has been performed.
    injectPresenter(instance, presenterProvider.get());
  }
}
