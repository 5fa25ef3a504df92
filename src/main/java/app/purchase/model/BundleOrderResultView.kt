/*
 * Carries one bundle order's product, currency, unit price and quantity between Android components
 * as a Parcel.
 */
package app.purchase.model

import android.os.Parcel
import android.os.Parcelable

data class BundleOrderResultView(
    val productId: Int,
    val productName: String,
    val currency: String,
    val price: Double,
    val quantity: Int = 1
) : Parcelable {

    /**
     * Fields are read in the same order writeToParcel writes them. A null string comes back as
     * empty text. Quantity is always read from the parcel, so the default of 1 applies only when
     * the class is built directly.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readDouble(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(productId)
        parcel.writeString(productName)
        parcel.writeString(currency)
        parcel.writeDouble(price)
        parcel.writeInt(quantity)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BundleOrderResultView> {

        override fun createFromParcel(parcel: Parcel): BundleOrderResultView =
            BundleOrderResultView(parcel)

        override fun newArray(size: Int): Array<BundleOrderResultView?> = arrayOfNulls(size)
    }
}
