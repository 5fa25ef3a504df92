/*
 * Wires an IssueDateMigration from the SplashModule using two database helpers, the DatabaseHelper
 * from com.calnovo.sdk.data.database and the app's DatabaseHelper2, together with UserPreferences.
 * get() hands the stored providers to provideInstance, which resolves them in that order and
 * passes the values to the proxy. The proxy calls the module and stops a null result with a
 * NullPointerException. The static methods let the same construction run with an explicitly
 * supplied module and providers.
 */
package app.di.factory;

import app.account.interactor.IssueDateMigration;
import app.database.DatabaseHelper2;
import app.preferences.UserPreferences;
import com.calnovo.sdk.data.database.DatabaseHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds an IssueDateMigration through the module method, taking one fresh value from each
 * provider per call to get().
 */
public final class ProvideIssueDatesMigrationInteractorFactory implements Factory<IssueDateMigration> {
    private final SplashModule module;
    /**
     * Supplies the com.calnovo.sdk DatabaseHelper, which is passed first to the module method.
     */
    private final Provider<DatabaseHelper> sdkDatabaseHelperProvider;
    /**
     * Supplies the DatabaseHelper2, which is passed second; ProvideNewstandDatabaseHelperFactory
     * in this package produces this type from a SplashModule.
     */
    private final Provider<DatabaseHelper2> newsstandsDatabaseHelperProvider;
    /**
     * Supplies the UserPreferences, which is passed third.
     */
    private final Provider<UserPreferences> userManagerRepositoryProvider;

    public ProvideIssueDatesMigrationInteractorFactory(
            SplashModule databaseModule,
            Provider<DatabaseHelper> provider,
            Provider<DatabaseHelper2> provider2,
            Provider<UserPreferences> provider3) {
        this.module = databaseModule;
        this.sdkDatabaseHelperProvider = provider;
        this.newsstandsDatabaseHelperProvider = provider2;
        this.userManagerRepositoryProvider = provider3;
    }

    public static ProvideIssueDatesMigrationInteractorFactory create(SplashModule databaseModule,
            Provider<DatabaseHelper> provider, Provider<DatabaseHelper2> provider2, Provider<UserPreferences> provider3) {
        return new ProvideIssueDatesMigrationInteractorFactory(databaseModule, provider, provider2, provider3);
    }

    public static IssueDateMigration provideInstance(SplashModule databaseModule,
            Provider<DatabaseHelper> provider, Provider<DatabaseHelper2> provider2, Provider<UserPreferences> provider3) {
        // Each provider is queried once per call, left to right, and all three values exist before
        // the module method runs.
        return proxyProvideIssueDatesMigrationInteractor$app_release(databaseModule, provider.get(), provider2.get(),
                provider3.get());
    }

    public static IssueDateMigration proxyProvideIssueDatesMigrationInteractor$app_release(
            SplashModule databaseModule, DatabaseHelper databaseHelper,
            DatabaseHelper2 databaseHelper2, UserPreferences userPreferences) {
        IssueDateMigration interactor = databaseModule.provideIssueDatesMigrationInteractor$app_release(
                databaseHelper,
                databaseHelper2,
                userPreferences);
        // A null from the module ends here as a NullPointerException, so get() never returns null.
        Preconditions.checkNotNull(interactor, "Cannot return null from a non-@Nullable @Provides method");
        return interactor;
    }

    @Override
    public IssueDateMigration get() {
        return provideInstance(this.module,
                sdkDatabaseHelperProvider,
                newsstandsDatabaseHelperProvider,
                userManagerRepositoryProvider);
    }
}
