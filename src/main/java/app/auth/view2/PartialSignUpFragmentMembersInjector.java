/*
 * Dagger members injector that fills a PartialSignUpFragment's presenter field with a
 * PartialSignUpPresenter; create keeps the provider, and injectMembers fetches one value and
 * passes it to injectPresenter.
 */
package app.auth.view2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PartialSignUpFragmentMembersInjector implements MembersInjector<PartialSignUpFragment> {
  private final Provider<PartialSignUpPresenter> presenterProvider;
  
  public PartialSignUpFragmentMembersInjector(Provider<PartialSignUpPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }
  
  public static MembersInjector<PartialSignUpFragment> create(Provider<PartialSignUpPresenter> provider) {
    return new PartialSignUpFragmentMembersInjector(provider);
  }
  
  public static void injectPresenter(PartialSignUpFragment instance, PartialSignUpPresenter presenter) {
    instance.presenter = presenter;
  }
  
  public void injectMembers(PartialSignUpFragment instance) {
    // Each injection calls get() once, so sharing one presenter across fragments depends on the
    // binding's scope.
    injectPresenter(instance, presenterProvider.get());
  }
}
