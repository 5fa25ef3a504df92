/*
 * Declares running a search for a query and handling a tapped Issue2 result with page name,
 * position and content type.
 */
package app.search.ui

import android.view.View

import app.purchase.model.Issue2

interface SearchPresenter {

  fun search(query: String)

  fun onClickItem(view: View, item: Issue2, analyticsPageName: String, position: Int, contentType: String)
}
