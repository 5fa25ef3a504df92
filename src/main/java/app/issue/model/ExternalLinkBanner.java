/*
 * Banner adding an external URL and a target resource to the base banner fields. Its parcel is the
 * base prefix followed by these two strings, and ExternalLinkBannerCreator rebuilds it.
 */
package app.issue.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ExternalLinkBanner extends BannerBase {


  public ExternalLinkBanner() {
  }


  public String getOpenExternalUrl() {
    return openExternalUrl;
  }

  public void setOpenExternalUrl(String openExternalUrl) {
    this.openExternalUrl = openExternalUrl;
  }

  public String getTargetResource() {
    return targetResource;
  }

  public void setTargetResource(String targetResource) {
    this.targetResource = targetResource;
  }

  private String openExternalUrl;
  private String targetResource;

  /**
   * Writes openExternalUrl before targetResource, after the base values. The constructor reads
   * them in the same order.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeString(this.openExternalUrl);
    dest.writeString(this.targetResource);
  }

  /**
   * super(in) must run first so the read position is past the base fields.
   */
  protected ExternalLinkBanner(Parcel in) {
    super(in);
    this.openExternalUrl = in.readString();
    this.targetResource = in.readString();
  }

  /**
   * Found by name when the framework unparcels this type.
   */
  public static final Parcelable.Creator<ExternalLinkBanner> CREATOR = new ExternalLinkBannerCreator();

  @Override public int describeContents() {
    return 0;
  }

}
