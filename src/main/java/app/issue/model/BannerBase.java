/*
 * Abstract Parcelable root of the banner classes. It holds an id, image strings for phone, tablet
 * portrait and tablet landscape, and a type string. Each subclass extends the parcel format by
 * calling super.writeToParcel and super(in) before touching its own fields, so these five values
 * always form the start of a banner parcel. No CREATOR is declared here, so only concrete
 * subclasses can be recreated from a Parcel.
 */
package app.issue.model;

import android.os.Parcel;
import android.os.Parcelable;

abstract public class BannerBase implements Parcelable {

  public static final int HEIGHT_BANNER_MOBILE_ASPECT_RATIO = 2;
  public static final int HEIGHT_BANNER_TABLET_PORTRAIT_ASPECT_RATIO = 3;
  public static final int HEIGHT_BANNER_TABLET_LANDSCAPE_ASPECT_RATIO = 4;

  public BannerBase() {
  }

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public String getImageMobile() {
    return imageMobile;
  }

  public void setImageMobile(String imageMobile) {
    this.imageMobile = imageMobile;
  }

  public String getImageTabletPortrait() {
    return imageTabletPortrait;
  }

  public void setImageTabletPortrait(String imageTabletPortrait) {
    this.imageTabletPortrait = imageTabletPortrait;
  }

  public String getImageTabletLandscape() {
    return imageTabletLandscape;
  }

  public void setImageTabletLandscape(String imageTabletLandscape) {
    this.imageTabletLandscape = imageTabletLandscape;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  /**
   * Parcelled with writeLong, so the full 64-bit range survives the round trip.
   */
  private long id;
  private String imageMobile;
  private String imageTabletPortrait;
  private String imageTabletLandscape;
  private String type;

  /**
   * Zero means the parcel carries no file descriptors.
   */
  @Override public int describeContents() {
    return 0;
  }

  /**
   * The id, the three image strings and the type are parcelled.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    // Subclasses append after this point. Reordering these writes shifts every subclass field as
    // well.
    dest.writeLong(this.id);
    dest.writeString(this.imageMobile);
    dest.writeString(this.imageTabletPortrait);
    dest.writeString(this.imageTabletLandscape);
    dest.writeString(this.type);
  }

  /**
   * Must read the fields in the order writeToParcel wrote them.
   */
  protected BannerBase(Parcel in) {
    // Runs before any subclass read. A mismatch with writeToParcel would leave each later string
    // paired with the wrong field rather than raise an error.
    this.id = in.readLong();
    this.imageMobile = in.readString();
    this.imageTabletPortrait = in.readString();
    this.imageTabletLandscape = in.readString();
    this.type = in.readString();
  }
}
