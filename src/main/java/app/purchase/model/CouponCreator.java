/*
 * Rebuilds ProductPrice.Coupon objects from a Parcel through the Coupon Parcel constructor, and
 * creates typed arrays for the framework.
 */
package app.purchase.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CouponCreator implements Parcelable.Creator<ProductPrice.Coupon> {
    @Override
    public ProductPrice.Coupon createFromParcel(Parcel source) {
        return new ProductPrice.Coupon(source);
    }

    @Override
    public ProductPrice.Coupon[] newArray(int size) {
        return new ProductPrice.Coupon[size];
    }
}
