/*
 * Describes one gallery image by its name and main URL, with optional portrait and landscape URLs,
 * and converts it to a Parcel and back.
 */
package com.calnovo.sdk.presentation.reader.model

import android.os.Parcel
import android.os.Parcelable

data class GalleryImage(
    val imageName: String,
    val imageUrl: String,
    val portraitUrl: String?,
    val landscapeUrl: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The write order here must match the read order in createFromParcel. Both nullable URLs can
     * be written as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageName)
        parcel.writeString(imageUrl)
        parcel.writeString(portraitUrl)
        parcel.writeString(landscapeUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GalleryImage> = object : Parcelable.Creator<GalleryImage> {
            // The name and the main URL are asserted non-null when read.
            override fun createFromParcel(parcel: Parcel) = GalleryImage(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<GalleryImage?>(size)
        }
    }
}
