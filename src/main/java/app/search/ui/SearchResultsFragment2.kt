/*
 * Hosts the search results screen: a tab layout over a pager with up to two child pages,
 * publications first and stories second. The query comes from the fragment arguments, or from
 * saved state after recreation. performSearch either hands it to existing pages or asks the
 * injected presenter to configure the screen, and the SearchScreenMode methods then create the
 * pages. showViewPager wires the callbacks and builds the pager, and the pages report title
 * changes back to relabel tabs. Injection happens in onCreateView, which runs before
 * onActivityCreated starts the first search.
 */
package app.search.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import app.analytics.Analytics
import app.di.component.SearchResultsComponent
import app.di.factory.SearchResultsModule
import com.calnovo.baseapplication.common.presentation.common.extensions.ViewUtils
import app.navigation.util.putFragmentSafe
import app.search.ui.SearchResultsFragmentFactory.ARG_SEARCH_QUERY
import app.storefront.adapter.IssuePagerAdapter
import com.audiencemedia.app483.R
import com.calnovo.baseapplication.common.presentation.common.view.fragment.BaseFragment
import kotlinx.android.synthetic.main.fragment_search.*
import javax.inject.Inject

class SearchResultsFragment2 : BaseFragment(), SearchScreenMode,
        PublicationsSearchFragment.PublicationsCallback,
        StoriesSearchFragment.StoriesCallback {

    @Inject lateinit var searchResultsPresenter: SearchResultsPresenter

    private var publicationsFragment: PublicationsSearchFragment? = null
    private var storiesFragment: StoriesSearchFragment? = null

    private var searchString: String = ""

    /**
     * True once either page exists, whether created here or restored from saved state; it decides
     * between reusing pages and configuring the screen afresh.
     */
    private val screenIsInitialized: Boolean
        get() = publicationsFragment != null || storiesFragment != null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // After recreation the query and any child pages come back from the bundle written in
        // onSaveInstanceState, and the search runs again so the pager is rebuilt around the
        // restored pages.
        if (savedInstanceState != null) {
            searchString = savedInstanceState.getString(ARG_SEARCH_QUERY)!!
            publicationsFragment = childFragmentManager.getFragment(savedInstanceState, "publications") as PublicationsSearchFragment?
            storiesFragment = childFragmentManager.getFragment(savedInstanceState, "stories") as StoriesSearchFragment?
            performSearch(searchString)
        } else {
            // On first launch the query comes from the arguments set by
            // SearchResultsFragmentFactory.
            performSearch(arguments?.getString(ARG_SEARCH_QUERY) as String)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Injected here because onActivityCreated runs later, calls performSearch and may need
        // searchResultsPresenter.
        initializeInjector()
        return inflater.inflate(R.layout.fragment_search, container, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        view_pager?.let { outState.putInt("tab_position", it.currentItem) }
        outState.putString(ARG_SEARCH_QUERY, searchString)
        // Child pages are stored through the child fragment manager under the same keys that
        // onActivityCreated reads back.
        childFragmentManager.putFragmentSafe(outState, "publications", publicationsFragment)
        childFragmentManager.putFragmentSafe(outState, "stories", storiesFragment)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showAllScreens() {
        showResultsViewPager(true, true)
    }

    override fun showOnlyPublications() {
        showResultsViewPager(true, false)
    }

    override fun showOnlyArticles() {
        showResultsViewPager(false, true)
    }

    // Stories are the second page
    override fun showArticles() {
        view_pager?.currentItem = 1
    }

    // Publications are the first tab
    override fun onPublicationsTitleUpdated(title: String) {
        tab_layout?.getTabAt(0)?.text = title
    }

    // Stories are the second tab
    override fun onStoriesTitleUpdated(title: String) {
        tab_layout?.getTabAt(1)?.text = title
    }

    /**
     * Only rewrites the stored argument; no search runs until performSearch is called.
     */
    fun updateSearchQuery(searchQuery: String) {
        arguments?.putString(ARG_SEARCH_QUERY, searchQuery)
    }

    fun performSearch(searchQuery: String?) {
        ViewUtils.setVisible(search_container)

        // Only queries of at least two characters are searched
        if (searchQuery != null && searchQuery.length >= 2) {
            // Mirrors the query in the activity's search view without submitting it, since the
            // second argument is false.
            activity?.findViewById<SearchView>(R.id.top_searchview)?.setQuery(searchQuery, false)
            // The trimmed text is what is tracked, saved and given to new pages, for example "
            // cats " becomes "cats".
            searchString = searchQuery.trim()
            trackActionSearch(searchString)

            // Existing pages get the new query, and the pager is rebuilt with exactly the pages
            // that exist.
            if (screenIsInitialized) {
                publicationsFragment?.updateArguments(searchQuery)
                storiesFragment?.updateArguments(searchQuery)

                showViewPager(publicationsFragment != null, storiesFragment != null)
            } else {
                // With no pages yet, the presenter decides the layout; pages are created only
                // through the SearchScreenMode methods above.
                searchResultsPresenter.configureScreen()
            }
        }
    }

    /**
     * Creates fresh pages for the requested sides with the loading title and the current query,
     * replacing any page held on that side, while a side not requested keeps its old reference.
     */
    private fun showResultsViewPager(showPublications: Boolean, showStories: Boolean) {
        if (showPublications) {
            publicationsFragment = PublicationsFragmentFactory.newInstanceOfSearchPublicationsFragment(searchString, getString(R.string.search_results_publications_loading))
        }

        if (showStories) {
            storiesFragment = StoriesFragmentFactory.newInstanceOfSearchStoriesFragment(searchString, getString(R.string.search_results_stories_loading))
        }

        showViewPager(showPublications, showStories)
    }

    private fun showViewPager(showPublications: Boolean, showStories: Boolean) {
        // Set again on every build because new and restored pages do not carry these callbacks.
        publicationsFragment?.publicationsCallback = this
        storiesFragment?.storiesCallback = this

        // Pages follow tab order, so with both flags publications sit at index 0 and stories at 1,
        // matching the tab indexes above; with neither flag the pager is empty.
        val fragmentsToShow: ArrayList<SearchItemsBaseFragment<*>?> = when {
            showPublications && !showStories ->  arrayListOf(publicationsFragment)
            !showPublications && showStories ->  arrayListOf(storiesFragment)
            showPublications && showStories ->  arrayListOf(publicationsFragment, storiesFragment)
            else -> arrayListOf()
        }

        // One page or none needs no tabs, so the tab layout is hidden for sizes 0 and 1 and shown
        // for 2.
        tab_layout?.visibility = if (fragmentsToShow.size <= 1) View.GONE else View.VISIBLE
        // Each caller passes true only for a page that is set, so the list holds no nulls when
        // narrowed to the non-null element type.
        val pagerFragments = fragmentsToShow.mapTo(ArrayList<SearchItemsBaseFragment<*>>()) { it as SearchItemsBaseFragment<*> }
        view_pager?.adapter = IssuePagerAdapter(childFragmentManager, pagerFragments)

        // Linked after the adapter is set so the tabs are built from the new pages.
        tab_layout?.setupWithViewPager(view_pager)
    }

    private fun initializeInjector() {
        SearchResultsComponent.builder()
                .searchResultsModule(SearchResultsModule(this))
                .applicationComponent(applicationComponent)
                .build().inject(this)
    }

    private fun trackActionSearch(searchString: String) {
        // Sends one search action whose single parameter maps the keyword key to the trimmed
        // query.
        val map = hashMapOf<String, String>(
                getString(R.string.an_param_keyword) to searchString)
        Analytics.INSTANCE.trackAction(getString(R.string.an_action_search_results), map)
    }
}
