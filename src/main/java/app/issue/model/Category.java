package app.issue.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A storefront category: id, name and image, written to a parcel in that order.
 */
public class Category implements Parcelable {

  private int id;

  private String name;

  private String image;

  public Category() {
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getImage() {
    return image;
  }

  public void setImage(String image) {
    this.image = image;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.id);
    dest.writeString(this.name);
    dest.writeString(this.image);
  }

  /**
   * Reads must match writeToParcel's order: id, name, image.
   */
  protected Category(Parcel in) {
    this.id = in.readInt();
    this.name = in.readString();
    this.image = in.readString();
  }

  public static final Parcelable.Creator<Category> CREATOR = new IssueItemCreator();
}
