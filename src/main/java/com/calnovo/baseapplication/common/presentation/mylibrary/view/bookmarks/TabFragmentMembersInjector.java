/*
 * Sets the presenter field of a BookmarksFragment from a Provider of BookmarksPresenter, so the
 * fragment gets its presenter from the dependency graph.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.calnovo.baseapplication.common.presentation.mylibrary.view.BookmarksPresenter;

public final class TabFragmentMembersInjector implements MembersInjector<BookmarksFragment> {
  private final Provider<BookmarksPresenter> presenterProvider;

  public TabFragmentMembersInjector(Provider<BookmarksPresenter> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BookmarksFragment> create(Provider<BookmarksPresenter> presenterProvider) {  
      return new TabFragmentMembersInjector(presenterProvider);
  }

  
  /**
   * Assigns the field directly, so it must stay visible from this package.
   */
  public static void injectPresenter(BookmarksFragment instance,
      BookmarksPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(BookmarksFragment instance) {
    // Queries the provider each time a fragment is injected.
    injectPresenter(instance, presenterProvider.get());
  }
}
