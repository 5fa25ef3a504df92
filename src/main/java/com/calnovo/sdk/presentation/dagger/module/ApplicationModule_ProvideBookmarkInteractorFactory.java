/*
 * Produces a BookmarkInteractor by handing four repositories to
 * ApplicationModule.provideBookmarkInteractor: user, database, bookmark network and file system.
 * The factory keeps one provider per dependency plus the module. get forwards them to
 * provideInstance, which resolves each provider once and calls proxyProvideBookmarkInteractor to
 * run the module method and check its result. Since nothing is cached, every get re-resolves all
 * four providers and builds through the module again.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.domain.interactor.BookmarkInteractor;
import com.calnovo.sdk.domain.repository.BookmarkNetworkRepository;
import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideBookmarkInteractorFactory implements Factory<BookmarkInteractor> {
  /**
   * Module instance whose provideBookmarkInteractor method does the actual construction.
   */
  private final ApplicationModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  private final Provider<BookmarkNetworkRepository> bookmarkNetworkRepositoryProvider;

  private final Provider<FileSystemRepository> fileSystemRepositoryProvider;

  /**
   * Only stores the providers without calling them, so no repository is created until get runs.
   */
  public ApplicationModule_ProvideBookmarkInteractorFactory(ApplicationModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<BookmarkNetworkRepository> bookmarkNetworkRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.bookmarkNetworkRepositoryProvider = bookmarkNetworkRepositoryProvider;
    this.fileSystemRepositoryProvider = fileSystemRepositoryProvider;
  }

  @Override
  public BookmarkInteractor get() {
    return provideInstance(module, userRepositoryProvider, databaseRepositoryProvider, bookmarkNetworkRepositoryProvider, fileSystemRepositoryProvider);
  }

  public static BookmarkInteractor provideInstance(ApplicationModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<BookmarkNetworkRepository> bookmarkNetworkRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider) {
    // Providers are resolved left to right: user, database, bookmark network, then file system. An
    // exception from an earlier one stops the later ones from being asked.
    return proxyProvideBookmarkInteractor(module, userRepositoryProvider.get(), databaseRepositoryProvider.get(), bookmarkNetworkRepositoryProvider.get(), fileSystemRepositoryProvider.get());
  }

  /**
   * Static entry point equal to the constructor, taking the same arguments in the same order.
   */
  public static ApplicationModule_ProvideBookmarkInteractorFactory create(ApplicationModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<BookmarkNetworkRepository> bookmarkNetworkRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider) {
    return new ApplicationModule_ProvideBookmarkInteractorFactory(module, userRepositoryProvider, databaseRepositoryProvider, bookmarkNetworkRepositoryProvider, fileSystemRepositoryProvider);
  }

  public static BookmarkInteractor proxyProvideBookmarkInteractor(ApplicationModule instance,
      UserRepository userRepository,
      DatabaseRepository databaseRepository,
      BookmarkNetworkRepository bookmarkNetworkRepository,
      FileSystemRepository fileSystemRepository) {
    // A null interactor from the module method becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideBookmarkInteractor(userRepository, databaseRepository, bookmarkNetworkRepository, fileSystemRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
