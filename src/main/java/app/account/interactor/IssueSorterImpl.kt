/*
 * Builds the issue sorter from two comparator sorts, three predicate objects and one private
 * title-grouping helper. The date methods sort the whole list first and then filter it, so the
 * surviving issues keep the comparator's order. The title methods share sortByTitleWithFilters,
 * which filters by download state, then by archive state, and then puts the issues into
 * per-publication groups in first-seen order. Default listings drop archived issues, archived
 * listings keep only archived ones, and downloaded listings keep any issue that passes
 * DownloadStatusFilter, whether archived or not.
 */
package app.account.interactor

import app.bookmarks.model.LibraryIssueView
import app.account.interactor.DateComparator
import app.account.interactor.EntitledAtComparator

class IssueSorterImpl : IssueSorter {

    /**
     * Chooses whether title grouping first keeps only issues that pass DownloadStatusFilter or
     * keeps all issues.
     */
    private sealed class DownloadFilter {
        object DownloadedOnly : DownloadFilter()
        object AllDownloadStates : DownloadFilter()
    }

    /**
     * Chooses which archive state title grouping keeps; AllArchiveStates lets every issue through.
     */
    private sealed class ArchiveFilter {
        object ArchivedOnly : ArchiveFilter()
        object NotArchivedOnly : ArchiveFilter()
        object AllArchiveStates : ArchiveFilter()
    }

    /**
     * These fields are held as function types so the same objects can be passed straight to
     * filter; ArchivedIssueFilter fits because it implements Function1.
     */
    private val filterDownloaded: (LibraryIssueView) -> Boolean = DownloadStatusFilter

    private val filterArchived: (LibraryIssueView) -> Boolean = ArchivedIssueFilter

    private val filterNotArchived: (LibraryIssueView) -> Boolean = NotArchivedFilter

    /**
     * sortedWith returns a new list and is stable, so issues that DateComparator ranks equal keep
     * their input order.
     */
    private fun sortAllByPublishDate(issues: List<LibraryIssueView>): List<LibraryIssueView> = issues.sortedWith(DateComparator())

    private fun sortAllByPurchaseDate(issues: List<LibraryIssueView>): List<LibraryIssueView> = issues.sortedWith(EntitledAtComparator())

    /**
     * This function applies filter for Downloaded / Archived and also groups the issues Publications along with ID.
     */
    private fun sortByTitleWithFilters(
            issues: List<LibraryIssueView>,
            downloadFilter: DownloadFilter = DownloadFilter.AllDownloadStates,
            archiveFilter: ArchiveFilter = ArchiveFilter.AllArchiveStates
    ): LinkedHashMap<Pair<String, Int>, List<LibraryIssueView>> {

        // No alphabetical sort takes place: groups appear in the order their first issue occurs in
        // the filtered input.
        val allTheTitles: LinkedHashMap<Pair<String, Int>, MutableList<LibraryIssueView>> = LinkedHashMap()


        val downloadedOrNotDownloaded = when (downloadFilter) {
            DownloadFilter.DownloadedOnly -> {
                issues.filter { filterDownloaded(it) }
            }
            DownloadFilter.AllDownloadStates -> issues
        }

        // The archive test is checked for each element, after the download filter has already
        // narrowed the list.
        val archivedOrNotArchived = downloadedOrNotDownloaded.filter {
            when (archiveFilter) {
                ArchiveFilter.ArchivedOnly -> it.isArchived
                ArchiveFilter.NotArchivedOnly -> it.isArchived.not()
                ArchiveFilter.AllArchiveStates -> {
                    true
                }
            }
        }


        with(archivedOrNotArchived) {
            // Example: issues A with ("X", 1), B with ("Y", 2) and C with ("X", 1) give {("X",
            // 1)=[A, C], ("Y", 2)=[B]}. A name shared by two different ids forms two separate
            // groups.
            archivedOrNotArchived.forEach {
                val key = Pair(it.publicationName, it.publicationId)
                if (allTheTitles.containsKey(key)) {
                    allTheTitles[key]?.add(it)
                } else {
                    allTheTitles[key] = mutableListOf(it)
                }
            }
        }

        // The cast changes only the declared value type, so the map still holds mutable lists that
        // callers see as List.
        @Suppress("UNCHECKED_CAST")
        return allTheTitles as LinkedHashMap<Pair<String, Int>, List<LibraryIssueView>>
    }

    /**
     * Returns the non-archived issues in DateComparator order.
     */
    override fun sortByPublishDate(myLibraryIssueViews: List<LibraryIssueView>) =
            sortAllByPublishDate(myLibraryIssueViews).filter(filterNotArchived)

    /**
     * Archived issues stay in this list as long as they pass DownloadStatusFilter.
     */
    override fun sortByPublishDateFilterIssuesDownloaded(myLibraryIssueViews: List<LibraryIssueView>) =
            sortAllByPublishDate(myLibraryIssueViews).filter(filterDownloaded)

    override fun sortByPublishDateFilterIssuesArchived(myLibraryIssueViews: List<LibraryIssueView>) =
            sortAllByPublishDate(myLibraryIssueViews).filter(filterArchived)

    /**
     * Returns the non-archived issues in EntitledAtComparator order.
     */
    override fun sortByPurchaseDate(myLibraryIssueViews: List<LibraryIssueView>) =
            sortAllByPurchaseDate(myLibraryIssueViews).filter(filterNotArchived)

    override fun sortByPurchaseDateFilterIssuesDownloaded(myLibraryIssueViews: List<LibraryIssueView>) =
            sortAllByPurchaseDate(myLibraryIssueViews).filter(filterDownloaded)

    override fun sortByPurchaseDateFilterIssuesArchived(myLibraryIssueViews: List<LibraryIssueView>) =
            sortAllByPurchaseDate(myLibraryIssueViews).filter(filterArchived)

    /**
     * Groups every non-archived issue, whatever its download state.
     */
    override fun sortByTitle(myLibraryIssueViews: List<LibraryIssueView>) =
            sortByTitleWithFilters(
                    myLibraryIssueViews,
                    archiveFilter = ArchiveFilter.NotArchivedOnly
            )

    /**
     * AllArchiveStates means archived issues that pass the download filter are grouped too.
     */
    override fun sortByTitleFilterIssuesDownloaded(myLibraryIssueView: List<LibraryIssueView>) =
            sortByTitleWithFilters(
                    myLibraryIssueView,
                    downloadFilter = DownloadFilter.DownloadedOnly,
                    archiveFilter = ArchiveFilter.AllArchiveStates
            )

    /**
     * Only archived issues are grouped, whatever their download state.
     */
    override fun sortByTitleFilterIssuesArchived(myLibraryIssueView: List<LibraryIssueView>) =
            sortByTitleWithFilters(
                    myLibraryIssueView,
                    downloadFilter = DownloadFilter.AllDownloadStates,
                    archiveFilter = ArchiveFilter.ArchivedOnly
            )

}
