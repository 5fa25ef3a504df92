/*
 * Describes a story on a page by its id, title, remote and local thumbnail, bookmark flag and page
 * index. It exposes the id as storyId for BookmarkableStory and round-trips through a Parcel using
 * CREATOR.
 */
package com.calnovo.sdk.presentation.reader.model

import android.os.Parcel
import android.os.Parcelable
import java.io.File

data class StoriesAvailableOnPageViewItem(
    var id: Int,
    var title: String,
    var thumbnailUrl: String?,
    var localThumbnail: File?,
    var isBookmark: Boolean,
    var pageIndex: Int
) : Parcelable, BookmarkableStory {

    /**
     * storyId reads the mutable id on each access, so any later change to id shows up here.
     */
    override val storyId: Int
        get() = id

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(thumbnailUrl)
        // The File is written as a Serializable, so createFromParcel casts it back to File. It may
        // be null.
        parcel.writeSerializable(localThumbnail)
        // The flag is stored as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (isBookmark) 1 else 0)
        parcel.writeInt(pageIndex)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoriesAvailableOnPageViewItem> =
            object : Parcelable.Creator<StoriesAvailableOnPageViewItem> {
                override fun createFromParcel(parcel: Parcel): StoriesAvailableOnPageViewItem {
                    return StoriesAvailableOnPageViewItem(
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readSerializable() as File?,
                        parcel.readInt() != 0,
                        parcel.readInt()
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<StoriesAvailableOnPageViewItem?>(
                    size
                )
            }
    }
}
