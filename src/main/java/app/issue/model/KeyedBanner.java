/*
 * Banner adding a target key and a target resource to the base fields. Its parcel is the base
 * prefix followed by these two strings, rebuilt through KeyedBannerCreator.
 */
package app.issue.model;

import android.os.Parcel;

public class KeyedBanner extends BannerBase {

  public KeyedBanner() {
  }

  public String getTargetKey() {
    return targetKey;
  }

  public void setTargetKey(String targetKey) {
    this.targetKey = targetKey;
  }

  public String getTargetResource() {
    return targetResource;
  }

  public void setTargetResource(String targetResource) {
    this.targetResource = targetResource;
  }

  private String targetKey;
  private String targetResource;

  /**
   * Writes targetResource before targetKey, the reverse of declaration order. The constructor
   * reads them in this same write order.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeString(this.targetResource);
    dest.writeString(this.targetKey);
  }

  /**
   * Base fields are consumed first by super(in).
   */
  protected KeyedBanner(Parcel in) {
    super(in);
    this.targetResource = in.readString();
    this.targetKey = in.readString();
  }

  /**
   * Required by name for unparcelling.
   */
  public static final Creator<KeyedBanner> CREATOR = new KeyedBannerCreator();

  @Override public int describeContents() {
    return 0;
  }
}
