/*
 * Dagger field injection for the progress button: injectMembers takes a sync-button presenter from
 * the provider and writes it into the button's presenter field.
 */
package com.calnovo.baseapplication.common.presentation.settings.view.sync_library_button;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProgressButtonMembersInjector implements MembersInjector<ProgressButton> {
  private final Provider<SyncButtonPresenter> presenterProvider;

  public ProgressButtonMembersInjector(Provider<SyncButtonPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProgressButton> create(
      Provider<SyncButtonPresenter> presenterProvider) {
    return new ProgressButtonMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProgressButton instance) {
    // A fresh get on each injection; the static injectPresenter lets other code set the field
    // without going through a provider.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ProgressButton instance,
      SyncButtonPresenter presenter) {
    instance.presenter = presenter;
  }
}
