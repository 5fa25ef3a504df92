/*
 * Turns a database helper into a SyncLibraryRepository: get() calls provideInstance with the
 * stored provider, which resolves the helper and passes it to the proxy, and the proxy asks the
 * module and refuses a null result.
 */
package app.di.factory;

import app.data.library.SyncLibraryRepository;
import app.database.DatabaseHelper2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a SyncLibraryRepository from CalnovoAppModule. Its only dependency, DatabaseHelper2, is
 * resolved again on every get().
 */
public final class SyncLibraryRepositoryModule implements Factory<SyncLibraryRepository> {
  private final CalnovoAppModule module;

  private final Provider<DatabaseHelper2> databaseHelperProvider;

  /**
   * Stores the module and provider unchecked; a null provider surfaces as a NullPointerException
   * when get() resolves it.
   */
  public SyncLibraryRepositoryModule(CalnovoAppModule module,
      Provider<DatabaseHelper2> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  public static SyncLibraryRepositoryModule create(CalnovoAppModule module,
      Provider<DatabaseHelper2> databaseHelperProvider) {
    return new SyncLibraryRepositoryModule(module, databaseHelperProvider);
  }

  public static SyncLibraryRepository provideInstance(CalnovoAppModule module,
      Provider<DatabaseHelper2> databaseHelperProvider) {
    // If the helper provider throws, the module is never called.
    return proxyProvideSyncLibraryRepository$app_release(module, databaseHelperProvider.get());
  }

  public static SyncLibraryRepository proxyProvideSyncLibraryRepository$app_release(
      CalnovoAppModule module, DatabaseHelper2 databaseHelper) {
    SyncLibraryRepository provided = module.provideSyncLibraryRepository$app_release(databaseHelper);
    // Throws a NullPointerException with this message if the module returns null, so get() never
    // yields null.
    return Preconditions.checkNotNull(
  provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SyncLibraryRepository get() {
    return provideInstance(module, databaseHelperProvider);
  }
}
