/*
 * Rebuilds ProductPrice.Currency objects from a Parcel through its protected Parcel constructor
 * and creates typed arrays; Currency.CREATOR holds this instance.
 */
package app.purchase.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CurrencyCreator implements Parcelable.Creator<ProductPrice.Currency> {
    @Override
    public ProductPrice.Currency createFromParcel(Parcel source) {
        return new ProductPrice.Currency(source);
    }

    @Override
    public ProductPrice.Currency[] newArray(int size) {
        return new ProductPrice.Currency[size];
    }
}
