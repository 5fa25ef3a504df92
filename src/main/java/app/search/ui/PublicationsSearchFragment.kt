/*
 * Shows publication (Issue2) search results as one page of the search results pager, giving
 * SearchItemsBaseFragment its publication column count, titles, empty message, adapter and
 * presenter. Dependencies are injected in onCreate, so searchPresenter is usable only from then
 * on. Title changes and requests to switch to the articles page go up through
 * publicationsCallback, and both are dropped while it is unset.
 */
package app.search.ui

import android.os.Bundle
import android.view.View
import app.di.component.SearchPublicationsComponent
import app.di.factory.FragmentModule
import app.di.factory.PublicationsSearchModule
import app.purchase.model.Issue2
import app.storefront.adapter.IssueAdapter
import app.storefront.adapter.SearchBaseListAdapter
import com.audiencemedia.app483.R
import javax.inject.Inject

class PublicationsSearchFragment : SearchItemsBaseFragment<Issue2>(), ArticleSearchResultsView {

    interface PublicationsCallback {
        fun onPublicationsTitleUpdated(title: String)
        fun showArticles()
    }

    @Inject lateinit var searchPresenter: SearchPresenter

    /**
     * Set by SearchResultsFragment2 each time it builds its pager and not kept in saved state, so
     * it stays null after recreation until the parent wires it again.
     */
    var publicationsCallback: PublicationsCallback? = null

    private var adapter: SearchBaseListAdapter<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeInjector()
    }

    override val columns: Int
        get() = resources.getInteger(R.integer.issues_columns)

    override val titleResultsResId: Int
        get() = R.string.search_results_publications

    override val titleLoadingResId: Int
        get() = R.string.search_results_publications_loading

    override fun getEmptySearchMessage(querySearch: String): String {
        return getString(R.string.publication_search_not_found, querySearch)
    }

    override fun getAdapter(dataSetList: List<Issue2>): SearchBaseListAdapter<*> {
        // The adapter is created on the first call and reused afterwards; later calls return it
        // without using their dataSetList.
        if (adapter == null) {
            adapter = IssueAdapter(context, dataSetList, this)
        }

        return adapter as SearchBaseListAdapter<*>
    }

    override val presenter: SearchPresenter
        get() = searchPresenter

    /**
     * Forwards the title text, which the parameter name calls a resource id, so the parent can
     * relabel the first tab.
     */
    override val titleUpdated: (String) -> Unit = { resourceId -> publicationsCallback?.onPublicationsTitleUpdated(resourceId) }

    override fun onClick(view: View, issueView: Issue2, position: Int) {
        // The source and context labels tell the presenter that this open came from publication
        // search.
        val analyticsSource = getString(R.string.an_value_open_issue_profile_source_screen_publication_search)
        val analyticsContext = getString(R.string.an_value_publication)
        searchPresenter.onClickItem(view, issueView, analyticsSource, position, analyticsContext)
    }

    override fun showArticles() {
        publicationsCallback?.showArticles()
    }

    private fun initializeInjector() {
        SearchPublicationsComponent.builder()
                .applicationComponent(applicationComponent)
                .fragmentModule(FragmentModule(this))
                .searchPublicationsModule(PublicationsSearchModule(this))
                .build()
                .inject(this)
    }
}
