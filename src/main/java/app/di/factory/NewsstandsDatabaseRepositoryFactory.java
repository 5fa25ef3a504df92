/*
 * Supplies a LibraryIssueRepository: get() resolves a DatabaseHelper2 from the stored provider and
 * passes it with the module to the module's provide method, rejecting a null result.
 */
package app.di.factory;

import app.data.library.LibraryIssueRepository;
import app.database.DatabaseHelper2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies LibraryIssueRepository through DatabaseModule from a DatabaseHelper2. It uses the same
 * helper binding as AuthenticationDatabaseRepositoryFactory, so both repositories share one helper
 * only if that binding is scoped.
 */
public final class NewsstandsDatabaseRepositoryFactory implements Factory<LibraryIssueRepository> {
  private final DatabaseModule module;

  private final Provider<DatabaseHelper2> databaseHelperProvider;

  public NewsstandsDatabaseRepositoryFactory(DatabaseModule module,
      Provider<DatabaseHelper2> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  public static NewsstandsDatabaseRepositoryFactory create(DatabaseModule module,
      Provider<DatabaseHelper2> databaseHelperProvider) {
    // Creates the factory without touching the helper provider.
    return new NewsstandsDatabaseRepositoryFactory(module, databaseHelperProvider);
  }

  public static LibraryIssueRepository provideInstance(DatabaseModule module,
      Provider<DatabaseHelper2> databaseHelperProvider) {
    // The helper is obtained before the module runs, so a failing helper provider stops the call
    // before any repository is built.
    return proxyProvideNewsstandsDatabaseRepository$app_release(module, databaseHelperProvider.get());
  }

  public static LibraryIssueRepository proxyProvideNewsstandsDatabaseRepository$app_release(
      DatabaseModule instance, DatabaseHelper2 databaseHelper) {
    // Throws NullPointerException with this message on a null module result. Otherwise returns the
    // module's object unchanged.
    return Preconditions.checkNotNull(instance.provideNewsstandsDatabaseRepository$app_release(databaseHelper), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LibraryIssueRepository get() {
    // Each call goes back to the helper provider and the module. This factory keeps no repository
    // between calls.
    return provideInstance(module, databaseHelperProvider);
  }
}
