/*
 * Holds one story from a table of contents, with its section and page range, and makes it
 * parcelable by writing and reading its fields in matching order.
 */
package com.calnovo.sdk.domain.model.external

import android.os.Parcel
import android.os.Parcelable

data class TocStory(
    val storyId: Int,
    val title: String,
    val section: String,
    val firstPage: Int,
    val pageRange: String,
    val thumbnail: String
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(storyId)
        parcel.writeString(title)
        parcel.writeString(section)
        parcel.writeInt(firstPage)
        parcel.writeString(pageRange)
        parcel.writeString(thumbnail)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TocStory> {
        /**
         * Reads the six values in the order writeToParcel wrote them, and !! on each string throws
         * if a null was written.
         */
        override fun createFromParcel(parcel: Parcel): TocStory = TocStory(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<TocStory?> = arrayOfNulls(size)
    }
}
