/*
 * Rebuilds UserPaymentProfile objects from a Parcel through its Parcel constructor, and allocates
 * empty arrays for Android's Parcelable machinery.
 */
package app.data.models;

import android.os.Parcel;
import android.os.Parcelable;

final class PaymentProfileCreator implements Parcelable.Creator<UserPaymentProfile> {

  @Override public UserPaymentProfile createFromParcel(Parcel source) {
    return new UserPaymentProfile(source);
  }

  @Override public UserPaymentProfile[] newArray(int size) {
    return new UserPaymentProfile[size];
  }
}
