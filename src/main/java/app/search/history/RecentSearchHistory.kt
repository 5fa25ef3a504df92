/*
 * Exposes the recent-search authority string and mode, and clears the stored history.
 */
package app.search.history

interface RecentSearchHistory {

    fun getRecentSearchAuthority(): String

    fun getRecentSearchMode(): Int

    fun clearRecentSearchHistory()
}
