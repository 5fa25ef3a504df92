/*
 * Assembles a SignInDecorator for Dagger from six dependencies, passed to SignInModule: a user
 * repository, user preferences, a library issue repository, an SDK facade, an analytics tracker
 * and a session manager. Control runs from get() to provideInstance, which pulls one object from
 * each provider, and then to the proxy method, which invokes the module and rejects a null return.
 * The static methods take everything as arguments, so a caller can reach the same construction
 * path without holding a factory instance. The constructor only stores the providers, and nothing
 * is resolved until get().
 */
package app.di.factory;

import app.account.interactor.CalnovoSdkFacade;
import app.analytics3.AnalyticsTracker;
import app.data.library.LibraryIssueRepository;
import app.data.library.UserRepository;
import app.library.issues.SignInDecorator;
import app.preferences.UserPreferences;
import app.session.SessionManager;

import javax.inject.Provider;

/**
 * Builds a SignInDecorator through SignInModule on every get(). The factory caches
 * nothing, so scoping is left to whoever wraps it.
 */
public final class CommonSignInInteractorFactory6 implements dagger.internal.Factory<SignInDecorator> {
	private final SignInModule module;

	/**
	 * The provider field names do not follow the types they carry, so match them by generic type:
	 * this one yields UserRepository, the next ones UserPreferences, LibraryIssueRepository,
	 * CalnovoSdkFacade, AnalyticsTracker and SessionManager in that order.
	 */
	private final Provider<UserRepository> authenticationDatabaseRepositoryProvider;

	private final Provider<UserPreferences> userManagerRepositoryProvider;

	private final Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider;

	private final Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider;

	private final Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider;

	private final Provider<SessionManager> localyticsRepositoryProvider;

	public CommonSignInInteractorFactory6(SignInModule module,
	                                      Provider<UserRepository> authenticationDatabaseRepositoryProvider,
	                                      Provider<UserPreferences> userManagerRepositoryProvider,
	                                      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
	                                      Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider,
	                                      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
	                                      Provider<SessionManager> localyticsRepositoryProvider) {
		this.module = module;
		this.authenticationDatabaseRepositoryProvider = authenticationDatabaseRepositoryProvider;
		this.userManagerRepositoryProvider = userManagerRepositoryProvider;
		this.newsstandsDatabaseRepositoryProvider = newsstandsDatabaseRepositoryProvider;
		this.calnovoSdkInteractorProvider = calnovoSdkInteractorProvider;
		this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
		this.localyticsRepositoryProvider = localyticsRepositoryProvider;
	}

	/**
	 * Parameter names differ from the field names for the SDK and analytics slots, but the
	 * positions match the constructor one to one, so argument order is what wires each provider.
	 */
	public static CommonSignInInteractorFactory6 create(SignInModule module,
	                                                    Provider<UserRepository> authenticationDatabaseRepositoryProvider,
	                                                    Provider<UserPreferences> userManagerRepositoryProvider,
	                                                    Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
	                                                    Provider<CalnovoSdkFacade> sdkInteractorProvider,
	                                                    Provider<AnalyticsTracker> analyticsRepositoryProvider,
	                                                    Provider<SessionManager> localyticsRepositoryProvider) {
		return new CommonSignInInteractorFactory6(module, authenticationDatabaseRepositoryProvider, userManagerRepositoryProvider, newsstandsDatabaseRepositoryProvider, sdkInteractorProvider, analyticsRepositoryProvider, localyticsRepositoryProvider);
	}

	public static SignInDecorator provideInstance(SignInModule module,
	                                              Provider<UserRepository> authenticationDatabaseRepositoryProvider,
	                                              Provider<UserPreferences> userManagerRepositoryProvider,
	                                              Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
	                                              Provider<CalnovoSdkFacade> sdkInteractorProvider,
	                                              Provider<AnalyticsTracker> analyticsRepositoryProvider,
	                                              Provider<SessionManager> localyticsRepositoryProvider) {
		// Providers are resolved left to right, once each per call, so a provider that throws
		// stops the remaining ones from being queried and no decorator is built.
		return proxyProvideCommonSignInInteractor$app_release(module, authenticationDatabaseRepositoryProvider.get(), userManagerRepositoryProvider.get(), newsstandsDatabaseRepositoryProvider.get(), sdkInteractorProvider.get(), analyticsRepositoryProvider.get(), localyticsRepositoryProvider.get());
	}

	public static SignInDecorator proxyProvideCommonSignInInteractor$app_release(
			SignInModule instance, UserRepository authenticationDatabaseRepository,
			UserPreferences userManagerRepository, LibraryIssueRepository newsstandsDatabaseRepository,
			CalnovoSdkFacade sdkInteractor, AnalyticsTracker analyticsRepository,
			SessionManager localyticsRepository) {
		// If the module returns null, checkNotNull throws NullPointerException with this message
		// instead of letting a null reach an injection site.
		return dagger.internal.Preconditions.checkNotNull(instance.provideCommonSignInInteractor$app_release(authenticationDatabaseRepository, userManagerRepository, newsstandsDatabaseRepository, sdkInteractor, analyticsRepository, localyticsRepository), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public SignInDecorator get() {
		// Hands the fields over in the order the constructor stored them; all six element types
		// are distinct, so two swapped providers would not compile.
		return provideInstance(module, authenticationDatabaseRepositoryProvider, userManagerRepositoryProvider, newsstandsDatabaseRepositoryProvider, calnovoSdkInteractorProvider, calnovoAnalyticsRepositoryProvider, localyticsRepositoryProvider);
	}
}
