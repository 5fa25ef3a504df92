/*
 * Dagger members injector that places a PartnerAuthPresenter from the stored provider into a
 * PartnerSignInButton's presenter field; PartnerSignUpButton is injected with the same presenter
 * type.
 */
package app.auth.view;

import javax.inject.Provider;

public final class PartnerSignInButtonMembersInjector implements dagger.MembersInjector<PartnerSignInButton> {
  private final Provider<PartnerAuthPresenter> presenterProvider;
  
  public PartnerSignInButtonMembersInjector(Provider<PartnerAuthPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }
  
  public static dagger.MembersInjector<PartnerSignInButton> create(Provider<PartnerAuthPresenter> provider) {
    return new PartnerSignInButtonMembersInjector(provider);
  }
  
  public static void injectPresenter(PartnerSignInButton instance, PartnerAuthPresenter presenter) {
    instance.presenter = presenter;
  }
  
  public void injectMembers(PartnerSignInButton instance) {
    // Each injection calls get() once; sharing between buttons depends only on the provider's
    // binding scope.
    injectPresenter(instance, presenterProvider.get());
  }
}
