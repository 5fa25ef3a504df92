/*
 * Turns a Parcel back into an ActionLinkBanner via its protected constructor, and creates
 * ActionLinkBanner arrays of the requested size.
 */
package app.issue.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ActionLinkBannerCreator implements Parcelable.Creator<ActionLinkBanner> {
  @Override public ActionLinkBanner createFromParcel(Parcel source) {
    return new ActionLinkBanner(source);
  }

  @Override public ActionLinkBanner[] newArray(int size) {
    return new ActionLinkBanner[size];
  }
}
