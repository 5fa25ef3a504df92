/*
 * Creates StoryViewInteractor instances by resolving a database repository and a user repository
 * from their providers and passing them to ReaderStoryModule. The chain get, provideInstance,
 * proxyProvideReaderStoryInteractor resolves the providers on each call and invokes the module. It
 * turns a null return into a NullPointerException. Unlike the ad interactor factory, no
 * file-system repository is involved.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.domain.interactor.StoryViewInteractor;
import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.domain.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReaderStoryModule_ProvideReaderStoryInteractorFactory implements Factory<StoryViewInteractor> {
  private final ReaderStoryModule module;

  /**
   * These are lazy handles: the repositories are fetched only inside provideInstance.
   */
  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ReaderStoryModule_ProvideReaderStoryInteractorFactory(
      ReaderStoryModule module, Provider<DatabaseRepository> databaseRepositoryProvider, Provider<UserRepository> userRepositoryProvider            ) {
    this.module = module;
    this.databaseRepositoryProvider = databaseRepositoryProvider;

    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public StoryViewInteractor get() {
    // Each call reaches the module, which constructs a new StoryViewInteractorImpl.
    return provideInstance(module, databaseRepositoryProvider, userRepositoryProvider);
  }

  public static ReaderStoryModule_ProvideReaderStoryInteractorFactory create(
      ReaderStoryModule module,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider            ) {
    return new ReaderStoryModule_ProvideReaderStoryInteractorFactory(
        module,
        databaseRepositoryProvider,
        userRepositoryProvider);
  }

  public static StoryViewInteractor provideInstance(
      ReaderStoryModule module,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // The database repository comes first and the user repository second, matching
    // provideReaderStoryInteractor's parameters. Swapping them would not compile, because the
    // types differ.
    return proxyProvideReaderStoryInteractor(
        module,
        databaseRepositoryProvider.get(),
        userRepositoryProvider.get());
  }

  /** Proxies {@link ReaderStoryModule#provideReaderStoryInteractor(DatabaseRepository, UserRepository)}. */
  public static StoryViewInteractor proxyProvideReaderStoryInteractor(
      ReaderStoryModule instance
      , DatabaseRepository databaseRepository, UserRepository userRepository) {
    // A null return from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideReaderStoryInteractor(databaseRepository, userRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
