/*
 * Supplies the preview-article view from the preview module as a BaseHtmlReaderContract.View, the
 * same type the featured-article view factory provides. Both get() and provideInstance lead to
 * proxyProvidePreviewArticleView, which takes the module's view and refuses null.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.presentation.reader.view.BaseHtmlReaderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HtmlPreviewArticleReaderModule_ProvidePreviewArticleViewFactory
    implements Factory<BaseHtmlReaderContract.View> {
  private final HtmlPreviewArticleReaderModule module;

  public HtmlPreviewArticleReaderModule_ProvidePreviewArticleViewFactory(
      HtmlPreviewArticleReaderModule module) {
    this.module = module;
  }

  @Override
  public BaseHtmlReaderContract.View get() {
    return provideInstance(module);
  }

  public static HtmlPreviewArticleReaderModule_ProvidePreviewArticleViewFactory create(
      HtmlPreviewArticleReaderModule module) {
    return new HtmlPreviewArticleReaderModule_ProvidePreviewArticleViewFactory(module);
  }

  public static BaseHtmlReaderContract.View provideInstance(
      HtmlPreviewArticleReaderModule module) {
    return proxyProvidePreviewArticleView(module);
  }

  public static BaseHtmlReaderContract.View proxyProvidePreviewArticleView(
      HtmlPreviewArticleReaderModule module) {
    // No provider is involved, so the result depends entirely on what the module hands back on
    // each call.
    return Preconditions.checkNotNull(
        module.providePreviewArticleView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
