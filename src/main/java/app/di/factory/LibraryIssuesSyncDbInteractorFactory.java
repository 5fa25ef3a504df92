/*
 * Produces a LibraryIssueSync through MyLibraryModule. get() forwards the stored module and three
 * providers to provideInstance, which resolves them and calls the proxy method. The proxy invokes
 * the module and throws a NullPointerException if it returns null. The factory keeps no result
 * between calls.
 */
package app.di.factory;

import app.account.interactor.LibraryIssueSync;
import app.api.service.CatalogService;
import app.data.library.LibraryIssueRepository;
import app.library.issues2.IssueRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds LibraryIssueSync from MyLibraryModule using the catalog service, the library issue
 * repository and IssueRepository.
 */
public final class LibraryIssuesSyncDbInteractorFactory implements Factory<LibraryIssueSync> {
    /**
     * Module instance whose provides method does the actual construction. The same object is
     * reused for every get(), so any state it holds is shared across results.
     */
    private final MyLibraryModule module;

    private final Provider<CatalogService> newsstandsApiRepositoryProvider;

    private final Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider;

    private final Provider<IssueRepository> calnovoSdkRepositoryProvider;

    /**
     * Stores the providers without calling them; resolution is deferred until get().
     */
    public LibraryIssuesSyncDbInteractorFactory(MyLibraryModule module,
            Provider<CatalogService> newsstandsApiRepositoryProvider,
                                                Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
            Provider<IssueRepository> calnovoSdkRepositoryProvider) {
        this.module = module;
        this.newsstandsApiRepositoryProvider = newsstandsApiRepositoryProvider;
        this.newsstandsDatabaseRepositoryProvider = newsstandsDatabaseRepositoryProvider;
        this.calnovoSdkRepositoryProvider = calnovoSdkRepositoryProvider;
    }

    /**
     * Static counterpart of the constructor, with the same parameters in the same order.
     */
    public static LibraryIssuesSyncDbInteractorFactory create(MyLibraryModule module,
            Provider<CatalogService> newsstandsApiRepositoryProvider,
                                                              Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
            Provider<IssueRepository> calnovoSdkRepositoryProvider) {
        return new LibraryIssuesSyncDbInteractorFactory(module, newsstandsApiRepositoryProvider, newsstandsDatabaseRepositoryProvider, calnovoSdkRepositoryProvider);
    }

    public static LibraryIssueSync provideInstance(MyLibraryModule module,
            Provider<CatalogService> newsstandsApiRepositoryProvider,
                                  Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
            Provider<IssueRepository> calnovoSdkRepositoryProvider) {
        // Dependencies are resolved in the order service, repository, IssueRepository; a failure
        // in any one leaves the later ones unresolved and no sync object is built.
        return proxyProvideLibraryIssuesSyncDbInteractor(module, newsstandsApiRepositoryProvider.get(), newsstandsDatabaseRepositoryProvider.get(), calnovoSdkRepositoryProvider.get());
    }

    /**
     * Works with already-resolved values, bypassing the providers. The message passed to
     * checkNotNull is the text of the NullPointerException thrown when the module returns null; a
     * non-null result is returned as is.
     */
    public static LibraryIssueSync proxyProvideLibraryIssuesSyncDbInteractor(
            MyLibraryModule instance, CatalogService newsstandsApiRepository,
                                                 LibraryIssueRepository newsstandsDatabaseRepository,
            IssueRepository calnovoSdkRepository) {
        return Preconditions.checkNotNull(instance.provideLibraryIssuesSyncDbInteractor(newsstandsApiRepository, newsstandsDatabaseRepository, calnovoSdkRepository), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public LibraryIssueSync get() {
        // Repeats the full resolve-and-build chain on every call.
        return provideInstance(module, newsstandsApiRepositoryProvider, newsstandsDatabaseRepositoryProvider, calnovoSdkRepositoryProvider);
    }
}
