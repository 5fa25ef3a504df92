/*
 * Parcelable wrapper around a list of banners. The list is written with writeList and read back
 * with readList into a fresh ArrayList.
 */
package app.issue.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class BannerList extends AbstractParcelable {

  public BannerList() {
    super();
    banners = new ArrayList<>();
  }

  public List<BannerBase> getBanners() {
    return banners;
  }

  private List<BannerBase> banners;

  @Override public void writeToParcel(Parcel dest, int flags) {
    // writeList stores each element's class name with its data, so mixed banner subclasses come
    // back as their own types.
    dest.writeList(this.banners);
  }

  /**
   * Keeps the caller's list object, not a copy.
   */
  public BannerList(List<BannerBase> banners) {
    this.banners = banners;
  }

  protected BannerList(Parcel in) {
    this.banners = new ArrayList<BannerBase>();
    // The BannerBase class loader resolves the stored class names.
    in.readList(this.banners, BannerBase.class.getClassLoader());
  }

  public static final Parcelable.Creator<BannerList> CREATOR = new BannerListCreator();

  @Override public int describeContents() {
    return 0;
  }
}
