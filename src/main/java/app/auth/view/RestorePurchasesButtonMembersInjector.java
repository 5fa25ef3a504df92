/*
 * Dagger members injector that fills a RestorePurchasesButton's presenter field with a
 * RestorePurchasesPresenter; the stored provider is read once per injectMembers call and the value
 * passed to injectPresenter.
 */
package app.auth.view;

import javax.inject.Provider;

public final class RestorePurchasesButtonMembersInjector implements dagger.MembersInjector<RestorePurchasesButton> {
  private final Provider<RestorePurchasesPresenter> presenterProvider;
  
  public RestorePurchasesButtonMembersInjector(Provider<RestorePurchasesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }
  
  public static dagger.MembersInjector<RestorePurchasesButton> create(Provider<RestorePurchasesPresenter> provider) {
    return new RestorePurchasesButtonMembersInjector(provider);
  }
  
  public static void injectPresenter(RestorePurchasesButton instance, RestorePurchasesPresenter presenter) {
    instance.presenter = presenter;
  }
  
  public void injectMembers(RestorePurchasesButton instance) {
    // Because the lookup happens here, a failure inside the provider surfaces when the button is
    // injected rather than when this injector is built.
    injectPresenter(instance, presenterProvider.get());
  }
}
