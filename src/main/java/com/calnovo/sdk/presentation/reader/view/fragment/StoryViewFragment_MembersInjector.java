/*
 * Writes StoryViewFragment's presenter field from a Provider. injectMembers asks the provider for
 * a presenter on each call and passes it to injectPresenter, which assigns the package-visible
 * field directly, so that field must stay non-private.
 */
package com.calnovo.sdk.presentation.reader.view.fragment;

import com.calnovo.sdk.presentation.reader.StoryViewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoryViewFragment_MembersInjector implements MembersInjector<StoryViewFragment> {
  private final Provider<StoryViewPresenter> presenterProvider;

  public StoryViewFragment_MembersInjector(Provider<StoryViewPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StoryViewFragment> create(Provider<StoryViewPresenter> presenterProvider) {
    return new StoryViewFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StoryViewFragment instance) {
    // Whether repeated injections share one presenter depends on the provider's scope, because get
    // is called every time.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
          StoryViewFragment instance, StoryViewPresenter presenter) {
    instance.presenter = presenter;
  }
}
