/*
 * Builds an AnalyticsTracker for Dagger by passing a BaseViewModel from its Provider into a
 * CalnovoAppModule method, and rejects a null result. get() hands the stored module and provider
 * to provideInstance, which resolves the BaseViewModel and calls the proxy method that makes the
 * module call.
 */
package app.di.factory;

import app.analytics3.AnalyticsTracker;
import app.context.BaseViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the AnalyticsTracker that CalnovoAppModule builds from the application-level BaseViewModel.
 */
public final class AnalyticsRepositoryFactory implements Factory<AnalyticsTracker> {

    /**
     * Stored once and passed to every get(), so each call runs the provider method on the same
     * module instance.
     */
    private final CalnovoAppModule module;

    private final Provider<BaseViewModel> applicationProvider;

    public AnalyticsRepositoryFactory(CalnovoAppModule appModule,
            Provider<BaseViewModel> applicationProvider) {
        this.module = appModule;
        this.applicationProvider = applicationProvider;
    }

    public static AnalyticsRepositoryFactory create(CalnovoAppModule appModule,
            Provider<BaseViewModel> applicationProvider) {
        return new AnalyticsRepositoryFactory(appModule, applicationProvider);
    }

    public static AnalyticsTracker provideInstance(CalnovoAppModule appModule,
            Provider<BaseViewModel> applicationProvider) {
        // The BaseViewModel is fetched when this method runs, not at construction, so each call
        // asks the provider again.
        return proxyProvideCalnovoAnalyticsRepository$app_release(appModule, applicationProvider.get());
    }

    public static AnalyticsTracker proxyProvideCalnovoAnalyticsRepository$app_release(CalnovoAppModule instance,
            BaseViewModel application) {
        // A null from the module method becomes a NullPointerException with this message, so
        // callers never receive a null tracker.
        return Preconditions.checkNotNull(instance.provideCalnovoAnalyticsRepository$app_release(application),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override public AnalyticsTracker get() {
        return provideInstance(module, applicationProvider);
    }
}
