/*
 * Rebuilds ProductOption from a Parcel through its protected constructor and returns typed arrays;
 * ProductOption.CREATOR points to this instance.
 */
package app.purchase.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ProductOptionCreator implements Parcelable.Creator<ProductOption> {
    @Override
    public ProductOption createFromParcel(Parcel source) {
        return new ProductOption(source);
    }

    @Override
    public ProductOption[] newArray(int size) {
        return new ProductOption[size];
    }
}
