/*
 * A generic search presenter runs a caller-supplied search function for a query, shows loading and
 * results on the view, and maps failures to network or unexpected-error callbacks. On an item
 * click, it records an analytics event and then opens the issue detail. The last query is kept in
 * currentSearchString, so click tracking can report the keyword that led to the results.
 */
package app.search.presenters

import android.util.SparseArray
import android.view.View
import app.analytics3.AnalyticsTracker
import app.navigation.Navigator
import app.presenter.BasePresenter
import app.purchase.model.Issue2
import app.rx.handleRetrofitException
import app.search.ui.ArticleSearchResultsView
import app.search.ui.SearchResultsView
import com.audiencemedia.app483.R
import com.calnovo.baseapplication.common.data.webservice.configuration.exception.RetrofitException
import rx.Observable
import rx.Scheduler
import rx.lang.kotlin.subscribeBy

class SearchPresenter<T>(
    val view: SearchResultsView<T>,
    private val searchItemsMethod: (String) -> Observable<List<T>>,
    private val navigator: Navigator,
    private val calnovoAnalyticsRepository: AnalyticsTracker,
    observeOnScheduler: Scheduler,
    subscribeOnScheduler: Scheduler
) : app.search.ui.SearchPresenter, BasePresenter(
    observeOnScheduler,
    subscribeOnScheduler
) {

    /**
     * This is null until the first search and is overwritten at the start of every search, even
     * one that later fails.
     */
    private var currentSearchString: String? = null

    override fun onClickItem(
        viewClicked: View,
        item: Issue2,
        sourceScreen: String,
        position: Int,
        trackingListType: String
    ) {
        // The analytics parameters are keyed by string resource ids, and the keyword entry is null
        // if no search has run yet.
        val trackMetadata = SparseArray<String>().apply {
            put(R.string.an_param_keyword, currentSearchString)
            put(R.string.an_param_card_pos, position.toString())
            put(R.string.an_param_result_type, trackingListType)
        }

        // The click is tracked before navigating, so the event is recorded even though the screen
        // changes.
        calnovoAnalyticsRepository.trackClick(R.string.an_click_search_results, trackMetadata)
        navigator.navigateToIssueDetail(
            viewClicked,
            item,
            sourceScreen
        )
    }

    override fun search(searchQuery: String) {
        currentSearchString = searchQuery
        view.showLoading()
        view.hideEmptyView()

        addSubscription(
            searchItemsMethod(searchQuery)
                .subscribeOn(subscribeOnScheduler)
                .observeOn(observeOnScheduler)
                .subscribeBy(onNext = { result ->
                    view.hideLoading()
                    view.showSearchResults(result)
                    if (result.isEmpty() && view is ArticleSearchResultsView) {
                        view.showArticles()
                    }
                }, onError = {
                    view.hideLoading()
                    if (it is RetrofitException) {
                        // For Retrofit errors, the first two handlers both end in
                        // onUnexpectedError, and only the last one maps to onNetworkError.
                        handleRetrofitException(
                            it,
                            { _, _ -> view.onUnexpectedError() },
                            view::onUnexpectedError,
                            view::onNetworkError
                        )
                    } else {
                        // Any error that is not a RetrofitException is reported as unexpected.
                        view.onUnexpectedError()
                    }
                })
        )
    }
}
