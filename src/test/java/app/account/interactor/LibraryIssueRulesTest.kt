package app.account.interactor

import android.app.Application
import android.os.Parcel
import app.bookmarks.model.AccessType
import app.bookmarks.model.DownloadStatus
import app.bookmarks.model.LibraryIssueView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date

/** The library list rules: which issues each tab keeps, in which order, and what a checkout is. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LibraryIssueRulesTest {

    private val sorter = IssueSorterImpl()

    private fun issue(
        id: Int,
        published: Long,
        entitled: Long = published,
        archived: Boolean = false,
        status: DownloadStatus = DownloadStatus.NotDownloaded,
        publication: Pair<String, Int> = "Title" to 1,
        accessType: AccessType = AccessType.Limited,
        expired: Boolean = false
    ) = LibraryIssueView(id, id, publication.second, 0, "Issue $id", publication.first, "", Date(published),
        Date(entitled), true, false, true, false, expired, accessType, isArchived = archived, downloadStatus = status)

    @Test
    fun defaultListsAreNewestFirstAndLeaveArchivedOut() {
        val issues = listOf(issue(1, 100, entitled = 300), issue(2, 300, entitled = 100), issue(3, 200, archived = true))

        assertEquals(listOf(2, 1), sorter.sortByPublishDate(issues).map { it.id })
        assertEquals(listOf(1, 2), sorter.sortByPurchaseDate(issues).map { it.id })
        assertEquals(listOf(3), sorter.sortByPublishDateFilterIssuesArchived(issues).map { it.id })
    }

    @Test
    fun downloadedTabKeepsDownloadedAndDownloadingIssuesEvenWhenArchived() {
        val issues = listOf(
            issue(1, 100, status = DownloadStatus.Downloaded, archived = true),
            issue(2, 200, status = DownloadStatus.InProgress),
            issue(3, 300, status = DownloadStatus.DownloadError),
            issue(4, 400)
        )

        assertEquals(listOf(2, 1), sorter.sortByPurchaseDateFilterIssuesDownloaded(issues).map { it.id })
    }

    @Test
    fun titleGroupsFollowFirstAppearanceAndKeepArchivedApart() {
        val issues = listOf(
            issue(1, 100, publication = "B" to 2),
            issue(2, 200, publication = "A" to 1),
            issue(3, 300, publication = "B" to 2),
            issue(4, 400, publication = "A" to 1, archived = true)
        )

        val groups = sorter.sortByTitle(issues)
        assertEquals(listOf("B" to 2, "A" to 1), groups.keys.toList())
        assertEquals(listOf(1, 3), groups["B" to 2]!!.map { it.id })
        assertEquals(listOf(4), sorter.sortByTitleFilterIssuesArchived(issues).values.flatten().map { it.id })
    }

    @Test
    fun checkoutStateSurvivesTheParcelAndOnlyAnExpiredCheckoutCountsAsExpired() {
        val checkout = issue(1, 100, accessType = AccessType.Expired, expired = true, status = DownloadStatus.Downloaded)
        val parcel = Parcel.obtain()
        checkout.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val restored = LibraryIssueView.createFromParcel(parcel)
        parcel.recycle()

        assertTrue(restored.isCheckout)
        assertTrue(restored.isAnExpiredCheckout)
        assertEquals(DownloadStatus.Downloaded, restored.downloadStatus)
        assertFalse(issue(2, 100, expired = true).isAnExpiredCheckout)
        assertFalse(issue(3, 100, accessType = AccessType.Expired).isAnExpiredCheckout)
    }
}
