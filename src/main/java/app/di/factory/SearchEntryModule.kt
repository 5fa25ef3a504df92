/*
 * Provides a SearchEntryPresenter for the view passed to the module, backed by a
 * CategoriesVisibilityImpl over app configuration that is bound as CategoryVisibility.
 */
package app.di.factory

import app.account.interactor.CategoriesVisibilityImpl
import app.account.interactor.CategoryVisibility
import app.config.settings.AppConfiguration
import app.search.presenters.SearchEntryPresenter
import app.storefront.inject.SearchFragmentView
import dagger.Module
import dagger.Provides
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@Module
class SearchEntryModule(val view: SearchFragmentView) {

    @Provides
    fun providesSearchInteractor(
        configurationRepository: AppConfiguration
    ): CategoryVisibility = CategoriesVisibilityImpl(configurationRepository)

    /**
     * The presenter uses the module's view field directly rather than requesting
     * SearchFragmentView from the graph, since no provider here binds that type.
     */
    @Provides
    fun providesPresenter(searchInteractor: CategoryVisibility): SearchEntryPresenter =
        SearchEntryPresenter(view, searchInteractor, AndroidSchedulers.mainThread(), Schedulers.io())
}
