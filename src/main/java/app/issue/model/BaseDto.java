package app.issue.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Common parcelable base of the issue and story holders. It holds no state of its own, so it
 * writes nothing and its subclasses' fields follow directly.
 */
public class BaseDto implements Parcelable {

  public BaseDto() {
  }

  protected BaseDto(Parcel in) {
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
  }

  public static final Parcelable.Creator<BaseDto> CREATOR = new ModelBaseCreator();
}
