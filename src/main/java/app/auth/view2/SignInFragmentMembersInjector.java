/*
 * Dagger members injector that fills SignInFragment's presenter field with an AuthViewTypeOptions
 * taken from the stored provider and assigned by injectPresenter.
 */
package app.auth.view2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInFragmentMembersInjector implements MembersInjector<SignInFragment> {
  private final Provider<AuthViewTypeOptions> presenterProvider;
  
  public SignInFragmentMembersInjector(Provider<AuthViewTypeOptions> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }
  
  public static MembersInjector<SignInFragment> create(Provider<AuthViewTypeOptions> provider) {
    return new SignInFragmentMembersInjector(provider);
  }
  
  public static void injectPresenter(SignInFragment instance, AuthViewTypeOptions presenter) {
    instance.presenter = presenter;
  }
  
  public void injectMembers(SignInFragment instance) {
    // Provider.get() runs here, at injection time, so the binding must be resolvable whenever the
    // fragment is injected.
    injectPresenter(instance, presenterProvider.get());
  }
}
