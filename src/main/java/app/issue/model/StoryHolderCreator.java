/*
 * Recreates StoryHolder instances from a Parcel and allocates StoryHolder arrays for the
 * framework.
 */
package app.issue.model;

import android.os.Parcel;
import android.os.Parcelable;

final class StoryHolderCreator implements Parcelable.Creator<StoryHolder> {
  @Override public StoryHolder createFromParcel(Parcel source) {
    return new StoryHolder(source);
  }

  @Override public StoryHolder[] newArray(int size) {
    return new StoryHolder[size];
  }
}
