/*
 * Holder for a list of stories that parcels the BaseDto fields first, then the stories as a typed
 * list.
 */
package app.issue.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StoryHolder extends BaseDto {

  public StoryHolder() {
  }

  public List<Story> getStories() {
    return stories;
  }

  public void setStories(
      List<Story> stories) {
    this.stories = stories;
  }

  private List<Story> stories;

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    // A typed list stores no class names per element, so reading must use Story.CREATOR. A null
    // list is written as a marker and read back as null.
    dest.writeTypedList(this.stories);
  }

  protected StoryHolder(Parcel in) {
    // The base fields must be read before the list, to match the write order.
    super(in);
    this.stories = in.createTypedArrayList(Story.CREATOR);
  }

  public static final Parcelable.Creator<StoryHolder> CREATOR = new StoryHolderCreator();
}
