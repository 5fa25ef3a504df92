/*
 * Dagger members injector for FacebookAuthView: create stores a provider of
 * FacebookSignInPresenter, and injectMembers fetches one presenter and assigns it through the
 * static injectPresenter.
 */
package app.auth.view;

import javax.inject.Provider;

public final class FacebookAuthViewMembersInjector implements dagger.MembersInjector<FacebookAuthView> {
  private final Provider<FacebookSignInPresenter> presenterProvider;
  
  public FacebookAuthViewMembersInjector(Provider<FacebookSignInPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }
  
  public static dagger.MembersInjector<FacebookAuthView> create(Provider<FacebookSignInPresenter> provider) {
    return new FacebookAuthViewMembersInjector(provider);
  }
  
  public static void injectPresenter(FacebookAuthView instance, FacebookSignInPresenter presenter) {
    instance.presenter = presenter;
  }
  
  public void injectMembers(FacebookAuthView instance) {
    // The provider is queried at injection time, not at construction, so its binding must be
    // resolvable whenever a view is injected.
    injectPresenter(instance, presenterProvider.get());
  }
}
