/*
 * Supplies the nine collaborators of an SdkManager: the reader, content, preferences, auth, engine
 * and migration managers, the database and user repositories, and the coroutine dispatchers. Each
 * arrives as a Provider at construction, and create is a static shortcut for the constructor.
 * injectMembers asks every provider for one value and writes it through the matching static
 * setter. Those setters can also be called alone to set a single field.
 */
package com.calnovo.sdk;

import com.calnovo.sdk.common.ReaderCoroutineDispatchers;
import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.domain.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SdkManager_MembersInjector implements MembersInjector<SdkManager> {

  /**
   * Fields hold providers, not values. Nothing is fetched until injectMembers runs, and each run
   * calls get again on every provider.
   */
  private final Provider<CalnovoProReader> readerManagerProvider;

  private final Provider<CalnovoProContent> contentManagerProvider;

  private final Provider<CalnovoProPreferences> preferencesManagerProvider;

  private final Provider<CalnovoProAuth> authManagerProvider;

  private final Provider<CalnovoProEngine> engineManagerProvider;

  private final Provider<CalnovoProMigration> migrationManagerProvider;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ReaderCoroutineDispatchers> coroutineDispatchersProvider;

  /**
   * Only stores the providers without querying them, so errors from a binding surface in
   * injectMembers, not here.
   */
  public SdkManager_MembersInjector(Provider<CalnovoProReader> readerManagerProvider,
      Provider<CalnovoProContent> contentManagerProvider,
      Provider<CalnovoProPreferences> preferencesManagerProvider,
      Provider<CalnovoProAuth> authManagerProvider, Provider<CalnovoProEngine> engineManagerProvider,
      Provider<CalnovoProMigration> migrationManagerProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ReaderCoroutineDispatchers> coroutineDispatchersProvider) {
    this.readerManagerProvider = readerManagerProvider;
    this.contentManagerProvider = contentManagerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.authManagerProvider = authManagerProvider;
    this.engineManagerProvider = engineManagerProvider;
    this.migrationManagerProvider = migrationManagerProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
  }

  /**
   * Argument order matches the constructor. Each provider has a distinct type, so a swapped pair
   * fails to compile.
   */
  public static MembersInjector<SdkManager> create(
      Provider<CalnovoProReader> readerManagerProvider,
      Provider<CalnovoProContent> contentManagerProvider,
      Provider<CalnovoProPreferences> preferencesManagerProvider,
      Provider<CalnovoProAuth> authManagerProvider, Provider<CalnovoProEngine> engineManagerProvider,
      Provider<CalnovoProMigration> migrationManagerProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ReaderCoroutineDispatchers> coroutineDispatchersProvider) {
    return new SdkManager_MembersInjector(
        readerManagerProvider,
        contentManagerProvider,
        preferencesManagerProvider,
        authManagerProvider,
        engineManagerProvider,
        migrationManagerProvider,
        databaseRepositoryProvider,
        userRepositoryProvider,
        coroutineDispatchersProvider);
  }

  @Override
  public void injectMembers(SdkManager instance) {
    // Fields are filled in this fixed order. If a get throws partway, the fields set before it
    // keep their new values and the rest keep their old ones.
    injectReaderManager(instance, readerManagerProvider.get());
    injectContentManager(instance, contentManagerProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectEngineManager(instance, engineManagerProvider.get());
    injectMigrationManager(instance, migrationManagerProvider.get());
    // Repositories and dispatchers are set after all six managers. Reordering these lines changes
    // which fields are left unset when a provider throws.
    injectDatabaseRepository(instance, databaseRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectCoroutineDispatchers(instance, coroutineDispatchersProvider.get());
  }

  public static void injectReaderManager(SdkManager instance, CalnovoProReader readerManager) {
    // Each setter writes the field directly with no checks. SdkManager's fields must therefore be
    // non-private and visible in this package, and a null value is stored as given.
    instance.readerManager = readerManager;
  }

  public static void injectContentManager(SdkManager instance, CalnovoProContent contentManager) {
    instance.contentManager = contentManager;
  }

  public static void injectPreferencesManager(SdkManager instance,
      CalnovoProPreferences preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectAuthManager(SdkManager instance, CalnovoProAuth authManager) {
    instance.authManager = authManager;
  }

  public static void injectEngineManager(SdkManager instance, CalnovoProEngine engineManager) {
    instance.engineManager = engineManager;
  }

  public static void injectMigrationManager(SdkManager instance,
      CalnovoProMigration migrationManager) {
    instance.migrationManager = migrationManager;
  }

  public static void injectDatabaseRepository(SdkManager instance,
      DatabaseRepository databaseRepository) {
    // Like the other setters, this can be called without a MembersInjector instance to set one
    // dependency without touching the other eight.
    instance.databaseRepository = databaseRepository;
  }

  public static void injectUserRepository(SdkManager instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectCoroutineDispatchers(SdkManager instance,
      ReaderCoroutineDispatchers coroutineDispatchers) {
    instance.coroutineDispatchers = coroutineDispatchers;
  }
}
