/*
 * Holds a parcelable id and title pair. The Parcel constructor reads the int and then the string,
 * in the order writeToParcel writes them. A null title is restored as an empty string.
 */
package app.purchase.model

import android.os.Parcel
import android.os.Parcelable

data class CategoryView(
    val id: Int = 0,
    val title: String = ""
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CategoryView> {

        override fun createFromParcel(parcel: Parcel): CategoryView =
            CategoryView(parcel)

        override fun newArray(size: Int): Array<CategoryView?> = arrayOfNulls(size)
    }
}
