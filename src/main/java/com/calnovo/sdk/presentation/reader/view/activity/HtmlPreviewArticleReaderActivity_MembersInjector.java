/*
 * Sets the HTML preview reader activity's presenter field from a provider, acting as a Dagger
 * members injector; injectMembers fetches a presenter and hands it to the static setter, which
 * other Dagger code can also call on its own.
 */
package com.calnovo.sdk.presentation.reader.view.activity;

import com.calnovo.sdk.presentation.reader.view.HtmlPreviewArticleContract;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HtmlPreviewArticleReaderActivity_MembersInjector implements MembersInjector<HtmlPreviewArticleReaderActivity> {
  private final Provider<HtmlPreviewArticleContract.ViewActions> htmlPreviewArticleReaderPresenterProvider;

  public HtmlPreviewArticleReaderActivity_MembersInjector(Provider<HtmlPreviewArticleContract.ViewActions> htmlPreviewArticleReaderPresenterProvider) {
    this.htmlPreviewArticleReaderPresenterProvider = htmlPreviewArticleReaderPresenterProvider;
  }

  public static MembersInjector<HtmlPreviewArticleReaderActivity> create(Provider<HtmlPreviewArticleContract.ViewActions> htmlPreviewArticleReaderPresenterProvider) {
    return new HtmlPreviewArticleReaderActivity_MembersInjector(htmlPreviewArticleReaderPresenterProvider);
  }

  @Override
  public void injectMembers(HtmlPreviewArticleReaderActivity instance) {
    // Provider.get is called on every injection, so whether each activity gets a new presenter or
    // a shared one depends on how the provider is bound.
    injectHtmlPreviewArticleReaderPresenter(instance, htmlPreviewArticleReaderPresenterProvider.get());
  }

  public static void injectHtmlPreviewArticleReaderPresenter(HtmlPreviewArticleReaderActivity instance, HtmlPreviewArticleContract.ViewActions htmlPreviewArticleReaderPresenter) {
    // Assigns straight to the field, so that field must stay non-private and reachable from this
    // package.
    instance.htmlPreviewArticleReaderPresenter = htmlPreviewArticleReaderPresenter;
  }
}
