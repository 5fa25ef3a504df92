/*
 * Builds the preview-article reader interactor from a user repository and an analytics repository.
 * get() passes the module and the two providers to provideInstance, which resolves the user
 * repository first and the analytics repository second. It then calls
 * proxyProvidePreviewArticleReaderInteractor so the module can construct the interactor, and a
 * null return is turned into a NullPointerException. The factory keeps no instance, so repeated
 * get() calls resolve both repositories and call the module again each time.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.domain.interactor.HtmlPreviewArticleReaderInteractor;
import com.calnovo.sdk.domain.repository.UserRepository;
import com.calnovo.sdk.domain.repository.CalnovoAnalyticsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HtmlPreviewArticleReaderModule_ProvidePreviewArticleReaderInteractorFactory
    implements Factory<HtmlPreviewArticleReaderInteractor> {
  private final HtmlPreviewArticleReaderModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Like the user-repository provider, this is read only when an instance is requested.
   */
  private final Provider<CalnovoAnalyticsRepository> analyticsRepositoryProvider;

  public HtmlPreviewArticleReaderModule_ProvidePreviewArticleReaderInteractorFactory(
      HtmlPreviewArticleReaderModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CalnovoAnalyticsRepository> analyticsRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public HtmlPreviewArticleReaderInteractor get() {
    return provideInstance(module, userRepositoryProvider, analyticsRepositoryProvider);
  }

  public static HtmlPreviewArticleReaderModule_ProvidePreviewArticleReaderInteractorFactory create(
      HtmlPreviewArticleReaderModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CalnovoAnalyticsRepository> analyticsRepositoryProvider) {
    return new HtmlPreviewArticleReaderModule_ProvidePreviewArticleReaderInteractorFactory(module, userRepositoryProvider, analyticsRepositoryProvider);
  }

  public static HtmlPreviewArticleReaderInteractor provideInstance(
      HtmlPreviewArticleReaderModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CalnovoAnalyticsRepository> analyticsRepositoryProvider) {
    // Argument order fixes resolution order: user repository, then analytics repository. An
    // exception from either stops the call before the module is reached.
    return proxyProvidePreviewArticleReaderInteractor(module, userRepositoryProvider.get(), analyticsRepositoryProvider.get());
  }

  /**
   * Can be called directly when both repositories are already in hand, without going through the
   * providers.
   */
  public static HtmlPreviewArticleReaderInteractor proxyProvidePreviewArticleReaderInteractor(
      HtmlPreviewArticleReaderModule module,
      UserRepository userRepository,
      CalnovoAnalyticsRepository analyticsRepository) {
    return Preconditions.checkNotNull(
        module.providePreviewArticleReaderInteractor(userRepository, analyticsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
