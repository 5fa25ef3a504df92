/*
 * Re-runs the presenter's search with the query stored in the fragment's arguments, or an empty
 * string if none; used as the network-error retry.
 */
package app.search.ui

import android.view.View

internal class SearchQueryRetryListener(private val fragment: SearchResultsFragment<*>) :
    View.OnClickListener {
  override fun onClick(view: View) {
    fragment.presenter.search(fragment.arguments?.getString(EXTRA_QUERY_SEARCH) ?: "")
  }
}
