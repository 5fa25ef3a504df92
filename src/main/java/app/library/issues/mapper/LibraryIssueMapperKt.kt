/*
 * Turns issues grouped by (publication title, id) into one recycler item per non-empty group,
 * ordered by title. It also holds two private matchers that test an issue against a chosen
 * download status or display mode.
 */
package app.library.issues.mapper

import app.bookmarks.model.DisplayMode
import app.bookmarks.model.DownloadStatus
import app.bookmarks.model.LibraryIssueView
import app.bookmarks.model.MyLibraryItemRecyclerItem
import app.bookmarks.model.createMyLibraryItemRecyclerItemWith

fun mapToRecyclerItemsByTitle(
        issuesByPublicationTitleAndId: LinkedHashMap<Pair<String, Int>, List<LibraryIssueView>>
): List<MyLibraryItemRecyclerItem> {
    val recyclerItems = mutableListOf<MyLibraryItemRecyclerItem>()
    // sortedWith is stable, so groups with the same title keep their map order: (B,1),(A,2),(A,1)
    // become (A,2),(A,1),(B,1).
    issuesByPublicationTitleAndId
            .sortGroupedIssuesByTitle()
            .forEach { (_, issuesOfPublication) ->
                if (issuesOfPublication.isNotEmpty()) {
                    recyclerItems.add(createMyLibraryItemRecyclerItemWith(issuesOfPublication))
                }
            }
    return recyclerItems
}

private fun LinkedHashMap<Pair<String, Int>, List<LibraryIssueView>>.sortGroupedIssuesByTitle():
        List<Map.Entry<Pair<String, Int>, List<LibraryIssueView>>> =
        entries.sortedWith(IssueTitleComparator()).toList()

private fun issueViewDownloadStatusMatchesUserFilterSelection(
        issueView: LibraryIssueView,
        downloadStatus: DownloadStatus) = when (downloadStatus) {

    // A Downloaded selection also matches issues whose download is still InProgress.
    DownloadStatus.Downloaded -> DownloadStatus.Downloaded == issueView.downloadStatus
            || DownloadStatus.InProgress == issueView.downloadStatus
    else -> downloadStatus == DownloadStatus.NotDownloaded
}

private fun issueViewArchivedStatusMatchesUserFilterSelection(
        issueView: LibraryIssueView,
        displayMode: DisplayMode) = when (displayMode) {

    // Standard matches only archived issues, Large matches all issues and Compact matches only
    // unarchived ones.
    DisplayMode.Standard -> issueView.isArchived
    DisplayMode.Large -> true
    DisplayMode.Compact -> !issueView.isArchived
}
