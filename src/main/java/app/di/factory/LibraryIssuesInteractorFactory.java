/*
 * Produces a LibraryRepository for Dagger by resolving a LibraryIssuesLoader, a
 * LibraryIssueRepository, UserPreferences, an AnalyticsTracker and an IssueRepository and passing
 * them, in that order, to LibraryModule. get() sends the stored providers to the static
 * provideInstance, which resolves them and hands the values to the proxy method, which calls the
 * module and throws NullPointerException when it returns null. No instance is kept between calls,
 * so each get() resolves all five providers and asks the module again.
 */
package app.di.factory;

import app.account.interactor.LibraryIssuesLoader;
import app.account.interactor.LibraryRepository;
import app.analytics3.AnalyticsTracker;
import app.data.library.LibraryIssueRepository;
import app.library.issues2.IssueRepository;
import app.preferences.UserPreferences;

import javax.inject.Provider;

/**
 * Builds a LibraryRepository through LibraryModule from a loader, the issue repository,
 * preferences, analytics and an IssueRepository.
 */
public final class LibraryIssuesInteractorFactory implements dagger.internal.Factory<LibraryRepository> {
	/**
	 * The module holds the provider method that builds the LibraryRepository; the factory only
	 * gathers its arguments.
	 */
	private final LibraryModule module;

	/**
	 * Supplies the loader that goes first to the module; it is a separate type from the
	 * LibraryRepository this factory returns.
	 */
	private final Provider<LibraryIssuesLoader> libraryIssuesLoaderInteractorProvider;

	/**
	 * LibraryIssueRepository and IssueRepository are distinct types from different packages; this
	 * field holds the former and the last field the latter.
	 */
	private final Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider;

	private final Provider<UserPreferences> userManagerRepositoryProvider;

	private final Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider;

	private final Provider<IssueRepository> calnovoSdkRepositoryProvider;

	/**
	 * Stores the providers without calling them, so a dependency that cannot yet be built does not
	 * fail here but on the first get().
	 */
	public LibraryIssuesInteractorFactory(LibraryModule module,
	                                      Provider<LibraryIssuesLoader> libraryIssuesLoaderInteractorProvider,
	                                      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
	                                      Provider<UserPreferences> userManagerRepositoryProvider,
	                                      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider,
	                                      Provider<IssueRepository> calnovoSdkRepositoryProvider) {
		this.module = module;
		this.libraryIssuesLoaderInteractorProvider = libraryIssuesLoaderInteractorProvider;
		this.newsstandsDatabaseRepositoryProvider = newsstandsDatabaseRepositoryProvider;
		this.userManagerRepositoryProvider = userManagerRepositoryProvider;
		this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
		this.calnovoSdkRepositoryProvider = calnovoSdkRepositoryProvider;
	}

	/**
	 * A static creator. The analytics and IssueRepository providers are renamed but keep their
	 * positions.
	 */
	public static LibraryIssuesInteractorFactory create(LibraryModule module,
	                                                    Provider<LibraryIssuesLoader> libraryIssuesLoaderInteractorProvider,
	                                                    Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
	                                                    Provider<UserPreferences> userManagerRepositoryProvider,
	                                                    Provider<AnalyticsTracker> analyticsRepositoryProvider,
	                                                    Provider<IssueRepository> sdkRepositoryProvider) {
		return new LibraryIssuesInteractorFactory(module, libraryIssuesLoaderInteractorProvider, newsstandsDatabaseRepositoryProvider, userManagerRepositoryProvider, analyticsRepositoryProvider, sdkRepositoryProvider);
	}

	public static LibraryRepository provideInstance(LibraryModule module,
	                                                Provider<LibraryIssuesLoader> libraryIssuesLoaderInteractorProvider,
	                                                Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
	                                                Provider<UserPreferences> userManagerRepositoryProvider,
	                                                Provider<AnalyticsTracker> analyticsRepositoryProvider,
	                                                Provider<IssueRepository> sdkRepositoryProvider) {
		// Resolution order is loader, issue repository, preferences, analytics, IssueRepository;
		// if one provider throws, those after it are not queried.
		return proxyProvideLibraryIssuesInteractor$app_release(module, libraryIssuesLoaderInteractorProvider.get(), newsstandsDatabaseRepositoryProvider.get(), userManagerRepositoryProvider.get(), analyticsRepositoryProvider.get(), sdkRepositoryProvider.get());
	}

	public static LibraryRepository proxyProvideLibraryIssuesInteractor$app_release(
			LibraryModule instance, LibraryIssuesLoader libraryIssuesLoaderInteractor,
			LibraryIssueRepository newsstandsDatabaseRepository, UserPreferences userManagerRepository,
			AnalyticsTracker analyticsRepository, IssueRepository sdkRepository) {
		// The module's provider method is not marked nullable, so a null from it becomes a
		// NullPointerException at this point with the message below.
		return dagger.internal.Preconditions.checkNotNull(instance.provideLibraryIssuesInteractor$app_release(libraryIssuesLoaderInteractor, newsstandsDatabaseRepository, userManagerRepository, analyticsRepository, sdkRepository), "Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * Passes the fields in constructor order. The last two slots take analytics and then
	 * IssueRepository.
	 */
	@Override
	public LibraryRepository get() {
		return provideInstance(module, libraryIssuesLoaderInteractorProvider, newsstandsDatabaseRepositoryProvider, userManagerRepositoryProvider, calnovoAnalyticsRepositoryProvider, calnovoSdkRepositoryProvider);
	}
}
