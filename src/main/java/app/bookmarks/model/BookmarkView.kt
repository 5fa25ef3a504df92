/*
 * Holds one bookmark's display data as a Parcelable data class, covering an issue, story or PDF
 * page. It derives checkout flags from an optional library issue view.
 */
package app.bookmarks.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import java.util.Date

/**
 * Parcelize generates the parcel code from the constructor properties. isPdf is the only var among
 * them, so it can change after construction.
 */
@Parcelize
data class BookmarkView(val id: Int,
                        private val myLibraryIssueView: LibraryIssueView?,
                        val publicationId: Int,
                        val issueId: Int,
                        val storyId: Int?,
                        val pdfIndex: Int?,
                        val publicationName: String,
                        val issueName: String,
                        val storyTitle: String?,
                        val storyThumbnail: String?,
                        val pdfThumbNail: String?,
                        val issueCover: String,
                        val folioNumber: String?,
                        val createdAt: Date,
                        val publishDate: Date,
                        var isPdf: Boolean,
                        val listId: Int,
                        val ownerId: Long,
                        val fingerprint: String) : Parcelable {


    // Helper fields derived from the library issue view
    val isCheckout: Boolean = myLibraryIssueView?.isCheckout ?: false

    /**
     * A null library issue view makes both flags false. Both values are fixed when the object is
     * built.
     */
    val isFromAnExpiredCheckout: Boolean = myLibraryIssueView?.isAnExpiredCheckout ?: false
}
