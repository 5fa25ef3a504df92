/*
 * Creates the SDK DatabaseHelper from the splash module for an integer project id. get() passes
 * the module and id provider to provideInstance, which unboxes the id and calls the proxy; the
 * proxy asks the module for a helper for that id and rejects a null result.
 */
package app.di.factory;

import com.calnovo.sdk.data.database.DatabaseHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkDatabaseHelperFactory implements Factory<DatabaseHelper> {
    private final SplashModule module;
    private final Provider<Integer> projectIdProvider;

    public SdkDatabaseHelperFactory(SplashModule databaseModule, Provider<Integer> projectIdProvider) {
        this.module = databaseModule;
        this.projectIdProvider = projectIdProvider;
    }

    public static SdkDatabaseHelperFactory create(SplashModule databaseModule, Provider<Integer> projectIdProvider) {
        return new SdkDatabaseHelperFactory(databaseModule, projectIdProvider);
    }

    public static DatabaseHelper provideInstance(SplashModule databaseModule, Provider<Integer> projectIdProvider) {
        // intValue() unboxes the provided Integer, so a provider that yields null throws
        // NullPointerException here, before the module is called.
        return proxyProvideSdkDatabaseHelper$app_release(databaseModule, projectIdProvider.get().intValue());
    }

    public static DatabaseHelper proxyProvideSdkDatabaseHelper$app_release(SplashModule databaseModule, int projectId) {
        DatabaseHelper databaseHelper = databaseModule.provideSdkDatabaseHelper$app_release(projectId);
        Preconditions.checkNotNull(databaseHelper, "Cannot return null from a non-@Nullable @Provides method");
        return databaseHelper;
    }

    @Override // javax.inject.Provider
    public DatabaseHelper get() {
        return provideInstance(this.module, this.projectIdProvider);
    }
}
