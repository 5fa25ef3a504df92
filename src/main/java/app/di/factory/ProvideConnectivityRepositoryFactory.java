/*
 * Produces a ConnectivityRepository by passing the BaseViewModel from its provider to the module's
 * connectivity method. get() routes through the static provideInstance, which resolves the
 * provider, and then through the proxy, which calls the module and refuses null.
 */
package app.di.factory;

import app.context.BaseViewModel;
import com.calnovo.sdk.domain.repository.ConnectivityRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideConnectivityRepositoryFactory implements Factory<ConnectivityRepository> {
    private final CalnovoAppModule module;
    private final Provider<BaseViewModel> applicationProvider;

    public ProvideConnectivityRepositoryFactory(CalnovoAppModule appModule,
            Provider<BaseViewModel> provider) {
        this.module = appModule;
        this.applicationProvider = provider;
    }

    public static ProvideConnectivityRepositoryFactory create(CalnovoAppModule appModule,
            Provider<BaseViewModel> provider) {
        return new ProvideConnectivityRepositoryFactory(appModule, provider);
    }

    public static ConnectivityRepository provideInstance(CalnovoAppModule appModule,
            Provider<BaseViewModel> provider) {
        // Because provideInstance and the proxy below are static, they can also build the
        // repository without a factory instance, as long as the module and the dependency are
        // passed in explicitly.
        return proxyProvideConnectivityRepository$app_release(appModule, provider.get());
    }

    public static ConnectivityRepository proxyProvideConnectivityRepository$app_release(CalnovoAppModule appModule,
            BaseViewModel baseViewModel) {
        ConnectivityRepository repository = appModule.provideConnectivityRepository$app_release(baseViewModel);
        // A null from the module stops here with a NullPointerException instead of reaching the
        // class that receives the repository.
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }

    @Override
    public ConnectivityRepository get() {
        return provideInstance(this.module, applicationProvider);
    }
}
