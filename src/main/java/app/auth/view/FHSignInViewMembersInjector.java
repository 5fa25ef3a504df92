/*
 * Dagger members injector that assigns an FHSignInPresenter, obtained from the stored provider, to
 * the presenter field of an FHSignInView when injectMembers is called.
 */
package app.auth.view;

import javax.inject.Provider;

public final class FHSignInViewMembersInjector implements dagger.MembersInjector<FHSignInView> {
  private final Provider<FHSignInPresenter> presenterProvider;
  
  public FHSignInViewMembersInjector(Provider<FHSignInPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }
  
  public static dagger.MembersInjector<FHSignInView> create(Provider<FHSignInPresenter> provider) {
    return new FHSignInViewMembersInjector(provider);
  }
  
  public static void injectPresenter(FHSignInView instance, FHSignInPresenter presenter) {
    // Writes the view's field directly, so the view must expose a field named presenter of a
    // compatible type.
    instance.presenter = presenter;
  }
  
  public void injectMembers(FHSignInView instance) {
    injectPresenter(instance, presenterProvider.get());
  }
}
