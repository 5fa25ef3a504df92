/*
 * Supplies a UserRepository from a DatabaseModule and a DatabaseHelper2 provider. get() hands its
 * stored fields to provideInstance, which resolves the helper and passes it through the proxy to
 * the module's provide method.
 */
package app.di.factory;

import app.data.library.UserRepository;
import app.database.DatabaseHelper2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies UserRepository backed by DatabaseHelper2 through DatabaseModule. The helper is
 * fetched fresh from its provider on each get().
 */
public final class AuthenticationDatabaseRepositoryFactory implements Factory<UserRepository> {
  private final DatabaseModule module;

  private final Provider<DatabaseHelper2> databaseHelperProvider;

  public AuthenticationDatabaseRepositoryFactory(DatabaseModule module,
      Provider<DatabaseHelper2> databaseHelperProvider) {
    this.module = module;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  /**
   * Only wraps the arguments in a new factory. No provider is called until get() runs.
   */
  public static AuthenticationDatabaseRepositoryFactory create(DatabaseModule module,
      Provider<DatabaseHelper2> databaseHelperProvider) {
    return new AuthenticationDatabaseRepositoryFactory(module, databaseHelperProvider);
  }

  public static UserRepository provideInstance(DatabaseModule module,
      Provider<DatabaseHelper2> databaseHelperProvider) {
    // Java evaluates the argument before the call, so if the helper provider throws, the module is
    // never reached.
    return proxyProvideAuthenticationDatabaseRepository$app_release(module, databaseHelperProvider.get());
  }

  public static UserRepository proxyProvideAuthenticationDatabaseRepository$app_release(
      DatabaseModule instance, DatabaseHelper2 databaseHelper) {
    // checkNotNull returns the module's result unchanged, or throws NullPointerException with this
    // message when it is null, so a caller of get() never receives a null repository.
    return Preconditions.checkNotNull(instance.provideAuthenticationDatabaseRepository$app_release(databaseHelper), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UserRepository get() {
    return provideInstance(module, databaseHelperProvider);
  }
}
