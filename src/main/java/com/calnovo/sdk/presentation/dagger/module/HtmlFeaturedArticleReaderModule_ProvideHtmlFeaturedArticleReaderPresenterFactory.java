/*
 * Supplies the featured-article reader presenter as a BaseHtmlReaderContract.ViewActions built
 * from a view and an interactor. get() hands the module and both providers to provideInstance,
 * which resolves the view first and the interactor second, then passes them to
 * proxyProvideHtmlFeaturedArticleReaderPresenter. That method asks the module to build the
 * presenter and refuses a null result. No instance is held here, so every get() resolves both
 * dependencies again.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.domain.interactor.HtmlFeaturedArticleReaderInteractor;
import com.calnovo.sdk.presentation.reader.view.BaseHtmlReaderContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HtmlFeaturedArticleReaderModule_ProvideHtmlFeaturedArticleReaderPresenterFactory
    implements Factory<BaseHtmlReaderContract.ViewActions> {
  private final HtmlFeaturedArticleReaderModule module;

  /**
   * Provider of the BaseHtmlReaderContract.View passed as the first argument of the module's
   * presenter method.
   */
  private final Provider<BaseHtmlReaderContract.View> contractProvider;

  private final Provider<HtmlFeaturedArticleReaderInteractor> interactorProvider;

  public HtmlFeaturedArticleReaderModule_ProvideHtmlFeaturedArticleReaderPresenterFactory(
      HtmlFeaturedArticleReaderModule module,
      Provider<BaseHtmlReaderContract.View> contractProvider,
      Provider<HtmlFeaturedArticleReaderInteractor> interactorProvider) {
    this.module = module;
    this.contractProvider = contractProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public BaseHtmlReaderContract.ViewActions get() {
    return provideInstance(module, contractProvider, interactorProvider);
  }

  public static HtmlFeaturedArticleReaderModule_ProvideHtmlFeaturedArticleReaderPresenterFactory create(
      HtmlFeaturedArticleReaderModule module,
      Provider<BaseHtmlReaderContract.View> contractProvider,
      Provider<HtmlFeaturedArticleReaderInteractor> interactorProvider) {
    return new HtmlFeaturedArticleReaderModule_ProvideHtmlFeaturedArticleReaderPresenterFactory(module, contractProvider, interactorProvider);
  }

  public static BaseHtmlReaderContract.ViewActions provideInstance(
      HtmlFeaturedArticleReaderModule module,
      Provider<BaseHtmlReaderContract.View> contractProvider,
      Provider<HtmlFeaturedArticleReaderInteractor> interactorProvider) {
    // Java evaluates arguments left to right, so the view provider is asked before the interactor
    // provider, and if either throws, the module is never called.
    return proxyProvideHtmlFeaturedArticleReaderPresenter(module, contractProvider.get(), interactorProvider.get());
  }

  public static BaseHtmlReaderContract.ViewActions proxyProvideHtmlFeaturedArticleReaderPresenter(
      HtmlFeaturedArticleReaderModule module,
      BaseHtmlReaderContract.View contract,
      HtmlFeaturedArticleReaderInteractor interactor) {
    // A null presenter from the module becomes a NullPointerException with this message instead of
    // being handed on as a dependency.
    return Preconditions.checkNotNull(
        module.provideHtmlFeaturedArticleReaderPresenter(contract, interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
