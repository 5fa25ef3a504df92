/*
 * Adapts SignInModule's presenter method to Dagger's Factory interface. The instance keeps the
 * module and six providers, and get() passes them to provideInstance. provideInstance resolves the
 * sign-up view, SignInApi, UserSessionManager, AuthConfiguration, UserPreferences and AuthTracker
 * in that order and hands the values to the proxy, which calls the module and rejects a null
 * presenter.
 */
package app.di.factory;

import app.account.interactor.AuthConfiguration;
import app.account.interactor.AuthTracker;
import app.account.interactor.SignInApi;
import app.account.interactor.UserSessionManager;
import app.auth.view2.ZenithSignUpView;
import app.authentication.presenter.SignInPresenter2;
import app.preferences.UserPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a SignInPresenter2 via SignInModule from six dependencies, resolved from their
 * providers on every get().
 */
public final class SignInFormPresenterFactory implements Factory<SignInPresenter2> {
    private final SignInModule module;
    /**
     * Provider typed ZenithSignUpView; it is resolved first and given to the module as its first
     * argument.
     */
    private final Provider<ZenithSignUpView> signInFormContractProvider;
    private final Provider<SignInApi> signInComposedInteractorProvider;
    private final Provider<UserSessionManager> socialLoginInteractorProvider;
    private final Provider<AuthConfiguration> authenticationConfigurationInteractorProvider;
    private final Provider<UserPreferences> userManagerRepositoryProvider;
    private final Provider<AuthTracker> authenticationTrackingInteractorProvider;

    /**
     * Stores the providers without resolving them, so nothing is built until get() is called.
     */
    public SignInFormPresenterFactory(SignInModule module, Provider<ZenithSignUpView> signInFormContractProvider, Provider<SignInApi> signInComposedInteractorProvider, Provider<UserSessionManager> socialLoginInteractorProvider, Provider<AuthConfiguration> authenticationConfigurationInteractorProvider, Provider<UserPreferences> userManagerRepositoryProvider, Provider<AuthTracker> authenticationTrackingInteractorProvider) {
        this.module = module;
        this.signInFormContractProvider = signInFormContractProvider;
        this.signInComposedInteractorProvider = signInComposedInteractorProvider;
        this.socialLoginInteractorProvider = socialLoginInteractorProvider;
        this.authenticationConfigurationInteractorProvider = authenticationConfigurationInteractorProvider;
        this.userManagerRepositoryProvider = userManagerRepositoryProvider;
        this.authenticationTrackingInteractorProvider = authenticationTrackingInteractorProvider;
    }

    /**
     * Maps parameters to fields by position: signUpViewProvider to signInFormContractProvider,
     * signInApiProvider to signInComposedInteractorProvider, userSessionManagerProvider to
     * socialLoginInteractorProvider, authConfigurationProvider to
     * authenticationConfigurationInteractorProvider and authTrackerProvider to
     * authenticationTrackingInteractorProvider.
     */
    public static SignInFormPresenterFactory create(SignInModule module, Provider<ZenithSignUpView> signUpViewProvider, Provider<SignInApi> signInApiProvider, Provider<UserSessionManager> userSessionManagerProvider, Provider<AuthConfiguration> authConfigurationProvider, Provider<UserPreferences> userPreferencesProvider, Provider<AuthTracker> authTrackerProvider) {
        return new SignInFormPresenterFactory(module, signUpViewProvider, signInApiProvider, userSessionManagerProvider, authConfigurationProvider, userPreferencesProvider, authTrackerProvider);
    }

    public static SignInPresenter2 provideInstance(SignInModule module, Provider<ZenithSignUpView> signUpViewProvider, Provider<SignInApi> signInApiProvider, Provider<UserSessionManager> userSessionManagerProvider, Provider<AuthConfiguration> authConfigurationProvider, Provider<UserPreferences> userPreferencesProvider, Provider<AuthTracker> authTrackerProvider) {
        // Java evaluates these get() calls left to right, so if one provider throws, the later
        // providers are not asked and the module is never called.
        return proxyProvideSignInFormPresenter$app_release(module, signUpViewProvider.get(), signInApiProvider.get(), userSessionManagerProvider.get(), authConfigurationProvider.get(), userPreferencesProvider.get(), authTrackerProvider.get());
    }

    /**
     * Can be called directly with values that are already resolved; it adds nothing beyond the
     * module call and the null check.
     */
    public static SignInPresenter2 proxyProvideSignInFormPresenter$app_release(SignInModule module, ZenithSignUpView signUpView, SignInApi signInApi, UserSessionManager userSessionManager, AuthConfiguration authConfiguration, UserPreferences userPreferences, AuthTracker authTracker) {
        SignInPresenter2 instance = module.provideSignInFormPresenter$app_release(signUpView, signInApi, userSessionManager, authConfiguration, userPreferences, authTracker);
        // Dagger's checkNotNull throws NullPointerException with this message when the module
        // returns null.
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }

    @Override
    public SignInPresenter2 get() {
        // Field order here must match provideInstance's parameter order; because every provider
        // type differs, a mismatch is caught at compile time.
        return provideInstance(module, signInFormContractProvider, signInComposedInteractorProvider, socialLoginInteractorProvider, authenticationConfigurationInteractorProvider, userManagerRepositoryProvider, authenticationTrackingInteractorProvider);
    }
}
