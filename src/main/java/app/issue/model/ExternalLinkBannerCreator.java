/*
 * Turns a Parcel back into an ExternalLinkBanner via its protected constructor, and allocates
 * ExternalLinkBanner arrays of the requested size.
 */
package app.issue.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ExternalLinkBannerCreator implements Parcelable.Creator<ExternalLinkBanner> {
  @Override public ExternalLinkBanner createFromParcel(Parcel source) {
    return new ExternalLinkBanner(source);
  }

  @Override public ExternalLinkBanner[] newArray(int size) {
    return new ExternalLinkBanner[size];
  }
}
