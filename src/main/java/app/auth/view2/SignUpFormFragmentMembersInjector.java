/*
 * Dagger members injector that assigns a SignUpPresenter from app.authentication.presenter to a
 * SignUpFormFragment's presenter field through injectMembers and the static injectPresenter.
 */
package app.auth.view2;

import app.authentication.presenter.SignUpPresenter;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpFormFragmentMembersInjector implements MembersInjector<SignUpFormFragment> {
  private final Provider<SignUpPresenter> presenterProvider;
  
  public SignUpFormFragmentMembersInjector(Provider<SignUpPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }
  
  public static MembersInjector<SignUpFormFragment> create(Provider<SignUpPresenter> provider) {
    return new SignUpFormFragmentMembersInjector(provider);
  }
  
  public static void injectPresenter(SignUpFormFragment instance, SignUpPresenter presenter) {
    instance.presenter = presenter;
  }
  
  public void injectMembers(SignUpFormFragment instance) {
    // One provider lookup per injection; whether fragments share a presenter depends only on how
    // that binding is scoped.
    injectPresenter(instance, presenterProvider.get());
  }
}
