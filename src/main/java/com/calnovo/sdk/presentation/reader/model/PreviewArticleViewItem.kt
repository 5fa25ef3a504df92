/*
 * Represents a story preview with its content and title. It passes the publication, issue and
 * story ids to BaseStoryViewItem, and writes all five fields to a Parcel so that CREATOR can
 * rebuild the item.
 */
package com.calnovo.sdk.presentation.reader.model

import android.os.Parcel
import android.os.Parcelable

internal class PreviewArticleViewItem(
    val _publicationId: Int,
    val _issueId: Int,
    val storyIdentifier: Int,
    val previewContent: String,
    val previewTitle: String
) : BaseStoryViewItem(_publicationId, _issueId, storyIdentifier) {

    /**
     * The three ints are written before the two strings. createFromParcel reads them in that same
     * order, so both must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(_publicationId)
        parcel.writeInt(_issueId)
        parcel.writeInt(storyIdentifier)
        parcel.writeString(previewContent)
        parcel.writeString(previewTitle)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PreviewArticleViewItem> =
            object : Parcelable.Creator<PreviewArticleViewItem> {
                // Both strings are asserted non-null when read back.
                override fun createFromParcel(parcel: Parcel): PreviewArticleViewItem =
                    PreviewArticleViewItem(
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!
                    )

                override fun newArray(size: Int): Array<PreviewArticleViewItem?> =
                    arrayOfNulls(size)
            }
    }
}
