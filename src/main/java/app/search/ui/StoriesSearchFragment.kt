/*
 * Shows story search results as one pager page, giving SearchItemsBaseFragment its story column
 * count, titles, empty message, adapter and presenter. Dependencies are injected in onCreate
 * through the story search component, so searchPresenter is usable only from then on. Title
 * changes reach the parent through storiesCallback, and clicks on an Issue2 go to the presenter
 * with article analytics labels.
 */
package app.search.ui

import android.os.Bundle
import android.view.View
import app.di.component.DaggerSearchStoriesComponent
import app.di.factory.FragmentModule
import app.di.factory.SearchStoriesModule
import app.purchase.model.Issue2
import app.storefront.adapter.SearchBaseListAdapter
import app.storefront.adapter.StoryAdapter
import com.audiencemedia.app483.R
import javax.inject.Inject
import storefront.story.StoryView

class StoriesSearchFragment : SearchItemsBaseFragment<StoryView>() {

    interface StoriesCallback {
        fun onStoriesTitleUpdated(title: String)
    }

    @Inject lateinit var searchPresenter: SearchPresenter

    /**
     * Set by SearchResultsFragment2 on each pager build and not kept in saved state; while it is
     * null, title updates are dropped.
     */
    var storiesCallback: StoriesCallback? = null

    private var adapter: SearchBaseListAdapter<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeInjector()
    }

    override val columns: Int
        get() = resources.getInteger(R.integer.stories_columns)

    override val titleResultsResId: Int
        get() = R.string.search_results_stories

    override val titleLoadingResId: Int
        get() = R.string.search_results_stories_loading

    override fun getEmptySearchMessage(querySearch: String): String {
        return getString(R.string.story_search_not_found, querySearch)
    }

    override fun getAdapter(dataSetList: List<StoryView>): SearchBaseListAdapter<*> {
        // Built once with the hosting activity and then reused, so the dataSetList of later calls
        // is not used here.
        if (adapter == null) {
            adapter = StoryAdapter(activity, dataSetList, this)
        }

        return adapter as SearchBaseListAdapter<*>
    }

    override val presenter: SearchPresenter
        get() = searchPresenter

    /**
     * Passes the title text up to the parent, which writes it on the second tab.
     */
    override val titleUpdated: (String) -> Unit = { resourceId -> storiesCallback?.onStoriesTitleUpdated(resourceId) }

    override fun onClick(view: View, issueView: Issue2, position: Int) {
        // The source and context labels tell the presenter that this open came from article
        // search.
        val analyticsSource = getString(R.string.an_value_open_issue_profile_source_screen_article_search)
        val analyticsContext = getString(R.string.an_value_article)
        searchPresenter.onClickItem(view, issueView, analyticsSource, position, analyticsContext)
    }

    private fun initializeInjector() {
        DaggerSearchStoriesComponent.builder()
                .applicationComponent(applicationComponent)
                .fragmentModule(FragmentModule(this))
                .searchStoriesModule(SearchStoriesModule(this))
                .build()
                .inject(this)
    }
}
