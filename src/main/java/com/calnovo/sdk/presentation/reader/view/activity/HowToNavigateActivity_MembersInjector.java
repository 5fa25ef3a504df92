/*
 * Injects the presenter of HowToNavigateActivity. The injector keeps a Provider of
 * HowToNavigateContract.ViewActions. injectMembers fetches one presenter per call and writes it
 * into the activity's presenter field. The static injectPresenter performs the same assignment for
 * a presenter already obtained.
 */
package com.calnovo.sdk.presentation.reader.view.activity;

import com.calnovo.sdk.presentation.reader.view.HowToNavigateContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HowToNavigateActivity_MembersInjector
    implements MembersInjector<HowToNavigateActivity> {
  private final Provider<HowToNavigateContract.ViewActions> presenterProvider;

  public HowToNavigateActivity_MembersInjector(
      Provider<HowToNavigateContract.ViewActions> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HowToNavigateActivity> create(
      Provider<HowToNavigateContract.ViewActions> presenterProvider) {
    return new HowToNavigateActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HowToNavigateActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      HowToNavigateActivity instance,
      HowToNavigateContract.ViewActions presenter) {
    // Needs a non-private presenter field in HowToNavigateActivity, reachable from this package.
    instance.presenter = presenter;
  }
}
