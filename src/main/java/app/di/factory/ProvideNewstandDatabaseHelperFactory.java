/*
 * Provides the DatabaseHelper2 that the SplashModule creates. It needs no other dependencies, so
 * the factory holds only the module, and get() calls straight through provideInstance to the
 * proxy, which checks for null.
 */
package app.di.factory;

import app.database.DatabaseHelper2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideNewstandDatabaseHelperFactory implements Factory<DatabaseHelper2> {
    private final SplashModule module;

    public ProvideNewstandDatabaseHelperFactory(SplashModule databaseModule) {
        this.module = databaseModule;
    }

    public static ProvideNewstandDatabaseHelperFactory create(SplashModule databaseModule) {
        return new ProvideNewstandDatabaseHelperFactory(databaseModule);
    }

    public static DatabaseHelper2 provideInstance(SplashModule databaseModule) {
        return proxyProvideNewstandDatabaseHelper$app_release(databaseModule);
    }

    public static DatabaseHelper2 proxyProvideNewstandDatabaseHelper$app_release(SplashModule databaseModule) {
        // Nothing is cached here: every get() calls the module method again, so any sharing of one
        // helper instance has to come from the module or from code that wraps this factory.
        DatabaseHelper2 databaseHelper = databaseModule.provideNewstandDatabaseHelper$app_release();
        Preconditions.checkNotNull(databaseHelper, "Cannot return null from a non-@Nullable @Provides method");
        return databaseHelper;
    }

    @Override
    public DatabaseHelper2 get() {
        return provideInstance(this.module);
    }
}
