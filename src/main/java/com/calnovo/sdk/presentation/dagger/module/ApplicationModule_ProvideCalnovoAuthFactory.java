/*
 * Builds a CalnovoProAuth whenever the graph asks for one. get() passes the stored module and
 * providers to provideInstance, which resolves each provider to a plain value.
 * proxyProvideCalnovoAuth then hands those values to the module method and checks the result for
 * null. The only state is the set of references fixed in the constructor, so calls from different
 * threads share nothing but the module and the providers themselves.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.CalnovoProAuth;
import com.calnovo.sdk.common.ReaderCoroutineDispatchers;
import com.calnovo.sdk.data.webservice.OauthApi;
import com.calnovo.sdk.data.webservice.TokenManager;
import com.calnovo.sdk.domain.download.DownloadServiceInteractor;
import com.calnovo.sdk.domain.interactor.BookmarkInteractor;
import com.calnovo.sdk.domain.repository.UserRepository;
import com.calnovo.sdk.domain.repository.CalnovoAnalyticsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies CalnovoProAuth by calling ApplicationModule.provideCalnovoAuth with seven dependencies.
 * This class keeps no built instance, so every get() resolves all seven again and calls the module
 * method again.
 */
public final class ApplicationModule_ProvideCalnovoAuthFactory implements Factory<CalnovoProAuth> {
  /**
   * The module whose provideCalnovoAuth does the real construction; the same instance is reused on
   * every call, so any state it keeps carries over between builds.
   */
  private final ApplicationModule module;

  /**
   * These seven providers are stored as given and are not asked for anything until get(). A null
   * provider passed here only fails later, as a NullPointerException inside provideInstance.
   */
  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<OauthApi> oauthApiProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DownloadServiceInteractor> downloadServiceInteractorProvider;

  private final Provider<CalnovoAnalyticsRepository> calnovoAnalyticsRepositoryProvider;

  private final Provider<BookmarkInteractor> bookmarkInteractorProvider;

  private final Provider<ReaderCoroutineDispatchers> coroutineDispatchersProvider;

  public ApplicationModule_ProvideCalnovoAuthFactory(ApplicationModule module,
      Provider<TokenManager> tokenManagerProvider,
      Provider<OauthApi> oauthApiProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DownloadServiceInteractor> downloadServiceInteractorProvider,
      Provider<CalnovoAnalyticsRepository> calnovoAnalyticsRepositoryProvider,
      Provider<BookmarkInteractor> bookmarkInteractorProvider,
      Provider<ReaderCoroutineDispatchers> coroutineDispatchersProvider) {
    this.module = module;
    this.tokenManagerProvider = tokenManagerProvider;
    this.oauthApiProvider = oauthApiProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.downloadServiceInteractorProvider = downloadServiceInteractorProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.bookmarkInteractorProvider = bookmarkInteractorProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  /**
   * Same effect as the constructor, with no checks or caching added. Two calls give two
   * independent factories over the same module and providers.
   */
  public static ApplicationModule_ProvideCalnovoAuthFactory create(ApplicationModule module,
      Provider<TokenManager> tokenManagerProvider,
      Provider<OauthApi> oauthApiProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DownloadServiceInteractor> downloadServiceInteractorProvider,
      Provider<CalnovoAnalyticsRepository> calnovoAnalyticsRepositoryProvider,
      Provider<BookmarkInteractor> bookmarkInteractorProvider,
      Provider<ReaderCoroutineDispatchers> coroutineDispatchersProvider) {
    return new ApplicationModule_ProvideCalnovoAuthFactory(module, tokenManagerProvider, oauthApiProvider, userRepositoryProvider, downloadServiceInteractorProvider, calnovoAnalyticsRepositoryProvider, bookmarkInteractorProvider, coroutineDispatchersProvider);
  }

  /**
   * Calls each provider's get() in parameter order, token manager first and dispatchers last,
   * before the module method runs. If any of them throws, the providers after it are not asked and
   * provideCalnovoAuth is never called.
   */
  public static CalnovoProAuth provideInstance(ApplicationModule module,
      Provider<TokenManager> tokenManagerProvider,
      Provider<OauthApi> oauthApiProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DownloadServiceInteractor> downloadServiceInteractorProvider,
      Provider<CalnovoAnalyticsRepository> calnovoAnalyticsRepositoryProvider,
      Provider<BookmarkInteractor> bookmarkInteractorProvider,
      Provider<ReaderCoroutineDispatchers> coroutineDispatchersProvider) {
    return proxyProvideCalnovoAuth(module, tokenManagerProvider.get(), oauthApiProvider.get(), userRepositoryProvider.get(), downloadServiceInteractorProvider.get(), calnovoAnalyticsRepositoryProvider.get(), bookmarkInteractorProvider.get(), coroutineDispatchersProvider.get());
  }

  /**
   * Lets a caller build the object from values it already holds, with no providers involved. The
   * argument order must match provideCalnovoAuth's parameters; oauthManager here receives the
   * OauthApi value.
   */
  public static CalnovoProAuth proxyProvideCalnovoAuth(ApplicationModule instance,
      TokenManager tokenManager, OauthApi oauthManager, UserRepository userRepository,
      DownloadServiceInteractor downloadServiceInteractor,
      CalnovoAnalyticsRepository calnovoAnalytics, BookmarkInteractor bookmarkInteractor,
      ReaderCoroutineDispatchers coroutineDispatchers) {
    // checkNotNull turns a null from the module into a NullPointerException carrying this message,
    // so get() either returns a non-null object or throws.
    return Preconditions.checkNotNull(instance.provideCalnovoAuth(tokenManager, oauthManager, userRepository, downloadServiceInteractor, calnovoAnalytics, bookmarkInteractor, coroutineDispatchers), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Adds no caching of its own, so whether the seven dependencies are fresh on each call depends
   * entirely on the providers it was given.
   */
  @Override
  public CalnovoProAuth get() {
    return provideInstance(module, tokenManagerProvider, oauthApiProvider, userRepositoryProvider, downloadServiceInteractorProvider, calnovoAnalyticsRepositoryProvider, bookmarkInteractorProvider, coroutineDispatchersProvider);
  }
}
