/*
 * Recreates BannerList instances from a Parcel and allocates BannerList arrays for the Parcelable
 * framework.
 */
package app.issue.model;

import android.os.Parcel;
import android.os.Parcelable;

final class BannerListCreator implements Parcelable.Creator<BannerList> {
  @Override public BannerList createFromParcel(Parcel source) {
    return new BannerList(source);
  }

  @Override public BannerList[] newArray(int size) {
    return new BannerList[size];
  }
}
