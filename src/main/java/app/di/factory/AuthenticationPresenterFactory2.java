/*
 * Builds a SignInProcessView by handing an Authenticator and an AuthTracker to
 * Auth0AuthenticationModule. The instance holds the module plus two providers. get() forwards them
 * to the static provideInstance, which resolves both providers and calls the static proxy method.
 * That method calls the module and rejects a null result. The static methods let code that already
 * holds the module or resolved values skip creating a factory.
 */
package app.di.factory;

import app.account.interactor.AuthTracker;
import app.account.interactor.Authenticator;
import com.calnovo.baseapplication.common.presentation.authentication.view.activity.SignInProcessView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthenticationPresenterFactory2 implements Factory<SignInProcessView> {
    private final Auth0AuthenticationModule module;
    private final Provider<Authenticator> auth0AuthenticationInteractorProvider;
    /**
     * No provider is called at construction; both are resolved again on every get().
     */
    private final Provider<AuthTracker> authenticationTrackingInteractorProvider;

    public AuthenticationPresenterFactory2(Auth0AuthenticationModule auth0AuthenticationModule, Provider<Authenticator> provider, Provider<AuthTracker> provider2) {
        this.module = auth0AuthenticationModule;
        this.auth0AuthenticationInteractorProvider = provider;
        this.authenticationTrackingInteractorProvider = provider2;
    }

    public static AuthenticationPresenterFactory2 create(Auth0AuthenticationModule auth0AuthenticationModule, Provider<Authenticator> provider, Provider<AuthTracker> provider2) {
        return new AuthenticationPresenterFactory2(auth0AuthenticationModule, provider, provider2);
    }

    public static SignInProcessView proxyProvideAuthenticationPresenter$app_release(Auth0AuthenticationModule instance, Authenticator auth0AuthenticationInteractor, AuthTracker authenticationTrackingInteractor) {
        // If the module returns null, a NullPointerException with this message is thrown rather
        // than null being passed on.
        return Preconditions.checkNotNull(instance.provideAuthenticationPresenter$app_release(auth0AuthenticationInteractor, authenticationTrackingInteractor), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override // javax.inject.Provider
    public SignInProcessView get() {
        return provideInstance(this.module, this.auth0AuthenticationInteractorProvider, this.authenticationTrackingInteractorProvider);
    }

    public static SignInProcessView provideInstance(Auth0AuthenticationModule instance, Provider<Authenticator> auth0AuthenticationInteractorProvider, Provider<AuthTracker> authenticationTrackingInteractorProvider) {
        // Java evaluates arguments left to right, so the Authenticator is obtained before the
        // AuthTracker. If the first get() throws, the second provider is not called.
        return proxyProvideAuthenticationPresenter$app_release(instance, auth0AuthenticationInteractorProvider.get(), authenticationTrackingInteractorProvider.get());
    }
}
