/*
 * Injects the HTML reader activity's presenter: injectMembers takes one value from the provider
 * and passes it to the static injectPresenter, which writes the activity's field.
 */
package com.calnovo.sdk.presentation.reader.view.activity;

import com.calnovo.sdk.presentation.reader.view.HtmlReaderContract;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HtmlReaderActivity_MembersInjector implements MembersInjector<HtmlReaderActivity> {
  private final Provider<HtmlReaderContract.ViewActions> presenterProvider;

  public HtmlReaderActivity_MembersInjector(Provider<HtmlReaderContract.ViewActions> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HtmlReaderActivity> create(Provider<HtmlReaderContract.ViewActions> presenterProvider) {
    return new HtmlReaderActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HtmlReaderActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(HtmlReaderActivity instance, HtmlReaderContract.ViewActions presenter) {
    // Writes the field directly, so the field must remain visible to this package.
    instance.presenter = presenter;
  }
}
