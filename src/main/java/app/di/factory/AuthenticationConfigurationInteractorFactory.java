/*
 * Builds the AuthConfiguration binding from ConfigurationModule and feeds it the AppConfiguration
 * taken from a Provider. get() passes the stored module and provider to provideInstance, which
 * resolves the AppConfiguration and calls the proxy method. That method invokes the module and
 * refuses a null result. The static methods let a caller build the value without holding a factory
 * instance.
 */
package app.di.factory;

import app.account.interactor.AuthConfiguration;
import app.config.settings.AppConfiguration;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthenticationConfigurationInteractorFactory
        implements Factory<AuthConfiguration> {

    private final ConfigurationModule module;

    /**
     * Kept as a Provider rather than a value, so the AppConfiguration is looked up on every get(),
     * and any scoping is set by whatever supplied this provider.
     */
    private final Provider<AppConfiguration> configurationRepositoryProvider;

    public AuthenticationConfigurationInteractorFactory(ConfigurationModule module,
            Provider<AppConfiguration> configurationRepositoryProvider) {
        this.module = module;
        this.configurationRepositoryProvider = configurationRepositoryProvider;
    }

    public static AuthenticationConfigurationInteractorFactory create(ConfigurationModule module,
            Provider<AppConfiguration> configurationRepositoryProvider) {
        return new AuthenticationConfigurationInteractorFactory(module,
                configurationRepositoryProvider);
    }

    public static AuthConfiguration provideInstance(ConfigurationModule module,
            Provider<AppConfiguration> configurationRepositoryProvider) {
        return proxyProvideAuthenticationConfigurationInteractor$app_release(module,
                configurationRepositoryProvider.get());
    }

    public static AuthConfiguration proxyProvideAuthenticationConfigurationInteractor$app_release(
            ConfigurationModule instance, AppConfiguration configurationRepository) {
        // A null return throws NullPointerException with the message below instead of reaching the
        // caller.
        return Preconditions.checkNotNull(
                instance.provideAuthenticationConfigurationInteractor$app_release(configurationRepository),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override public AuthConfiguration get() {
        return provideInstance(module, configurationRepositoryProvider);
    }
}
