/*
 * Carries one table-of-contents entry together with the ids and names of its issue and
 * publication, and lets Android parcel it: writeToParcel flattens the fields and CREATOR rebuilds
 * them in the same sequence.
 */
package com.calnovo.sdk.domain.model.external

import android.os.Parcel
import android.os.Parcelable

data class IssueTocInformation(
    val id: Int,
    val name: String,
    val excerpt: String,
    val author: String,
    val imageLandscape: String,
    val imagePortrait: String,
    val issueId: Int,
    val issueName: String,
    val publicationId: Int,
    val publicationName: String
) : Parcelable {
    /**
     * Writes ints and strings in a fixed order that createFromParcel reads back one for one, so
     * reordering either side shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(excerpt)
        parcel.writeString(author)
        parcel.writeString(imageLandscape)
        parcel.writeString(imagePortrait)
        parcel.writeInt(issueId)
        parcel.writeString(issueName)
        parcel.writeInt(publicationId)
        parcel.writeString(publicationName)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<IssueTocInformation> {
        /**
         * Each readString result is forced non-null with !!, so a parcel holding a null string
         * throws NullPointerException here.
         */
        override fun createFromParcel(parcel: Parcel): IssueTocInformation = IssueTocInformation(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<IssueTocInformation?> = arrayOfNulls(size)
    }
}
