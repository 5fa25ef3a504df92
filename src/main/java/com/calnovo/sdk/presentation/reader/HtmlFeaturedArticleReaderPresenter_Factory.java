/*
 * Builds HtmlFeaturedArticleReaderPresenter instances for Dagger from three providers held since
 * construction. get delegates to provideInstance, which pulls the view, interactor and article
 * information and passes them to the presenter's constructor.
 * newHtmlFeaturedArticleReaderPresenter does the same with values the caller already holds.
 */
package com.calnovo.sdk.presentation.reader;

import com.calnovo.sdk.domain.interactor.HtmlFeaturedArticleReaderInteractor;
import com.calnovo.sdk.domain.model.external.FeaturedArticleInformation;
import com.calnovo.sdk.presentation.reader.view.BaseHtmlReaderContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HtmlFeaturedArticleReaderPresenter_Factory implements Factory<HtmlFeaturedArticleReaderPresenter> {
  private final Provider<BaseHtmlReaderContract.View> viewProvider;
  private final Provider<HtmlFeaturedArticleReaderInteractor> interactorProvider;
  private final Provider<FeaturedArticleInformation> featuredArticleInformationProvider;

  public HtmlFeaturedArticleReaderPresenter_Factory(
      Provider<BaseHtmlReaderContract.View> viewProvider,
      Provider<HtmlFeaturedArticleReaderInteractor> interactorProvider,
      Provider<FeaturedArticleInformation> featuredArticleInformationProvider) {
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.featuredArticleInformationProvider = featuredArticleInformationProvider;
  }

  /**
   * Each call builds a new presenter and asks every provider again, so nothing is cached between
   * calls.
   */
  @Override
  public HtmlFeaturedArticleReaderPresenter get() {
    return provideInstance(viewProvider, interactorProvider, featuredArticleInformationProvider);
  }

  /**
   * Providers are read in constructor order: view, then interactor, then article information.
   */
  public static HtmlFeaturedArticleReaderPresenter provideInstance(
      Provider<BaseHtmlReaderContract.View> viewProvider,
      Provider<HtmlFeaturedArticleReaderInteractor> interactorProvider,
      Provider<FeaturedArticleInformation> featuredArticleInformationProvider) {
    return new HtmlFeaturedArticleReaderPresenter(viewProvider.get(), interactorProvider.get(), featuredArticleInformationProvider.get());
  }

  /**
   * Only stores the providers; none of them is read until get is called.
   */
  public static HtmlFeaturedArticleReaderPresenter_Factory create(
      Provider<BaseHtmlReaderContract.View> viewProvider,
      Provider<HtmlFeaturedArticleReaderInteractor> interactorProvider,
      Provider<FeaturedArticleInformation> featuredArticleInformationProvider) {
    return new HtmlFeaturedArticleReaderPresenter_Factory(viewProvider, interactorProvider, featuredArticleInformationProvider);
  }

  /**
   * Bypasses the providers entirely, for callers that already have the three dependencies.
   */
  public static HtmlFeaturedArticleReaderPresenter newHtmlFeaturedArticleReaderPresenter(
      BaseHtmlReaderContract.View view, HtmlFeaturedArticleReaderInteractor interactor,
      FeaturedArticleInformation featuredArticleInformation) {
    return new HtmlFeaturedArticleReaderPresenter(view, interactor, featuredArticleInformation);
  }
}
