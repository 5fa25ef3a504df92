/*
 * Dagger members injector that sets SignInFormFragment2's presenter field, which is typed
 * SignInView, from the stored provider when injectMembers is called.
 */
package app.auth.view2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInFormFragment2MembersInjector implements MembersInjector<SignInFormFragment2> {
  private final Provider<SignInView> presenterProvider;
  
  public SignInFormFragment2MembersInjector(Provider<SignInView> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }
  
  public static MembersInjector<SignInFormFragment2> create(Provider<SignInView> provider) {
    return new SignInFormFragment2MembersInjector(provider);
  }
  
  public static void injectPresenter(SignInFormFragment2 instance, SignInView presenter) {
    instance.presenter = presenter;
  }
  
  public void injectMembers(SignInFormFragment2 instance) {
    // The lookup happens per injection, so injecting the fragment again overwrites its presenter
    // with the provider's next value.
    injectPresenter(instance, presenterProvider.get());
  }
}
