/*
 * Supplies a DeviceInfoProvider from SettingsModule, built for the current Activity. get()
 * forwards to the static provideInstance, which fetches the Activity and passes it to the proxy
 * method. The proxy calls the module and turns a null result into a NullPointerException. The
 * static methods let a caller build the value without a factory instance.
 */
package app.di.factory;

import android.app.Activity;

import app.device.info.DeviceInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppInformationRepositoryFactory implements Factory<DeviceInfoProvider> {
    private final SettingsModule module;

    private final Provider<Activity> activityProvider;

    public AppInformationRepositoryFactory(SettingsModule module,
            Provider<Activity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static AppInformationRepositoryFactory create(SettingsModule module,
            Provider<Activity> activityProvider) {
        return new AppInformationRepositoryFactory(module, activityProvider);
    }

    public static DeviceInfoProvider provideInstance(SettingsModule module,
            Provider<Activity> activityProvider) {
        // The Activity is read from its provider on every call, so each result is built for
        // whatever Activity the provider returns at that moment.
        return proxyProvideAppInformationRepository(module, activityProvider.get());
    }

    public static DeviceInfoProvider proxyProvideAppInformationRepository(SettingsModule instance,
            Activity activity) {
        return Preconditions.checkNotNull(instance.provideAppInformationRepository(activity), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DeviceInfoProvider get() {
        return provideInstance(module, activityProvider);
    }
}
