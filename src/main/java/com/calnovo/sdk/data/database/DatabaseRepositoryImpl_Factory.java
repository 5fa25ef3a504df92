/*
 * Dagger factory that builds DatabaseRepositoryImpl from a DatabaseHelper provider. get and the
 * static provideInstance ask the provider for a helper and construct a new repository each time,
 * so repeated get calls return distinct instances unless something above caches them. create wraps
 * a provider, and newDatabaseRepositoryImpl builds straight from a helper already in hand.
 */
package com.calnovo.sdk.data.database;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatabaseRepositoryImpl_Factory implements Factory<DatabaseRepositoryImpl> {
  private final Provider<DatabaseHelper> databaseHelperProvider;

  public DatabaseRepositoryImpl_Factory(Provider<DatabaseHelper> databaseHelperProvider) {
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public DatabaseRepositoryImpl get() {
    return provideInstance(databaseHelperProvider);
  }

  public static DatabaseRepositoryImpl_Factory create(Provider<DatabaseHelper> databaseHelperProvider) {
    return new DatabaseRepositoryImpl_Factory(databaseHelperProvider);
  }

  /** Proxies {@link DatabaseRepositoryImpl#DatabaseRepositoryImpl(DatabaseHelper)}. */
  public static DatabaseRepositoryImpl newDatabaseRepositoryImpl(DatabaseHelper databaseHelper) {
    return new DatabaseRepositoryImpl(databaseHelper);
  }

  public static DatabaseRepositoryImpl provideInstance(
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new DatabaseRepositoryImpl(databaseHelperProvider.get());
  }
}
