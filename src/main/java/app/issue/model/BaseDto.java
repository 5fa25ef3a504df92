package app.issue.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Common parcelable base of the issue and story holders: the storefront list's id, code, name and
 * type. They are written first in the parcel, so a subclass's own fields follow them.
 */
public class BaseDto extends AbstractParcelable {

  private int id;
  private String code;
  private String name;
  private String type;

  public BaseDto() {
  }

  /**
   * Reads must follow writeToParcel's order: id, code, name, type. A subclass must call this
   * before it reads its own fields.
   */
  protected BaseDto(Parcel in) {
    this.id = in.readInt();
    this.code = in.readString();
    this.name = in.readString();
    this.type = in.readString();
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getCode() {
    return code;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    // Reordering these writes breaks this class and every subclass that reads from the parcel.
    dest.writeInt(this.id);
    dest.writeString(this.code);
    dest.writeString(this.name);
    dest.writeString(this.type);
  }

  public static final Parcelable.Creator<BaseDto> CREATOR = new ModelBaseCreator();
}
