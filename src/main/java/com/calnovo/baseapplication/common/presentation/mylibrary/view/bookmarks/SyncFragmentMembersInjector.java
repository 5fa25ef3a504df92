/*
 * Fills two fields of a MyLibraryFragment, its LibraryPresenter and its RevokedIssueNotifier, each
 * from its own Provider. The static inject methods assign one field each, and injectMembers calls
 * them in a fixed order.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks;

import javax.inject.Provider;

import dagger.MembersInjector;

import app.purchase.RevokedIssueNotifier;

import com.calnovo.baseapplication.common.presentation.mylibrary.view.LibraryPresenter;

public final class SyncFragmentMembersInjector implements MembersInjector<MyLibraryFragment> {
  private final Provider<LibraryPresenter> presenterProvider;

  /**
   * Supplies the RevokedIssueNotifier that ends up in the fragment's pushNotificationManager
   * field.
   */
  private final Provider<RevokedIssueNotifier> pushNotificationManagerProvider;

  public SyncFragmentMembersInjector(Provider<LibraryPresenter> presenterProvider, Provider<RevokedIssueNotifier> pushNotificationManagerProvider) {  
    this.presenterProvider = presenterProvider;
    this.pushNotificationManagerProvider = pushNotificationManagerProvider;
  }

  /**
   * Stores both providers without calling them, so nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<MyLibraryFragment> create(Provider<LibraryPresenter> presenterProvider, Provider<RevokedIssueNotifier> pushNotificationManagerProvider) {  
      return new SyncFragmentMembersInjector(presenterProvider, pushNotificationManagerProvider);
  }

  public static void injectPresenter(MyLibraryFragment instance, LibraryPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Writes the field directly, so it must be visible from this package.
   */
  public static void injectPushNotificationManager(MyLibraryFragment instance, RevokedIssueNotifier pushNotificationManager) {
    instance.pushNotificationManager = pushNotificationManager;
  }

  @Override
  public void injectMembers(MyLibraryFragment instance) {
    // The presenter is assigned before the notifier; each provider is queried once per injection.
    injectPresenter(instance, presenterProvider.get());
    injectPushNotificationManager(instance, pushNotificationManagerProvider.get());
  }
}
