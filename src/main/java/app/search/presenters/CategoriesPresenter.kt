/*
 * Loads the category list for the categories screen and sends taps on a category to that
 * category's issue list. loadCategories shows a loading state, then fetches categories on the
 * subscribe scheduler and delivers them on the observe scheduler. The loading state is hidden
 * after both success and error, and the subscription is passed to the BasePresenter helper.
 */
package app.search.presenters

import app.account.interactor.CategoryProvider
import app.categories.view.CategoriesPresenterContract
import app.categories.view.CategoriesView
import app.navigation.Navigator
import app.presenter.BasePresenter
import app.rx.UiUtils
import rx.Scheduler
import rx.Subscription
import rx.lang.kotlin.subscribeBy

class CategoriesPresenter(
    val view: CategoriesView,
    private val categoriesInteractor: CategoryProvider,
    observeOnScheduler: Scheduler,
    subscribeOnScheduler: Scheduler,
    private val navigator: Navigator) :
    BasePresenter(observeOnScheduler, subscribeOnScheduler), CategoriesPresenterContract {

    override fun clickOnCategoryItem(view: Any, selectedFeatureRes: Int, categoryTitle: String) {
        navigator.navigateToCategoryIssueList(selectedFeatureRes, categoryTitle)
    }

    override fun loadCategories() {
        // The loader is shown before subscribing, so it stays visible while the request runs.
        view.showLoadingCategories()
        val sub: Subscription = categoriesInteractor.getCategories()
            .observeOn(observeOnScheduler)
            .subscribeOn(subscribeOnScheduler)
            .subscribeBy(onNext = { response ->
                view.showCategories(response)
                view.hideLoadingCategories()
            }, onError = {
                if (UiUtils.isNetworkError(it)) {
                    // Errors that UiUtils reports as network failures get their own view callback;
                    // every other error goes to the generic one.
                    view.onNetworkCategoriesError()
                } else {
                    view.onUnexpectedCategoriesError()
                }
                view.hideLoadingCategories()
            })
        // Registered through addSubscription rather than kept in a local variable.
        addSubscription(sub)
    }
}
