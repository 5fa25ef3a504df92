/*
 * Describes a finished issue order for passing between Android components as a Parcel: the
 * publication and issue, the number of issues, the amount and currency, and whether it was a
 * single purchase. writeToParcel and the Parcel constructor must list the fields in the same order
 * and with the same types.
 */
package app.purchase.model

import android.os.Parcel
import android.os.Parcelable

data class OrderResultView(
    val isSinglePurchase: Boolean,
    val publicationId: Int,
    val issueId: Int,
    val issueLegacyId: Int,
    val publicationName: String,
    val issueName: String,
    val coverImage: String,
    val numberOfIssues: Int,
    val orderAmount: Double,
    val currencyCode: String
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readString().orEmpty()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isSinglePurchase) 1 else 0)
        parcel.writeInt(publicationId)
        parcel.writeInt(issueId)
        parcel.writeInt(issueLegacyId)
        parcel.writeString(publicationName)
        parcel.writeString(issueName)
        parcel.writeString(coverImage)
        parcel.writeInt(numberOfIssues)
        parcel.writeDouble(orderAmount)
        parcel.writeString(currencyCode)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OrderResultView> {

        override fun createFromParcel(parcel: Parcel): OrderResultView =
            OrderResultView(parcel)

        override fun newArray(size: Int): Array<OrderResultView?> = arrayOfNulls(size)
    }
}
