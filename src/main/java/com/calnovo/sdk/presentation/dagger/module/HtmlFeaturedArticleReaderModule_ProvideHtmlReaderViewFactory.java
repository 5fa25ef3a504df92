/*
 * Supplies the reader view held by the featured-article module as a BaseHtmlReaderContract.View.
 * It has no dependencies of its own: get() and provideInstance both go straight to
 * proxyProvideHtmlReaderView, which asks the module for the view and throws if the result is null.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.presentation.reader.view.BaseHtmlReaderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HtmlFeaturedArticleReaderModule_ProvideHtmlReaderViewFactory
    implements Factory<BaseHtmlReaderContract.View> {
  private final HtmlFeaturedArticleReaderModule module;

  public HtmlFeaturedArticleReaderModule_ProvideHtmlReaderViewFactory(
      HtmlFeaturedArticleReaderModule module) {
    this.module = module;
  }

  @Override
  public BaseHtmlReaderContract.View get() {
    return provideInstance(module);
  }

  public static HtmlFeaturedArticleReaderModule_ProvideHtmlReaderViewFactory create(
      HtmlFeaturedArticleReaderModule module) {
    return new HtmlFeaturedArticleReaderModule_ProvideHtmlReaderViewFactory(module);
  }

  public static BaseHtmlReaderContract.View provideInstance(
      HtmlFeaturedArticleReaderModule module) {
    return proxyProvideHtmlReaderView(module);
  }

  public static BaseHtmlReaderContract.View proxyProvideHtmlReaderView(
      HtmlFeaturedArticleReaderModule module) {
    // Whatever the module returns is passed through unchanged. Only null is refused, with a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideHtmlReaderView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
