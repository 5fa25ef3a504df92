/*
 * Supplies an AuthViewTypeOptions from the SignInModule, built from one AuthConfiguration. get()
 * passes the stored provider to provideInstance, which resolves it and calls the proxy; the proxy
 * invokes the module method and refuses a null result.
 */
package app.di.factory;

import app.account.interactor.AuthConfiguration;
import app.auth.view2.AuthViewTypeOptions;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideSignInPresenterFactory implements Factory<AuthViewTypeOptions> {
    private final SignInModule module;
    private final Provider<AuthConfiguration> authenticationConfigurationInteractorProvider;

    public ProvideSignInPresenterFactory(SignInModule signInModule,
            Provider<AuthConfiguration> provider) {
        this.module = signInModule;
        this.authenticationConfigurationInteractorProvider = provider;
    }

    public static ProvideSignInPresenterFactory create(SignInModule signInModule,
            Provider<AuthConfiguration> provider) {
        return new ProvideSignInPresenterFactory(signInModule, provider);
    }

    public static AuthViewTypeOptions provideInstance(SignInModule signInModule,
            Provider<AuthConfiguration> provider) {
        // The AuthConfiguration is fetched from the provider on each call, so two get() calls may
        // see different configurations unless the provider returns a shared one.
        return proxyProvideSignInPresenter$app_release(signInModule, provider.get());
    }

    public static AuthViewTypeOptions proxyProvideSignInPresenter$app_release(SignInModule signInModule,
            AuthConfiguration authConfiguration) {
        AuthViewTypeOptions presenter = signInModule.provideSignInPresenter$app_release(authConfiguration);
        // Throws NullPointerException instead of returning null to the injection site.
        Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }

    @Override
    public AuthViewTypeOptions get() {
        return provideInstance(this.module, authenticationConfigurationInteractorProvider);
    }
}
