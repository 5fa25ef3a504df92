/*
 * Supplies a SearchEntryPresenter by resolving a CategoryVisibility from its provider and passing
 * it to SearchEntryModule.providesPresenter. get goes through provideInstance, which resolves the
 * dependency, and then through the proxy method, which calls the module and throws a
 * NullPointerException if the module returns null.
 */
package app.di.factory;

import app.account.interactor.CategoryVisibility;
import app.search.presenters.SearchEntryPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SearchPresenterFactory2 implements Factory<SearchEntryPresenter> {
    private final SearchEntryModule module;

    private final Provider<CategoryVisibility> searchInteractorProvider;

    public SearchPresenterFactory2(SearchEntryModule module,
            Provider<CategoryVisibility> searchInteractorProvider) {
        this.module = module;
        this.searchInteractorProvider = searchInteractorProvider;
    }

    /**
     * No caching: each call resolves the CategoryVisibility again and asks the module for another
     * presenter.
     */
    @Override
    public SearchEntryPresenter get() {
        return provideInstance(module, searchInteractorProvider);
    }

    public static SearchPresenterFactory2 create(SearchEntryModule module,
            Provider<CategoryVisibility> searchInteractorProvider) {
        return new SearchPresenterFactory2(module, searchInteractorProvider);
    }

    public static SearchEntryPresenter provideInstance(SearchEntryModule module,
            Provider<CategoryVisibility> searchInteractorProvider) {
        return proxyProvidesPresenter(module, searchInteractorProvider.get());
    }

    /**
     * Callers that already hold a CategoryVisibility can call this directly and bypass the
     * provider.
     */
    public static SearchEntryPresenter proxyProvidesPresenter(SearchEntryModule instance,
            CategoryVisibility searchInteractor) {
        return Preconditions.checkNotNull(instance.providesPresenter(searchInteractor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
