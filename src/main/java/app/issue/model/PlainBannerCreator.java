/*
 * Turns a Parcel into a PlainBanner via its protected constructor and allocates PlainBanner arrays
 * of the requested size.
 */
package app.issue.model;

import android.os.Parcel;
import android.os.Parcelable;

final class PlainBannerCreator implements Parcelable.Creator<PlainBanner> {
  @Override public PlainBanner createFromParcel(Parcel source) {
    return new PlainBanner(source);
  }

  @Override public PlainBanner[] newArray(int size) {
    return new PlainBanner[size];
  }
}
