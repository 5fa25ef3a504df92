/*
 * Dagger members injector that gives an Auth0SignUpLabelView the same presenter type as
 * Auth0AuthView, an Auth0SignInPresenter, pulled from the provider passed to create or the
 * constructor.
 */
package app.auth.view;

import javax.inject.Provider;

public final class Auth0SignUpLabelViewMembersInjector implements dagger.MembersInjector<Auth0SignUpLabelView> {
  private final Provider<Auth0SignInPresenter> presenterProvider;
  
  public Auth0SignUpLabelViewMembersInjector(Provider<Auth0SignInPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }
  
  public static dagger.MembersInjector<Auth0SignUpLabelView> create(Provider<Auth0SignInPresenter> provider) {
    return new Auth0SignUpLabelViewMembersInjector(provider);
  }
  
  public static void injectPresenter(Auth0SignUpLabelView instance, Auth0SignInPresenter presenter) {
    // Static, so a caller can assign a presenter directly without a provider; it writes the field
    // as is, with no null check.
    instance.presenter = presenter;
  }
  
  public void injectMembers(Auth0SignUpLabelView instance) {
    injectPresenter(instance, presenterProvider.get());
  }
}
