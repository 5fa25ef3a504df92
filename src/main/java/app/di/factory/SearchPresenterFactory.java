/*
 * Supplies the CategoriesPresenter from SearchModule, using a CategoryProvider and a Navigator.
 * get() hands the stored providers to provideInstance, which resolves them and calls the proxy.
 * The proxy invokes the module and rejects a null result with a NullPointerException. The
 * CategoryProvider it consumes is the type that CategoriesInteractorFactory builds from the same
 * module class.
 */
package app.di.factory;

import app.account.interactor.CategoryProvider;
import app.navigation.Navigator;
import app.search.presenters.CategoriesPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchPresenterFactory implements Factory<CategoriesPresenter> {
    private final SearchModule module;

    private final Provider<CategoryProvider> categoriesInteractorProvider;

    private final Provider<Navigator> navigatorProvider;

    public SearchPresenterFactory(SearchModule module,
            Provider<CategoryProvider> categoriesInteractorProvider,
            Provider<Navigator> navigatorProvider) {
        this.module = module;
        this.categoriesInteractorProvider = categoriesInteractorProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public static SearchPresenterFactory create(SearchModule module,
            Provider<CategoryProvider> categoriesInteractorProvider,
            Provider<Navigator> navigatorProvider) {
        return new SearchPresenterFactory(module, categoriesInteractorProvider, navigatorProvider);
    }

    public static CategoriesPresenter provideInstance(SearchModule module,
            Provider<CategoryProvider> categoriesInteractorProvider,
            Provider<Navigator> navigatorProvider) {
        // The CategoryProvider is resolved before the Navigator; if its provider throws, the
        // Navigator provider is not called and no presenter is built.
        return proxyProvideSearchPresenter$app_release(module, categoriesInteractorProvider.get(), navigatorProvider.get());
    }

    public static CategoriesPresenter proxyProvideSearchPresenter$app_release(SearchModule instance,
            CategoryProvider categoryProvider, Navigator navigator) {
        // A non-null presenter from the module passes through unchanged; a null one raises a
        // NullPointerException carrying the fixed message.
        return Preconditions.checkNotNull(instance.provideSearchPresenter$app_release(categoryProvider, navigator), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CategoriesPresenter get() {
        return provideInstance(module, categoriesInteractorProvider, navigatorProvider);
    }
}
