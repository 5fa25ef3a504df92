/*
 * Supplies a CountryRepository by resolving a DatabaseHelper2 from its provider and passing it to
 * DatabaseModule.provideProjectConfigurationRepository$app_release. get delegates to
 * provideInstance, which fetches the helper, and then to the proxy method, which calls the module
 * and throws a NullPointerException if the module returns null.
 */
package app.di.factory;

import app.data.library.CountryRepository;
import app.database.DatabaseHelper2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProjectConfigurationRepositoryFactory implements Factory<CountryRepository> {
    private final DatabaseModule module;

    private final Provider<DatabaseHelper2> databaseHelperProvider;

    public ProjectConfigurationRepositoryFactory(DatabaseModule module,
            Provider<DatabaseHelper2> databaseHelperProvider) {
        this.module = module;
        this.databaseHelperProvider = databaseHelperProvider;
    }

    /**
     * Nothing is cached here: every call asks the helper provider again and calls the module
     * method again.
     */
    @Override
    public CountryRepository get() {
        return provideInstance(module, databaseHelperProvider);
    }

    public static ProjectConfigurationRepositoryFactory create(DatabaseModule module,
            Provider<DatabaseHelper2> databaseHelperProvider) {
        return new ProjectConfigurationRepositoryFactory(module, databaseHelperProvider);
    }

    public static CountryRepository provideInstance(DatabaseModule module,
            Provider<DatabaseHelper2> databaseHelperProvider) {
        // The helper is resolved before the module is touched, so if the helper provider fails,
        // the module method never runs.
        return proxyProvideProjectConfigurationRepository$app_release(module, databaseHelperProvider.get());
    }

    public static CountryRepository proxyProvideProjectConfigurationRepository$app_release(
            DatabaseModule instance, DatabaseHelper2 databaseHelper) {
        return Preconditions.checkNotNull(instance.provideProjectConfigurationRepository$app_release(databaseHelper), "Cannot return null from a non-@Nullable @Provides method");
    }
}
