package app.di.factory

import app.account.interactor.CategoryProvider
import app.account.interactor.CydenexCategoriesInteractor
import app.api.service.CatalogService
import app.categories.view.CategoriesView
import app.data.library.LibraryIssueRepository
import app.navigation.Navigator
import app.search.presenters.CategoriesPresenter
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Provides the categories list of the search screen: the categories of the stored cydenex and the
 * presenter that shows them.
 */
class SearchModule(private val view: CategoriesView) {

    /**
     * The return type is CategoryProvider, so the presenter depends on the interface rather than
     * on CydenexCategoriesInteractor.
     */
    internal fun provideCategoriesInteractor(newsstandsApiRepository: CatalogService,
                                             newsstandsDatabaseRepository: LibraryIssueRepository): CategoryProvider =
            CydenexCategoriesInteractor(newsstandsApiRepository, newsstandsDatabaseRepository)

    /**
     * The view comes from the module's constructor; only the provider and navigator are injected.
     */
    internal fun provideSearchPresenter(categoryProvider: CategoryProvider, navigator: Navigator): CategoriesPresenter =
            CategoriesPresenter(view, categoryProvider, AndroidSchedulers.mainThread(), Schedulers.io(), navigator)
}
