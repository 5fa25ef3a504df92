/*
 * Sets the presenter field of a MyLibraryIssuesFragment from a Provider, so the fragment receives
 * its MyLibraryListView from the dependency graph.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ListingFragmentMembersInjector implements MembersInjector<MyLibraryIssuesFragment> {
  private final Provider<MyLibraryListView> presenterProvider;

  public ListingFragmentMembersInjector(Provider<MyLibraryListView> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  /**
   * Returns a new injector on each call; the provider is queried only when injectMembers runs.
   */
  public static MembersInjector<MyLibraryIssuesFragment> create(Provider<MyLibraryListView> presenterProvider) {  
      return new ListingFragmentMembersInjector(presenterProvider);
  }

  public static void injectPresenter(MyLibraryIssuesFragment instance,
      MyLibraryListView presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(MyLibraryIssuesFragment instance) {
    // Calls get() on every injection, so whether each fragment shares one presenter depends on the
    // provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }
}
