/*
 * Builds a SignInDecorator from six collaborators by calling Auth0AuthenticationModule: a
 * UserRepository, UserPreferences, LibraryIssueRepository, CalnovoSdkFacade, AnalyticsTracker and
 * SessionManager. The factory keeps the module and one provider per collaborator, and holds no
 * built object. get() forwards them all to provideInstance, which resolves the six providers and
 * passes the values to the static proxy method. That method calls the module and throws a
 * NullPointerException if it returns null. SecondaryCommonSignInInteractorFactory follows the same
 * steps through SocialLoginModule.
 */
package app.di.factory;

import app.account.interactor.CalnovoSdkFacade;
import app.library.issues.SignInDecorator;
import app.analytics3.AnalyticsTracker;
import app.data.library.LibraryIssueRepository;
import app.data.library.UserRepository;
import app.session.SessionManager;
import app.preferences.UserPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommonSignInInteractorFactory5 implements Factory<SignInDecorator> {
    private final Auth0AuthenticationModule module;
    private final Provider<UserRepository> authenticationDatabaseRepositoryProvider;
    private final Provider<UserPreferences> userManagerRepositoryProvider;
    private final Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider;
    private final Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider;
    private final Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider;
    /**
     * Holds the SessionManager provider; its value becomes the module method's sixth and last
     * argument.
     */
    private final Provider<SessionManager> localyticsRepositoryProvider;

    /**
     * Parameter order fixes the wiring: provider through provider6 fill the six fields in the
     * order their types are listed. All six types differ, so a mix-up in argument order fails to
     * compile rather than wiring the wrong collaborator.
     */
    public CommonSignInInteractorFactory5(Auth0AuthenticationModule auth0AuthenticationModule, Provider<UserRepository> provider, Provider<UserPreferences> provider2, Provider<LibraryIssueRepository> provider3, Provider<CalnovoSdkFacade> provider4, Provider<AnalyticsTracker> provider5, Provider<SessionManager> provider6) {
        this.module = auth0AuthenticationModule;
        this.authenticationDatabaseRepositoryProvider = provider;
        this.userManagerRepositoryProvider = provider2;
        this.newsstandsDatabaseRepositoryProvider = provider3;
        this.calnovoSdkInteractorProvider = provider4;
        this.calnovoAnalyticsRepositoryProvider = provider5;
        this.localyticsRepositoryProvider = provider6;
    }

    public static CommonSignInInteractorFactory5 create(Auth0AuthenticationModule auth0AuthenticationModule, Provider<UserRepository> provider, Provider<UserPreferences> provider2, Provider<LibraryIssueRepository> provider3, Provider<CalnovoSdkFacade> provider4, Provider<AnalyticsTracker> provider5, Provider<SessionManager> provider6) {
        return new CommonSignInInteractorFactory5(auth0AuthenticationModule, provider, provider2, provider3, provider4, provider5, provider6);
    }

    public static SignInDecorator proxyProvideCommonSignInInteractor$app_release(Auth0AuthenticationModule instance, UserRepository authenticationDatabaseRepository, UserPreferences userManagerRepository, LibraryIssueRepository newsstandsDatabaseRepository, CalnovoSdkFacade calnovoSdkInteractor, AnalyticsTracker calnovoAnalyticsRepository, SessionManager localyticsRepository) {
        // The six values reach the module in the same order as this method's parameters; a null
        // return becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideCommonSignInInteractor$app_release(authenticationDatabaseRepository, userManagerRepository, newsstandsDatabaseRepository, calnovoSdkInteractor, calnovoAnalyticsRepository, localyticsRepository), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override // javax.inject.Provider
    public SignInDecorator get() {
        return provideInstance(this.module, this.authenticationDatabaseRepositoryProvider, this.userManagerRepositoryProvider, this.newsstandsDatabaseRepositoryProvider, this.calnovoSdkInteractorProvider, this.calnovoAnalyticsRepositoryProvider, this.localyticsRepositoryProvider);
    }

    public static SignInDecorator provideInstance(Auth0AuthenticationModule instance, Provider<UserRepository> authenticationDatabaseRepositoryProvider, Provider<UserPreferences> userManagerRepositoryProvider, Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider, Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider, Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider, Provider<SessionManager> localyticsRepositoryProvider) {
        // Every get() resolves all six providers again, left to right. If, say, the third
        // (LibraryIssueRepository) throws, the CalnovoSdkFacade, AnalyticsTracker and
        // SessionManager providers are not called and no SignInDecorator is built.
        return proxyProvideCommonSignInInteractor$app_release(instance, authenticationDatabaseRepositoryProvider.get(), userManagerRepositoryProvider.get(), newsstandsDatabaseRepositoryProvider.get(), calnovoSdkInteractorProvider.get(), calnovoAnalyticsRepositoryProvider.get(), localyticsRepositoryProvider.get());
    }
}
