/*
 * Dagger members injector that sets ForgotPasswordFragment's forgotPasswordPresenterImpl field to
 * a ForgotPasswordContract from the stored provider; the fragment's initializeInjector ends in an
 * inject call on the component it builds.
 */
package app.auth.view2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordFragmentMembersInjector implements MembersInjector<ForgotPasswordFragment> {
  private final Provider<ForgotPasswordContract> forgotPasswordPresenterImplProvider;
  
  public ForgotPasswordFragmentMembersInjector(Provider<ForgotPasswordContract> forgotPasswordPresenterImplProvider) {
    this.forgotPasswordPresenterImplProvider = forgotPasswordPresenterImplProvider;
  }
  
  public static MembersInjector<ForgotPasswordFragment> create(Provider<ForgotPasswordContract> provider) {
    return new ForgotPasswordFragmentMembersInjector(provider);
  }
  
  public static void injectForgotPasswordPresenterImpl(ForgotPasswordFragment instance, ForgotPasswordContract forgotPasswordPresenterImpl) {
    // Assigns by field name, so renaming forgotPasswordPresenterImpl or making it private or final
    // stops this line compiling.
    instance.forgotPasswordPresenterImpl = forgotPasswordPresenterImpl;
  }
  
  public void injectMembers(ForgotPasswordFragment instance) {
    // The provider is read on each call, so every fragment instance gets whatever its binding
    // yields at that moment.
    injectForgotPasswordPresenterImpl(instance, forgotPasswordPresenterImplProvider.get());
  }
}
