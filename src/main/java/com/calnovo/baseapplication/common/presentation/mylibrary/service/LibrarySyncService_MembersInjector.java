/*
 * Dagger members injector for LibrarySyncService. injectMembers takes a presenter from the
 * provider and writes it straight into the service's non-private presenter field.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.service;

import com.calnovo.baseapplication.common.presentation.mylibrary.view.LibrarySyncPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LibrarySyncService_MembersInjector implements MembersInjector<LibrarySyncService> {
  private final Provider<LibrarySyncPresenter> presenterProvider;

  public LibrarySyncService_MembersInjector(Provider<LibrarySyncPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LibrarySyncService> create(
      Provider<LibrarySyncPresenter> presenterProvider) {
    return new LibrarySyncService_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LibrarySyncService instance) {
    // Calls get() once per injection, so whether services share a presenter depends on the
    // provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LibrarySyncService instance, LibrarySyncPresenter presenter) {
    instance.presenter = presenter;
  }
}
