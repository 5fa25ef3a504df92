/*
 * Supplies a String from the app module's channel method, computed from the BaseViewModel that the
 * held provider yields. get() goes through the static provideInstance, which resolves the
 * provider, to the proxy, which calls the module and rejects a null result.
 */
package app.di.factory;

import app.context.BaseViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideChannelFactory implements Factory<String> {
    private final CalnovoAppModule module;
    private final Provider<BaseViewModel> applicationProvider;

    public ProvideChannelFactory(CalnovoAppModule appModule, Provider<BaseViewModel> provider) {
        this.module = appModule;
        this.applicationProvider = provider;
    }

    public static ProvideChannelFactory create(CalnovoAppModule appModule, Provider<BaseViewModel> provider) {
        return new ProvideChannelFactory(appModule, provider);
    }

    public static String provideInstance(CalnovoAppModule appModule, Provider<BaseViewModel> provider) {
        // The provider is asked for a BaseViewModel on every call, so which instance the channel
        // method sees depends on that provider and not on this factory.
        return proxyProvideChannel$app_release(appModule, provider.get());
    }

    public static String proxyProvideChannel$app_release(CalnovoAppModule appModule, BaseViewModel baseViewModel) {
        String channel = appModule.provideChannel$app_release(baseViewModel);
        // checkNotNull throws NullPointerException with this message when the module returns null,
        // so get() never hands null to an injection site.
        Preconditions.checkNotNull(channel, "Cannot return null from a non-@Nullable @Provides method");
        return channel;
    }

    @Override
    public String get() {
        return provideInstance(this.module, applicationProvider);
    }
}
