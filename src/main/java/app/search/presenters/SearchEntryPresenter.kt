/*
 * Chooses right away, without any stream, whether the search entry screen shows categories or an
 * empty view, from one boolean answer of the CategoryVisibility dependency.
 */
package app.search.presenters

import app.account.interactor.CategoryVisibility
import app.presenter.BasePresenter
import app.storefront.inject.SearchEntryPresenterContract
import app.storefront.inject.SearchFragmentView
import rx.Scheduler

class SearchEntryPresenter(
    private val view: SearchFragmentView,
    private val searchInteractor: CategoryVisibility,
    observeOnScheduler: Scheduler,
    subscribeOnScheduler: Scheduler
) : BasePresenter(
    observeOnScheduler,
    subscribeOnScheduler
), SearchEntryPresenterContract {

    override fun shouldShowCategories() {
        // A false answer shows the empty view instead of categories.
        if (searchInteractor.shouldShowCategories()) {
            view.showCategories()
        } else {
            view.showEmptyView()
        }
    }
}
