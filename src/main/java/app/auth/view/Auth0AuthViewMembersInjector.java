/*
 * Dagger members injector that sets the presenter field of an Auth0AuthView to an
 * Auth0SignInPresenter; create wraps the provider, and injectMembers pulls one presenter from it
 * and passes it to injectPresenter.
 */
package app.auth.view;

import javax.inject.Provider;

public final class Auth0AuthViewMembersInjector implements dagger.MembersInjector<Auth0AuthView> {
  private final Provider<Auth0SignInPresenter> presenterProvider;
  
  public Auth0AuthViewMembersInjector(Provider<Auth0SignInPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }
  
  public static dagger.MembersInjector<Auth0AuthView> create(Provider<Auth0SignInPresenter> provider) {
    return new Auth0AuthViewMembersInjector(provider);
  }
  
  public static void injectPresenter(Auth0AuthView instance, Auth0SignInPresenter presenter) {
    instance.presenter = presenter;
  }
  
  public void injectMembers(Auth0AuthView instance) {
    // get() runs on every injection, so whether views share one presenter depends on how the
    // provider's binding is scoped.
    injectPresenter(instance, presenterProvider.get());
  }
}
