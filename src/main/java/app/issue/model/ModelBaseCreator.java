/*
 * Creator that rebuilds BaseDto objects through the BaseDto Parcel constructor, and makes BaseDto
 * arrays.
 */
package app.issue.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ModelBaseCreator implements Parcelable.Creator<BaseDto> {
  @Override public BaseDto createFromParcel(Parcel source) {
    return new BaseDto(source);
  }

  @Override public BaseDto[] newArray(int size) {
    return new BaseDto[size];
  }
}
