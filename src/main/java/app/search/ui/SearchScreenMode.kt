/*
 * Lets a presenter choose which result pages the search screen shows.
 */
package app.search.ui

interface SearchScreenMode {
    fun showAllScreens()
    fun showOnlyArticles()
    fun showOnlyPublications()
}
