/*
 * Shared log tag, the argument key holding the search query, and the saved-state key for the
 * title.
 */
package app.search.ui

internal val TAG: String = SearchResultsFragment::class.java.simpleName
internal const val EXTRA_QUERY_SEARCH = "EXTRA_QUERY_SEARCH"
internal const val KEY_TITLE = "title"
