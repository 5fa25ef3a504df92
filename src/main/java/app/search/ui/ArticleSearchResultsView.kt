/*
 * Extends the search results view for Issue2 items with one more call, showArticles.
 */
package app.search.ui

import app.purchase.model.Issue2

interface ArticleSearchResultsView: SearchResultsView<Issue2> {

  fun showArticles()
}
