/*
 * Dagger members injector for StorefrontFragment. Each injectMembers call takes a presenter from
 * the provider and assigns it to the fragment's package-visible presenter field, which this
 * same-package class can set directly.
 */
package com.calnovo.baseapplication.common.presentation.storefront.view.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.storefront.view.StorefrontActions;

public final class StorefrontFragment_MembersInjector implements MembersInjector<StorefrontFragment> {

  private final Provider<StorefrontActions> presenterProvider;

  public StorefrontFragment_MembersInjector(Provider<StorefrontActions> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StorefrontFragment> create(Provider<StorefrontActions> presenterProvider) {
    return new StorefrontFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StorefrontFragment instance) {
    // The provider is asked again on every call, so its scope decides whether instances are
    // shared.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(StorefrontFragment instance, StorefrontActions presenter) {
    instance.presenter = presenter;
  }
}
