/*
 * Contract for ordering a user's library issues by publish date, purchase date or title, each with
 * a default, a downloaded and an archived variant.
 */
package app.account.interactor

import app.bookmarks.model.LibraryIssueView

interface IssueSorter {

    fun sortByPublishDate(myLibraryIssueViews: List<LibraryIssueView>) : List<LibraryIssueView>

    fun sortByPublishDateFilterIssuesDownloaded(myLibraryIssueViews: List<LibraryIssueView>) : List<LibraryIssueView>

    fun sortByPublishDateFilterIssuesArchived(myLibraryIssueViews: List<LibraryIssueView>) : List<LibraryIssueView>

    fun sortByPurchaseDate(myLibraryIssueViews: List<LibraryIssueView>) : List<LibraryIssueView>

    fun sortByPurchaseDateFilterIssuesDownloaded(myLibraryIssueViews: List<LibraryIssueView>) : List<LibraryIssueView>

    fun sortByPurchaseDateFilterIssuesArchived(myLibraryIssueViews: List<LibraryIssueView>) : List<LibraryIssueView>

    /**
     * The title variants group rather than return a flat list: each key pairs a publication name
     * with its id and maps to that publication's issues, and a LinkedHashMap keeps the keys in
     * insertion order.
     */
    fun sortByTitle(myLibraryIssueViews: List<LibraryIssueView>) : LinkedHashMap<Pair<String, Int>, List<LibraryIssueView>>

    fun sortByTitleFilterIssuesDownloaded(myLibraryIssueView: List<LibraryIssueView>) : LinkedHashMap<Pair<String, Int>, List<LibraryIssueView>>

    fun sortByTitleFilterIssuesArchived(myLibraryIssueView: List<LibraryIssueView>) : LinkedHashMap<Pair<String, Int>, List<LibraryIssueView>>

}
