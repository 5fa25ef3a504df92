/*
 * Builds StoryAdViewInteractor instances by pulling a database, a file-system and a user
 * repository from their providers and handing them to ReaderStoryAdModule. The factory stores the
 * module and the three providers. get routes through provideInstance, which resolves each provider
 * once per call, and then through proxyProvideReaderStoryInteractor, which calls the module and
 * rejects null. Nothing is cached here, so each get reaches the module again and receives a newly
 * constructed StoryAdViewInteractorImpl.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.domain.interactor.StoryAdViewInteractor;
import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReaderStoryAdModule_ProvideReaderStoryInteractorFactory implements Factory<StoryAdViewInteractor> {
  private final ReaderStoryAdModule module;

  /**
   * These are providers rather than instances, so the repositories are resolved only when get
   * runs, not when the factory is created.
   */
  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  private final Provider<FileSystemRepository> fileSystemRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ReaderStoryAdModule_ProvideReaderStoryInteractorFactory(
      ReaderStoryAdModule module, Provider<DatabaseRepository> databaseRepositoryProvider, Provider<FileSystemRepository> fileSystemRepositoryProvider, Provider<UserRepository> userRepositoryProvider            ) {
    this.module = module;
    this.databaseRepositoryProvider = databaseRepositoryProvider;

    this.fileSystemRepositoryProvider = fileSystemRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public StoryAdViewInteractor get() {
    // Each call resolves all three providers anew and asks the module for a fresh interactor.
    return provideInstance(module, databaseRepositoryProvider, fileSystemRepositoryProvider, userRepositoryProvider);
  }

  public static ReaderStoryAdModule_ProvideReaderStoryInteractorFactory create(
      ReaderStoryAdModule module,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider            ) {
    return new ReaderStoryAdModule_ProvideReaderStoryInteractorFactory(
        module,
        databaseRepositoryProvider,
        fileSystemRepositoryProvider,
        userRepositoryProvider);
  }

  public static StoryAdViewInteractor provideInstance(
      ReaderStoryAdModule module,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // Providers are resolved in declaration order (database, file system, user), which matches the
    // module method's parameter order.
    return proxyProvideReaderStoryInteractor(
        module,
        databaseRepositoryProvider.get(),
        fileSystemRepositoryProvider.get(),
        userRepositoryProvider.get());
  }

  /** Proxies {@link ReaderStoryAdModule#provideReaderStoryInteractor(DatabaseRepository, FileSystemRepository, UserRepository)}. */
  public static StoryAdViewInteractor proxyProvideReaderStoryInteractor(
      ReaderStoryAdModule instance
      , DatabaseRepository databaseRepository, FileSystemRepository fileSystemRepository, UserRepository userRepository) {
    // A null return from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideReaderStoryInteractor(databaseRepository, fileSystemRepository, userRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
