/*
 * Supplies a TocLayout with its table-of-contents presenter by writing the package-visible
 * presenter field directly. The provider is stored at construction, and each injectMembers call
 * asks it for a value. Whether the layout receives a shared or a new presenter therefore depends
 * on that provider.
 */
package com.calnovo.sdk.presentation.reader.view.custom.toc;

import com.calnovo.sdk.presentation.reader.view.TocContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TocLayout_MembersInjector implements MembersInjector<TocLayout> {
  private final Provider<TocContract.ViewActions> presenterProvider;

  public TocLayout_MembersInjector(Provider<TocContract.ViewActions> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TocLayout> create(Provider<TocContract.ViewActions> presenterProvider) {
    return new TocLayout_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TocLayout instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so a caller that already holds a presenter can assign it without going through a
   * provider.
   */
  public static void injectPresenter(TocLayout instance, TocContract.ViewActions presenter) {
    instance.presenter = presenter;
  }
}
