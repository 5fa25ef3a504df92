/*
 * Unpacks a ShareContent from a Parcel through its Parcel constructor and sizes arrays for
 * Android's Parcelable machinery.
 */
package app.product;

import android.os.Parcel;
import android.os.Parcelable;

final class ShareCreator implements Parcelable.Creator
{
    @Override
    public ShareContent createFromParcel(Parcel in)
    {
        return new ShareContent(in);
    }

    @Override
    public ShareContent[] newArray(int size)
    {
        return new ShareContent[size];
    }
}
