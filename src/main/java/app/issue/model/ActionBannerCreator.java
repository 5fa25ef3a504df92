/*
 * Rebuilds ActionBanner objects from a Parcel through the protected constructor and allocates
 * typed arrays for the framework.
 */
package app.issue.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ActionBannerCreator implements Parcelable.Creator<ActionBanner> {
  @Override public ActionBanner createFromParcel(Parcel source) {
    return new ActionBanner(source);
  }

  @Override public ActionBanner[] newArray(int size) {
    return new ActionBanner[size];
  }
}
