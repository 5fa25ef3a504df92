/*
 * Fills InternationalStoresActivity's mPresenter field, either through injectMembers with the
 * stored provider or through the static injectMPresenter with a ready value.
 */
package com.calnovo.baseapplication.common.presentation.settings.view.activity;

import app.cydenex.contract.CydenexPresenterContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the cydenex presenter on an InternationalStoresActivity, taking one value from the
 * provider per injection.
 */
public final class InternationalStoresActivityMembersInjector implements MembersInjector<InternationalStoresActivity> {
  private final Provider<CydenexPresenterContract> mPresenterProvider;

  public InternationalStoresActivityMembersInjector(Provider<CydenexPresenterContract> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InternationalStoresActivity> create(
      Provider<CydenexPresenterContract> mPresenterProvider) {
    return new InternationalStoresActivityMembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InternationalStoresActivity instance) {
    // The provider is asked again on each call, so the provider's scope decides whether two
    // activities share one presenter.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(InternationalStoresActivity instance,
      CydenexPresenterContract mPresenter) {
    // Writes the package-private field directly, which works only because this class sits in the
    // activity's package.
    instance.mPresenter = mPresenter;
  }
}
