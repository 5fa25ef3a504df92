/*
 * Wraps an optional ProductPrice.Coupon so it can travel in a Parcel. The coupon is written as a
 * nested Parcelable and read back using this class's class loader.
 */
package app.purchase.model

import android.os.Parcel
import android.os.Parcelable

class CouponView(
    var coupon: ProductPrice.Coupon? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readParcelable(CouponView::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(coupon, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CouponView> {

        override fun createFromParcel(parcel: Parcel): CouponView =
            CouponView(parcel)

        override fun newArray(size: Int): Array<CouponView?> = arrayOfNulls(size)
    }
}
