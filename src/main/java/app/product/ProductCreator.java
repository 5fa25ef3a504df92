/*
 * Unpacks a Product from a Parcel through Product(Parcel) and sizes arrays for Android's
 * Parcelable machinery.
 */
package app.product;

import android.os.Parcel;
import android.os.Parcelable;

final class ProductCreator implements Parcelable.Creator
{
    @Override
    public Product createFromParcel(Parcel in)
    {
        return new Product(in);
    }

    @Override
    public Product[] newArray(int size)
    {
        return new Product[size];
    }
}
