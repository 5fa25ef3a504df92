/*
 * Supplies the preview-article presenter as an HtmlPreviewArticleContract.ViewActions built only
 * from the preview interactor. get() forwards to provideInstance, which resolves the interactor
 * and passes it to proxyProvidePreviewArticleReaderPresenter, where the module builds the
 * presenter and a null result is refused. Unlike the featured-article presenter factory, this
 * factory takes no view provider, so no view is passed in here.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.domain.interactor.HtmlPreviewArticleReaderInteractor;
import com.calnovo.sdk.presentation.reader.view.HtmlPreviewArticleContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HtmlPreviewArticleReaderModule_ProvidePreviewArticleReaderPresenterFactory
    implements Factory<HtmlPreviewArticleContract.ViewActions> {
  private final HtmlPreviewArticleReaderModule module;

  /**
   * The only dependency; it is resolved once for each get() call.
   */
  private final Provider<HtmlPreviewArticleReaderInteractor> interactorProvider;

  public HtmlPreviewArticleReaderModule_ProvidePreviewArticleReaderPresenterFactory(
      HtmlPreviewArticleReaderModule module,
      Provider<HtmlPreviewArticleReaderInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public HtmlPreviewArticleContract.ViewActions get() {
    return provideInstance(module, interactorProvider);
  }

  /**
   * Same as the constructor; building the factory touches neither the module nor the provider.
   */
  public static HtmlPreviewArticleReaderModule_ProvidePreviewArticleReaderPresenterFactory create(
      HtmlPreviewArticleReaderModule module,
      Provider<HtmlPreviewArticleReaderInteractor> interactorProvider) {
    return new HtmlPreviewArticleReaderModule_ProvidePreviewArticleReaderPresenterFactory(module, interactorProvider);
  }

  public static HtmlPreviewArticleContract.ViewActions provideInstance(
      HtmlPreviewArticleReaderModule module,
      Provider<HtmlPreviewArticleReaderInteractor> interactorProvider) {
    return proxyProvidePreviewArticleReaderPresenter(module, interactorProvider.get());
  }

  public static HtmlPreviewArticleContract.ViewActions proxyProvidePreviewArticleReaderPresenter(
      HtmlPreviewArticleReaderModule module, HtmlPreviewArticleReaderInteractor interactor) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.providePreviewArticleReaderPresenter(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
