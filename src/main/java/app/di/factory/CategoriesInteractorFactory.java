/*
 * Builds a CategoryProvider through SearchModule from a CatalogService and a
 * LibraryIssueRepository. get() passes the stored module and providers to provideInstance, which
 * resolves both providers and hands the values to the proxy method. The proxy calls the module and
 * throws a NullPointerException with a fixed message if the module returns null. Nothing is cached
 * here, so each get() asks the module again.
 */
package app.di.factory;

import app.account.interactor.CategoryProvider;
import app.api.service.CatalogService;
import app.data.library.LibraryIssueRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategoriesInteractorFactory implements Factory<CategoryProvider> {
    private final SearchModule module;

    private final Provider<CatalogService> newsstandsApiRepositoryProvider;

    private final Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider;

    public CategoriesInteractorFactory(SearchModule module,
            Provider<CatalogService> newsstandsApiRepositoryProvider,
            Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider) {
        this.module = module;
        this.newsstandsApiRepositoryProvider = newsstandsApiRepositoryProvider;
        this.newsstandsDatabaseRepositoryProvider = newsstandsDatabaseRepositoryProvider;
    }

    public static CategoriesInteractorFactory create(SearchModule module,
            Provider<CatalogService> newsstandsApiRepositoryProvider,
            Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider) {
        return new CategoriesInteractorFactory(module, newsstandsApiRepositoryProvider, newsstandsDatabaseRepositoryProvider);
    }

    public static CategoryProvider provideInstance(SearchModule module,
            Provider<CatalogService> newsstandsApiRepositoryProvider,
            Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider) {
        // Java evaluates arguments left to right, so the CatalogService is obtained before the
        // LibraryIssueRepository; if the first provider throws, the second is never called.
        return proxyProvideCategoriesInteractor$app_release(module, newsstandsApiRepositoryProvider.get(), newsstandsDatabaseRepositoryProvider.get());
    }

    public static CategoryProvider proxyProvideCategoriesInteractor$app_release(
            SearchModule instance, CatalogService newsstandsApiRepository,
            LibraryIssueRepository newsstandsDatabaseRepository) {
        // Preconditions.checkNotNull returns its first argument unchanged when it is not null, so
        // the module's result passes straight through.
        return Preconditions.checkNotNull(instance.provideCategoriesInteractor$app_release(newsstandsApiRepository, newsstandsDatabaseRepository), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CategoryProvider get() {
        return provideInstance(module, newsstandsApiRepositoryProvider, newsstandsDatabaseRepositoryProvider);
    }
}
