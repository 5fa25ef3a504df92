/*
 * Dagger members injector that gives a SignInFormFragment a SignInPresenter2 from
 * app.authentication.presenter, read from the stored provider on each injectMembers call.
 */
package app.auth.view2;

import app.authentication.presenter.SignInPresenter2;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInFormFragmentMembersInjector implements MembersInjector<SignInFormFragment> {
  private final Provider<SignInPresenter2> presenterProvider;
  
  public SignInFormFragmentMembersInjector(Provider<SignInPresenter2> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }
  
  public static MembersInjector<SignInFormFragment> create(Provider<SignInPresenter2> provider) {
    return new SignInFormFragmentMembersInjector(provider);
  }
  
  public static void injectPresenter(SignInFormFragment instance, SignInPresenter2 presenter) {
    // Static, so a presenter can be assigned without a provider; the fragment field must stay
    // accessible from this package for this write.
    instance.presenter = presenter;
  }
  
  public void injectMembers(SignInFormFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }
}
