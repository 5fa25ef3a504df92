/*
 * Recreates KeyedBanner instances from a Parcel and allocates KeyedBanner arrays for the
 * Parcelable framework.
 */
package app.issue.model;

import android.os.Parcel;
import android.os.Parcelable;

final class KeyedBannerCreator implements Parcelable.Creator<KeyedBanner> {
  @Override public KeyedBanner createFromParcel(Parcel source) {
    return new KeyedBanner(source);
  }

  @Override public KeyedBanner[] newArray(int size) {
    return new KeyedBanner[size];
  }
}
