/*
 * Injects the presenter of HtmlFeaturedArticleReaderActivity. The activity receives only the base
 * HTML reader contract, BaseHtmlReaderContract.ViewActions, not the full reader's
 * HtmlReaderContract.ViewActions. injectMembers fetches one presenter from the stored Provider per
 * call and assigns it. The static method performs that assignment for a presenter already
 * obtained.
 */
package com.calnovo.sdk.presentation.reader.view.activity;

import com.calnovo.sdk.presentation.reader.view.BaseHtmlReaderContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HtmlFeaturedArticleReaderActivity_MembersInjector
    implements MembersInjector<HtmlFeaturedArticleReaderActivity> {
  private final Provider<BaseHtmlReaderContract.ViewActions>
      htmlFeaturedArticleReaderPresenterProvider;

  public HtmlFeaturedArticleReaderActivity_MembersInjector(
      Provider<BaseHtmlReaderContract.ViewActions> htmlFeaturedArticleReaderPresenterProvider) {
    this.htmlFeaturedArticleReaderPresenterProvider = htmlFeaturedArticleReaderPresenterProvider;
  }

  public static MembersInjector<HtmlFeaturedArticleReaderActivity> create(
      Provider<BaseHtmlReaderContract.ViewActions> htmlFeaturedArticleReaderPresenterProvider) {
    return new HtmlFeaturedArticleReaderActivity_MembersInjector(
        htmlFeaturedArticleReaderPresenterProvider);
  }

  @Override
  public void injectMembers(HtmlFeaturedArticleReaderActivity instance) {
    // The presenter is fetched when injection happens, so it exists before the activity uses it.
    injectHtmlFeaturedArticleReaderPresenter(instance, htmlFeaturedArticleReaderPresenterProvider.get());
  }

  public static void injectHtmlFeaturedArticleReaderPresenter(
      HtmlFeaturedArticleReaderActivity instance,
      BaseHtmlReaderContract.ViewActions htmlFeaturedArticleReaderPresenter) {
    instance.htmlFeaturedArticleReaderPresenter = htmlFeaturedArticleReaderPresenter;
  }
}
