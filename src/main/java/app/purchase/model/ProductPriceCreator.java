/*
 * Rebuilds ProductPrice from a Parcel, including its nested Currency and Coupon, and creates
 * ProductPrice arrays for ProductPrice.CREATOR.
 */
package app.purchase.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ProductPriceCreator implements Parcelable.Creator<ProductPrice> {
    @Override
    public ProductPrice createFromParcel(Parcel source) {
        return new ProductPrice(source);
    }

    @Override
    public ProductPrice[] newArray(int size) {
        return new ProductPrice[size];
    }
}
