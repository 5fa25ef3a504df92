/*
 * Supplies a RecentSearchHistory from HomeModule for the given Activity. get() passes the module
 * and the Activity provider to provideInstance, which fetches the Activity and calls the proxy.
 * The proxy invokes the module and throws a NullPointerException on a null result.
 */
package app.di.factory;

import android.app.Activity;

import app.search.history.RecentSearchHistory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecentSearchRepositoryFactory implements Factory<RecentSearchHistory> {
    private final HomeModule module;

    private final Provider<Activity> activityProvider;

    public RecentSearchRepositoryFactory(HomeModule module,
            Provider<Activity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static RecentSearchRepositoryFactory create(HomeModule module,
            Provider<Activity> activityProvider) {
        return new RecentSearchRepositoryFactory(module, activityProvider);
    }

    public static RecentSearchHistory provideInstance(HomeModule module,
            Provider<Activity> activityProvider) {
        // The Activity is read from its provider at call time, so each result is built for
        // whatever Activity the provider holds then.
        return proxyProvideRecentSearchRepository(module, activityProvider.get());
    }

    public static RecentSearchHistory proxyProvideRecentSearchRepository(HomeModule instance,
            Activity activity) {
        return Preconditions.checkNotNull(instance.provideRecentSearchRepository(activity), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RecentSearchHistory get() {
        return provideInstance(module, activityProvider);
    }
}
