/*
 * Supplies a StoryAdViewFragment with its presenter by writing the package-visible mPresenter
 * field. Each injectMembers call takes a value from the provider given at construction. The static
 * injectMPresenter lets a caller assign a presenter it already holds, without going through the
 * provider.
 */
package com.calnovo.sdk.presentation.reader.view.fragment;

import com.calnovo.sdk.presentation.reader.view.StoryAdViewContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoryAdViewFragment_MembersInjector implements MembersInjector<StoryAdViewFragment> {
  private final Provider<StoryAdViewContract.ViewActions> mPresenterProvider;

  public StoryAdViewFragment_MembersInjector(Provider<StoryAdViewContract.ViewActions> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StoryAdViewFragment> create(Provider<StoryAdViewContract.ViewActions> mPresenterProvider) {
    return new StoryAdViewFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StoryAdViewFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(StoryAdViewFragment instance,
      StoryAdViewContract.ViewActions mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
