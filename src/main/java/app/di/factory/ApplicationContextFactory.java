/*
 * Supplies CalnovoAppModule's BaseViewModel binding and needs no injected inputs. get() goes
 * through provideInstance to the proxy method, which calls the module and rejects a null result.
 */
package app.di.factory;

import app.context.BaseViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory exposing CalnovoAppModule's BaseViewModel binding, which other factories such as
 * AnalyticsRepositoryFactory consume.
 */
public final class ApplicationContextFactory implements Factory<BaseViewModel> {

    private final CalnovoAppModule module;

    public ApplicationContextFactory(CalnovoAppModule appModule) {
        this.module = appModule;
    }

    public static ApplicationContextFactory create(CalnovoAppModule appModule) {
        return new ApplicationContextFactory(appModule);
    }

    public static BaseViewModel provideInstance(CalnovoAppModule appModule) {
        return proxyProvideCalnovoApplicationContext$app_release(appModule);
    }

    public static BaseViewModel proxyProvideCalnovoApplicationContext$app_release(CalnovoAppModule instance) {
        // Preconditions.checkNotNull throws NullPointerException with the given message on null,
        // so a missing context fails here, where it is provided, instead of later in a consumer.
        return Preconditions.checkNotNull(instance.provideCalnovoApplicationContext$app_release(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override public BaseViewModel get() {
        return provideInstance(module);
    }
}
