/*
 * Lets the search results screen ask how to lay out its pages.
 */
package app.search.ui

interface SearchResultsPresenter {
    val minimumSearchLength: Int
    fun configureScreen()
}
