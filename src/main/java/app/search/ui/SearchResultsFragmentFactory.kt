/*
 * Creates SearchResultsFragment2 with its query in the arguments and names the keys and tab
 * positions of the search results screen.
 */
package app.search.ui

import android.os.Bundle

object SearchResultsFragmentFactory {
    /**
     * Key for the query in both the arguments bundle and the saved state.
     */
    const val ARG_SEARCH_QUERY = "search_query"

    private const val KEY_PUBLICATIONS = "publications"
    private const val KEY_STORIES = "stories"
    private const val KEY_VISIBLE_TAB_POSITION = "tab_position"

    private const val PUBLICATIONS_POSITION = 0
    private const val STORIES_POSITION = 1

    @JvmStatic
    fun newInstanceOfSearchResultsFragment(searchQuery: String): SearchResultsFragment2 {
        val searchResultsFragment = SearchResultsFragment2()

        val bundle = Bundle()
        bundle.putString(ARG_SEARCH_QUERY, searchQuery)
        searchResultsFragment.arguments = bundle

        return searchResultsFragment
    }
}
