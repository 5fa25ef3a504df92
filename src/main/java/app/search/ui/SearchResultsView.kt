/*
 * View contract for search results: adds showing a list and hiding the empty view to loading and
 * error handling; T is only consumed, so it is declared in.
 */
package app.search.ui

import com.calnovo.baseapplication.common.presentation.common.view.ErrorHandler
import com.calnovo.baseapplication.common.presentation.common.view.LoadingView

interface SearchResultsView<in T> : LoadingView, ErrorHandler {

  fun showSearchResults(items: List<T>)

  fun hideEmptyView()
}
