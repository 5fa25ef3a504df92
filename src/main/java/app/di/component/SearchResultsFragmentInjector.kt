/*
 * Declares field injection that fills a SearchResultsFragment2's injected fields from the graph.
 */
package app.di.component

import app.search.ui.SearchResultsFragment2

interface SearchResultsFragmentInjector {
    fun inject(fragment: SearchResultsFragment2)
}
