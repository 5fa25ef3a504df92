/*
 * Fills the presenter field of a DalreVioFragment from a Provider, either through injectMembers or
 * through the static injectDalreVioPresenter when the value is already at hand.
 */
package app.dalrevio;

import app.storefront.dalrevio.presenter.DalreVioPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DalreVioMembersInjector implements MembersInjector<DalreVioFragment> {
  private final Provider<DalreVioPresenter> dalreVioPresenterProvider;

  public DalreVioMembersInjector(
      Provider<DalreVioPresenter> dalreVioPresenterProvider) {
    this.dalreVioPresenterProvider = dalreVioPresenterProvider;
  }

  public static MembersInjector<DalreVioFragment> create(
      Provider<DalreVioPresenter> dalreVioPresenterProvider) {
    return new DalreVioMembersInjector(dalreVioPresenterProvider);
  }

  @Override
  public void injectMembers(DalreVioFragment instance) {
    // Calls provider.get() again on each injection, so injecting the same fragment twice may store
    // a different presenter, depending on the provider.
    injectDalreVioPresenter(instance, dalreVioPresenterProvider.get());
  }

  public static void injectDalreVioPresenter(DalreVioFragment instance,
      DalreVioPresenter dalreVioPresenter) {
    // Writes the field directly, so the field has to be accessible from this package. Any earlier
    // value, including null, is overwritten.
    instance.dalreVioPresenter = dalreVioPresenter;
  }
}
