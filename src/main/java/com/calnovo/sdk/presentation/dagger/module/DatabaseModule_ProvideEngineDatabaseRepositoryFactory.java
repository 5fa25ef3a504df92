/*
 * Produces the DatabaseRepository by first pulling a DatabaseHelper from its provider and then
 * passing it to DatabaseModule.provideEngineDatabaseRepository. get() and provideInstance resolve
 * the helper on each call. proxyProvideEngineDatabaseRepository takes a helper that is already
 * resolved and checks the module's result for null.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.data.database.DatabaseHelper;
import com.calnovo.sdk.domain.repository.DatabaseRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideEngineDatabaseRepositoryFactory implements Factory<DatabaseRepository> {
  private final DatabaseModule module;

  /**
   * Held unresolved, so the helper is fetched only when get() runs and building this factory does
   * not build the helper.
   */
  private final Provider<DatabaseHelper> databaseHelperProvider;

  public DatabaseModule_ProvideEngineDatabaseRepositoryFactory(
      DatabaseModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public DatabaseRepository get() {
    return provideInstance(module, databaseHelperProvider);
  }

  public static DatabaseModule_ProvideEngineDatabaseRepositoryFactory create(
      DatabaseModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    return new DatabaseModule_ProvideEngineDatabaseRepositoryFactory(module, databaseHelperProvider);
  }

  public static DatabaseRepository provideInstance(
      DatabaseModule module, Provider<DatabaseHelper> databaseHelperProvider) {
    return proxyProvideEngineDatabaseRepository(module, databaseHelperProvider.get());
  }

  public static DatabaseRepository proxyProvideEngineDatabaseRepository(
      DatabaseModule instance, DatabaseHelper databaseHelper) {
    // A null repository from the module raises NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideEngineDatabaseRepository(databaseHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
