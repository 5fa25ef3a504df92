package app.search.ui

/** The base of the search result tabs, under the name the tabs and their host use. */
typealias SearchItemsBaseFragment<T> = SearchResultsFragment<T>
