/*
 * Concrete banner with no fields of its own. Its parcel holds only the five BannerBase values, and
 * its overrides just delegate to the base.
 */
package app.issue.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PlainBanner extends BannerBase {
  public PlainBanner() {
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
  }

  protected PlainBanner(Parcel in) {
    super(in);
  }

  /**
   * Lets the framework rebuild this type by name.
   */
  public static final Parcelable.Creator<PlainBanner> CREATOR = new PlainBannerCreator();

  @Override public int describeContents() {
    return 0;
  }
}
