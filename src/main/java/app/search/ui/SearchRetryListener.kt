/*
 * Re-runs the search with the stored query, or an empty one if none; used as the unexpected-error
 * retry.
 */
package app.search.ui

import android.view.View

internal class SearchRetryListener(private val fragment: SearchResultsFragment<*>) : View.OnClickListener {
  override fun onClick(view: View) {
    fragment.presenter.search(fragment.arguments?.getString(EXTRA_QUERY_SEARCH) ?: "")
  }
}
