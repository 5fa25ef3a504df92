/*
 * Rebuilds Story objects from a Parcel through the protected constructor and makes Story arrays.
 */
package app.issue.model;

import android.os.Parcel;
import android.os.Parcelable;

final class StoryCreator implements Parcelable.Creator<Story> {
  @Override public Story createFromParcel(Parcel source) {
    return new Story(source);
  }

  @Override public Story[] newArray(int size) {
    return new Story[size];
  }
}
