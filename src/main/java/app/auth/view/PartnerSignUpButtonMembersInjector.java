/*
 * Dagger members injector that gives a PartnerSignUpButton a PartnerAuthPresenter, fetched from
 * the provider passed to create, through injectMembers and the static injectPresenter.
 */
package app.auth.view;

import javax.inject.Provider;

public final class PartnerSignUpButtonMembersInjector implements dagger.MembersInjector<PartnerSignUpButton> {
  private final Provider<PartnerAuthPresenter> presenterProvider;
  
  public PartnerSignUpButtonMembersInjector(Provider<PartnerAuthPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }
  
  public static dagger.MembersInjector<PartnerSignUpButton> create(Provider<PartnerAuthPresenter> provider) {
    return new PartnerSignUpButtonMembersInjector(provider);
  }
  
  public static void injectPresenter(PartnerSignUpButton instance, PartnerAuthPresenter presenter) {
    // Static entry point that assigns an already built presenter without a provider; no null check
    // is made on either argument.
    instance.presenter = presenter;
  }
  
  public void injectMembers(PartnerSignUpButton instance) {
    injectPresenter(instance, presenterProvider.get());
  }
}
