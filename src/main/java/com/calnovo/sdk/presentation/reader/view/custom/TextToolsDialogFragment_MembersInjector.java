/*
 * A Dagger member injector that assigns a presenter from a provider to a TextToolsDialogFragment's
 * presenter field; create builds one around a provider, and injectPresenter also allows setting
 * the field directly.
 */
package com.calnovo.sdk.presentation.reader.view.custom;

import com.calnovo.sdk.presentation.reader.view.TextToolsContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TextToolsDialogFragment_MembersInjector
    implements MembersInjector<TextToolsDialogFragment> {
  private final Provider<TextToolsContract.ViewActions> presenterProvider;

  public TextToolsDialogFragment_MembersInjector(
      Provider<TextToolsContract.ViewActions> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TextToolsDialogFragment> create(
      Provider<TextToolsContract.ViewActions> presenterProvider) {
    return new TextToolsDialogFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TextToolsDialogFragment instance) {
    // A presenter is requested from the provider on every injection, so the provider's scoping
    // decides whether fragments share one.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(TextToolsDialogFragment instance,
      TextToolsContract.ViewActions presenter) {
    instance.presenter = presenter;
  }
}
