/*
 * Builds the BookmarkNetworkRepository that ApplicationModule.bookmarkRepository defines: a
 * repository over a new createApi(CalnovoApi.class) result and the UserRepository. Both Providers
 * are read only when get() runs, the RetrofitAdapter first and then the UserRepository. Their
 * results go to the module method through the static proxy, which rejects a null result with a
 * NullPointerException.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.data.webservice.RetrofitAdapter;
import com.calnovo.sdk.domain.repository.BookmarkNetworkRepository;
import com.calnovo.sdk.domain.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_BookmarkRepositoryFactory implements Factory<BookmarkNetworkRepository> {
  private final ApplicationModule module;
  /**
   * Held as a Provider rather than an instance, so no adapter is obtained when this factory is
   * constructed, only on each get().
   */
  private final Provider<RetrofitAdapter> retrofitAdapterProvider;
  private final Provider<UserRepository> userRepositoryProvider;

  public ApplicationModule_BookmarkRepositoryFactory(ApplicationModule module,
      Provider<RetrofitAdapter> retrofitAdapterProvider, Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.retrofitAdapterProvider = retrofitAdapterProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public BookmarkNetworkRepository get() {
    return provideInstance(module, retrofitAdapterProvider, userRepositoryProvider);
  }

  public static BookmarkNetworkRepository provideInstance(ApplicationModule module,
      Provider<RetrofitAdapter> retrofitAdapterProvider, Provider<UserRepository> userRepositoryProvider) {
    // Each call asks both providers again and this class keeps no result, so single-instance
    // behavior relies on how these providers and this factory are wrapped.
    return proxyBookmarkRepository(module, retrofitAdapterProvider.get(), userRepositoryProvider.get());
  }

  public static ApplicationModule_BookmarkRepositoryFactory create(ApplicationModule module,
      Provider<RetrofitAdapter> retrofitAdapterProvider, Provider<UserRepository> userRepositoryProvider) {
    return new ApplicationModule_BookmarkRepositoryFactory(module, retrofitAdapterProvider,
        userRepositoryProvider);
  }

  public static BookmarkNetworkRepository proxyBookmarkRepository(ApplicationModule module,
      RetrofitAdapter retrofitAdapter, UserRepository userRepository) {
    return Preconditions.checkNotNull(module.bookmarkRepository(retrofitAdapter, userRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
