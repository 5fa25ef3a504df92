/*
 * Supplies a ShareListenerProvider from the app module, built from an AppConfiguration and an
 * AnalyticsTracker. get() forwards to provideInstance, which resolves both providers and calls the
 * proxy. The proxy calls the module and throws a NullPointerException if the module returns null.
 */
package app.di.factory;

import app.analytics3.AnalyticsTracker;
import app.config.settings.AppConfiguration;
import app.share.listeners.ShareListenerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a ShareListenerProvider from CalnovoAppModule using the configuration and analytics
 * dependencies; a new lookup happens on every get().
 */
public final class SharingRepositoryFactory implements Factory<ShareListenerProvider> {
    /**
     * The same module instance serves every call, so any state it holds is shared between results.
     */
    private final CalnovoAppModule module;

    private final Provider<AppConfiguration> configurationRepositoryProvider;

    private final Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider;

    /**
     * Assigns fields only; neither provider is called here.
     */
    public SharingRepositoryFactory(CalnovoAppModule module,
            Provider<AppConfiguration> configurationRepositoryProvider,
            Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider) {
        this.module = module;
        this.configurationRepositoryProvider = configurationRepositoryProvider;
        this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    }

    public static SharingRepositoryFactory create(CalnovoAppModule module,
            Provider<AppConfiguration> configurationRepositoryProvider,
            Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider) {
        return new SharingRepositoryFactory(module, configurationRepositoryProvider, calnovoAnalyticsRepositoryProvider);
    }

    public static ShareListenerProvider provideInstance(CalnovoAppModule module,
            Provider<AppConfiguration> configurationRepositoryProvider,
            Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider) {
        // Configuration is resolved before analytics; an exception from the configuration provider
        // means the analytics provider is never called.
        return proxyProvideSharingRepository$app_release(module, configurationRepositoryProvider.get(), calnovoAnalyticsRepositoryProvider.get());
    }

    public static ShareListenerProvider proxyProvideSharingRepository$app_release(CalnovoAppModule instance,
            AppConfiguration configurationRepository,
            AnalyticsTracker calnovoAnalyticsRepository) {
        // Accepts resolved values, so it can also be called directly without providers; a non-null
        // module result is returned unchanged.
        return Preconditions.checkNotNull(instance.provideSharingRepository$app_release(configurationRepository, calnovoAnalyticsRepository), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ShareListenerProvider get() {
        return provideInstance(module,
                configurationRepositoryProvider, calnovoAnalyticsRepositoryProvider);
    }
}
