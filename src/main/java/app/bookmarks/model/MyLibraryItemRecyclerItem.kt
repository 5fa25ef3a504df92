/*
 * Wraps an array of LibraryIssueView as one list entry that is either a single issue or a group of
 * issues, and makes it Parcelable. The identity getters read only the first element and fall back
 * to 0 or an empty string when the array is empty. The cover image list takes one entry from every
 * element, in array order. Writing to a parcel stores the element count and then each element, and
 * the nested creator reads them back in that same order.
 */
package app.bookmarks.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Arrays

class MyLibraryItemRecyclerItem(private val myLibraryIssueViews: Array<LibraryIssueView>) : Parcelable {

    val issueId: Int
        get() = issueView?.issueId ?: 0
    val publicationId: Int
        get() = issueView?.publicationId ?: 0
    val publicationName: String
        get() = issueView?.publicationName ?: ""
    /**
     * For a non-empty array exactly one of isGroup and isIssueView is true; an empty array makes
     * both false and count 0.
     */
    val isGroup: Boolean
        get() = myLibraryIssueViews.size > 1
    val isIssueView: Boolean
        get() = myLibraryIssueViews.size == 1
    val issuesView: Array<LibraryIssueView>
        get() = myLibraryIssueViews
    val issueView: LibraryIssueView?
        get() = if (myLibraryIssueViews.isNotEmpty()) {
            myLibraryIssueViews[0]
        } else {
            null
        }
    val count: Int
        get() = myLibraryIssueViews.size
    val coverImages: List<String>
        get() = myLibraryIssueViews.map { it.coverImage }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so createFromParcel can size its array, and the element order here
        // must match the read loop there.
        parcel.writeInt(myLibraryIssueViews.size)
        for (i in myLibraryIssueViews.indices) {
            parcel.writeParcelable(myLibraryIssueViews[i], flags)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MyLibraryItemRecyclerItem

        // Compares the arrays element by element using each element's own equals, which pairs with
        // hashCode's Arrays.hashCode so that equal items hash alike.
        if (!Arrays.equals(myLibraryIssueViews, other.myLibraryIssueViews)) return false

        return true
    }

    override fun hashCode(): Int = Arrays.hashCode(myLibraryIssueViews)

    class RecyclerItemCreator : Parcelable.Creator<MyLibraryItemRecyclerItem> {
        override fun createFromParcel(parcel: Parcel): MyLibraryItemRecyclerItem? {
            val size = parcel.readInt()
            val newList = arrayOfNulls<LibraryIssueView>(size)
            for (i in newList.indices) {
                newList[i] = parcel.readParcelable(MyLibraryItemRecyclerItem::class.java.classLoader)
            }
            return MyLibraryItemRecyclerItem(myLibraryIssueViews = newList as Array<LibraryIssueView>)
        }

        override fun newArray(size: Int): Array<MyLibraryItemRecyclerItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField @Suppress("unused")
        val CREATOR: Parcelable.Creator<MyLibraryItemRecyclerItem> = RecyclerItemCreator()
    }
}
