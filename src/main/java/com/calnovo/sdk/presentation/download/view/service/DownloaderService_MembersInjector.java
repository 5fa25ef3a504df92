/*
 * Fills the two injected fields of a DownloaderService through Dagger's MembersInjector: create
 * stores one provider per field, and injectMembers pulls a value from each provider and hands it
 * to the matching static setter. The static setters write straight into the service's fields, so
 * those fields must be reachable from this package.
 */
package com.calnovo.sdk.presentation.download.view.service;

import com.calnovo.sdk.data.connectivity.NetworkChangeReceiver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloaderService_MembersInjector implements MembersInjector<DownloaderService> {
  private final Provider<DownloaderServiceContract.UserActionsListener> presenterProvider;
  private final Provider<NetworkChangeReceiver> networkChangeReceiverProvider;

  public DownloaderService_MembersInjector(
      Provider<DownloaderServiceContract.UserActionsListener> presenterProvider,
      Provider<NetworkChangeReceiver> networkChangeReceiverProvider) {
    this.presenterProvider = presenterProvider;
    this.networkChangeReceiverProvider = networkChangeReceiverProvider;
  }

  public static MembersInjector<DownloaderService> create(
      Provider<DownloaderServiceContract.UserActionsListener> presenterProvider,
      Provider<NetworkChangeReceiver> networkChangeReceiverProvider) {
    return new DownloaderService_MembersInjector(presenterProvider, networkChangeReceiverProvider);
  }

  /**
   * The presenter is assigned before the network change receiver, and each call asks both
   * providers again, so whether the same instances come back depends on how those providers are
   * scoped.
   */
  @Override
  public void injectMembers(DownloaderService instance) {
    injectPresenter(instance, presenterProvider.get());
    injectNetworkChangeReceiver(instance, networkChangeReceiverProvider.get());
  }

  public static void injectPresenter(DownloaderService instance,
      DownloaderServiceContract.UserActionsListener presenter) {
    instance.presenter = presenter;
  }

  public static void injectNetworkChangeReceiver(DownloaderService instance,
      NetworkChangeReceiver networkChangeReceiver) {
    instance.networkChangeReceiver = networkChangeReceiver;
  }
}
