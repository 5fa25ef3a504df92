/*
 * Rebuilds PurchaseView from a Parcel through its protected constructor and creates PurchaseView
 * arrays for PurchaseView.CREATOR.
 */
package app.purchase.model;

import android.os.Parcel;
import android.os.Parcelable;

final class PurchaseViewCreator implements Parcelable.Creator<PurchaseView> {
    @Override
    public PurchaseView createFromParcel(Parcel in) {
        return new PurchaseView(in);
    }

    @Override
    public PurchaseView[] newArray(int size) {
        return new PurchaseView[size];
    }
}
