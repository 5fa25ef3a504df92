/*
 * Builds the featured-article reader interactor on demand. get() passes the stored module and
 * user-repository provider to provideInstance, which resolves the repository and hands it to
 * proxyProvideHtmlFeaturedArticleReaderInteractor, where the module's provide method builds the
 * object and a null result is refused. Nothing is cached here, so each get() pulls the repository
 * from its provider again and asks the module again.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.domain.interactor.HtmlFeaturedArticleReaderInteractor;
import com.calnovo.sdk.domain.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HtmlFeaturedArticleReaderModule_ProvideHtmlFeaturedArticleReaderInteractorFactory
    implements Factory<HtmlFeaturedArticleReaderInteractor> {
  private final HtmlFeaturedArticleReaderModule module;

  /**
   * Read lazily, only when get() or provideInstance runs, not at construction.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  public HtmlFeaturedArticleReaderModule_ProvideHtmlFeaturedArticleReaderInteractorFactory(
      HtmlFeaturedArticleReaderModule module,
      Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public HtmlFeaturedArticleReaderInteractor get() {
    return provideInstance(module, userRepositoryProvider);
  }

  /**
   * Static equivalent of the constructor; it calls neither the module nor the provider.
   */
  public static HtmlFeaturedArticleReaderModule_ProvideHtmlFeaturedArticleReaderInteractorFactory create(
      HtmlFeaturedArticleReaderModule module,
      Provider<UserRepository> userRepositoryProvider) {
    return new HtmlFeaturedArticleReaderModule_ProvideHtmlFeaturedArticleReaderInteractorFactory(module, userRepositoryProvider);
  }

  public static HtmlFeaturedArticleReaderInteractor provideInstance(
      HtmlFeaturedArticleReaderModule module,
      Provider<UserRepository> userRepositoryProvider) {
    return proxyProvideHtmlFeaturedArticleReaderInteractor(module, userRepositoryProvider.get());
  }

  public static HtmlFeaturedArticleReaderInteractor proxyProvideHtmlFeaturedArticleReaderInteractor(
      HtmlFeaturedArticleReaderModule module,
      UserRepository userRepository) {
    // Dagger's checkNotNull throws a NullPointerException carrying this message when the module
    // returns null.
    return Preconditions.checkNotNull(
        module.provideHtmlFeaturedArticleReaderInteractor(userRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
