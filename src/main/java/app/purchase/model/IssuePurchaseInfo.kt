/*
 * Holds one Issue for passing in a Parcel. The issue is written as a nested Parcelable and read
 * back using this class's class loader.
 */
package app.purchase.model

import android.os.Parcel
import android.os.Parcelable

data class IssuePurchaseInfo(
    var issueDetailView: Issue
) : Parcelable {

    /**
     * The loader passed here must be able to find the Issue class when the nested object is
     * recreated.
     */
    constructor(parcel: Parcel) : this(parcel.readParcelable(IssuePurchaseInfo::class.java.classLoader))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(issueDetailView, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<IssuePurchaseInfo> {
        override fun createFromParcel(parcel: Parcel): IssuePurchaseInfo =
            IssuePurchaseInfo(parcel)

        override fun newArray(size: Int): Array<IssuePurchaseInfo?> = arrayOfNulls(size)
    }
}
