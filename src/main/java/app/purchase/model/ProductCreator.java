package app.purchase.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds Product through its protected parcel constructor, which this package can reach.
 */
final class ProductCreator implements Parcelable.Creator<Product> {
    @Override
    public Product createFromParcel(Parcel source) {
        return new Product(source);
    }

    @Override
    public Product[] newArray(int size) {
        return new Product[size];
    }
}
