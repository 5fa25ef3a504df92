/*
 * Rebuilds CampaignBanner objects from a Parcel via the protected constructor and makes
 * CampaignBanner arrays of a given size.
 */
package app.issue.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CampaignBannerCreator implements Parcelable.Creator<CampaignBanner> {
  @Override public CampaignBanner createFromParcel(Parcel source) {
    return new CampaignBanner(source);
  }

  @Override public CampaignBanner[] newArray(int size) {
    return new CampaignBanner[size];
  }
}
