/*
 * Fills two fields of SyncLibraryActivity, the presenter and a LibrarySyncController stored as
 * syncLibraryServiceRepository, each from its own provider. injectMembers takes one value from
 * each provider per call, and either field can also be set alone through its static method.
 */
package com.calnovo.baseapplication.common.presentation.settings.view.activity;

import app.library.sync.LibrarySyncController;
import app.cydenex.contract.SyncLibraryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyncLibraryActivityMembersInjector implements MembersInjector<SyncLibraryActivity> {
  private final Provider<SyncLibraryPresenter> presenterProvider;

  private final Provider<LibrarySyncController> syncLibraryServiceRepositoryProvider;

  public SyncLibraryActivityMembersInjector(Provider<SyncLibraryPresenter> presenterProvider,
      Provider<LibrarySyncController> syncLibraryServiceRepositoryProvider) {
    this.presenterProvider = presenterProvider;
    this.syncLibraryServiceRepositoryProvider = syncLibraryServiceRepositoryProvider;
  }

  public static MembersInjector<SyncLibraryActivity> create(
      Provider<SyncLibraryPresenter> presenterProvider,
      Provider<LibrarySyncController> syncLibraryServiceRepositoryProvider) {
    return new SyncLibraryActivityMembersInjector(presenterProvider, syncLibraryServiceRepositoryProvider);
  }

  @Override
  public void injectMembers(SyncLibraryActivity instance) {
    // The presenter is set before the sync controller; each provider is asked once per injection,
    // so their scopes decide sharing.
    injectPresenter(instance, presenterProvider.get());
    injectSyncLibraryServiceRepository(instance, syncLibraryServiceRepositoryProvider.get());
  }

  public static void injectPresenter(SyncLibraryActivity instance, SyncLibraryPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSyncLibraryServiceRepository(SyncLibraryActivity instance,
      LibrarySyncController syncLibraryServiceRepository) {
    // Both static setters write package-private fields directly, so this class must stay in the
    // activity's package.
    instance.syncLibraryServiceRepository = syncLibraryServiceRepository;
  }
}
