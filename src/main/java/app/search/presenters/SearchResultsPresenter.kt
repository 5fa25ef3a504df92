/*
 * Sets which search result screens are visible from the list of options emitted by the
 * SearchContract interactor. The stream runs on the subscribe scheduler, delivers on the observe
 * scheduler, and is subscribed with subscribeErrorSafe.
 */
package app.search.presenters

import app.account.interactor.SearchContract
import app.account.interactor.UiState
import app.presenter.BasePresenter
import app.rx.subscribeErrorSafe
import app.search.ui.SearchScreenMode
import rx.Scheduler

class SearchResultsPresenter(
    val searchView: SearchScreenMode,
    private val searchResultsInteractor: SearchContract,
    observeOnScheduler: Scheduler,
    subscribeOnScheduler: Scheduler
) : app.search.ui.SearchResultsPresenter, BasePresenter(observeOnScheduler, subscribeOnScheduler) {

    override fun configureScreen() {
        searchResultsInteractor
            .getSearchOptions()
            .subscribeOn(subscribeOnScheduler)
            .observeOn(observeOnScheduler)
            .subscribeErrorSafe({ searchOptions ->
                if (searchOptions.size == 1) {
                    if (searchOptions[0] == UiState.Empty) {
                        searchView.showOnlyPublications()
                    } else {
                        searchView.showOnlyArticles()
                    }
                } else {
                    searchView.showAllScreens()
                }
            })
    }

    /**
     * Queries shorter than two characters fall below this minimum length.
     */
    override val minimumSearchLength: Int
        get() = 2
}
