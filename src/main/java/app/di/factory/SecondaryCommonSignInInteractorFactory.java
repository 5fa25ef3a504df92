/*
 * Builds a SignInDecorator through SocialLoginModule from a UserRepository, UserPreferences,
 * LibraryIssueRepository, CalnovoSdkFacade, AnalyticsTracker and SessionManager. It uses the same
 * dependencies and steps as CommonSignInInteractorFactory5 but a different module type. The
 * factory stores the module and six providers. get() forwards them to provideInstance, which
 * resolves every provider and passes the values to the static proxy method. That method calls the
 * module and throws a NullPointerException when it returns null, so no null SignInDecorator leaves
 * this class.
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

public final class SecondaryCommonSignInInteractorFactory implements Factory<SignInDecorator> {
    private final SocialLoginModule module;
    private final Provider<UserRepository> authenticationDatabaseRepositoryProvider;
    private final Provider<UserPreferences> userManagerRepositoryProvider;
    private final Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider;
    private final Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider;
    private final Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider;
    /**
     * Holds the SessionManager provider, whose value is passed as the module method's sixth and
     * last argument.
     */
    private final Provider<SessionManager> localyticsRepositoryProvider;

    /**
     * The six provider types all differ, so passing them in the wrong order fails to compile
     * rather than wiring the wrong collaborator.
     */
    public SecondaryCommonSignInInteractorFactory(SocialLoginModule socialLoginModule, Provider<UserRepository> provider, Provider<UserPreferences> provider2, Provider<LibraryIssueRepository> provider3, Provider<CalnovoSdkFacade> provider4, Provider<AnalyticsTracker> provider5, Provider<SessionManager> provider6) {
        this.module = socialLoginModule;
        this.authenticationDatabaseRepositoryProvider = provider;
        this.userManagerRepositoryProvider = provider2;
        this.newsstandsDatabaseRepositoryProvider = provider3;
        this.calnovoSdkInteractorProvider = provider4;
        this.calnovoAnalyticsRepositoryProvider = provider5;
        this.localyticsRepositoryProvider = provider6;
    }

    public static SecondaryCommonSignInInteractorFactory create(SocialLoginModule socialLoginModule, Provider<UserRepository> provider, Provider<UserPreferences> provider2, Provider<LibraryIssueRepository> provider3, Provider<CalnovoSdkFacade> provider4, Provider<AnalyticsTracker> provider5, Provider<SessionManager> provider6) {
        return new SecondaryCommonSignInInteractorFactory(socialLoginModule, provider, provider2, provider3, provider4, provider5, provider6);
    }

    public static SignInDecorator proxyProvideCommonSignInInteractor$app_release(SocialLoginModule instance, UserRepository authenticationDatabaseRepository, UserPreferences userManagerRepository, LibraryIssueRepository newsstandsDatabaseRepository, CalnovoSdkFacade calnovoSdkInteractor, AnalyticsTracker calnovoAnalyticsRepository, SessionManager localyticsRepository) {
        // The module's result is checked here, not in get(), so callers of this static method are
        // held to the same null rule.
        return Preconditions.checkNotNull(instance.provideCommonSignInInteractor$app_release(authenticationDatabaseRepository, userManagerRepository, newsstandsDatabaseRepository, calnovoSdkInteractor, calnovoAnalyticsRepository, localyticsRepository), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override // javax.inject.Provider
    public SignInDecorator get() {
        // Delegates to the static path with its own fields. No value is cached, so each call asks
        // all six providers again.
        return provideInstance(this.module, this.authenticationDatabaseRepositoryProvider, this.userManagerRepositoryProvider, this.newsstandsDatabaseRepositoryProvider, this.calnovoSdkInteractorProvider, this.calnovoAnalyticsRepositoryProvider, this.localyticsRepositoryProvider);
    }

    public static SignInDecorator provideInstance(SocialLoginModule instance, Provider<UserRepository> authenticationDatabaseRepositoryProvider, Provider<UserPreferences> userManagerRepositoryProvider, Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider, Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider, Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider, Provider<SessionManager> localyticsRepositoryProvider) {
        // Left-to-right evaluation fixes the order, UserRepository first and SessionManager last;
        // if the UserPreferences provider throws, the remaining four are not called.
        return proxyProvideCommonSignInInteractor$app_release(instance, authenticationDatabaseRepositoryProvider.get(), userManagerRepositoryProvider.get(), newsstandsDatabaseRepositoryProvider.get(), calnovoSdkInteractorProvider.get(), calnovoAnalyticsRepositoryProvider.get(), localyticsRepositoryProvider.get());
    }
}
