package app.deeplink;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a ContentItem through its Parcel constructor.
 */
final class ContentItemCreator implements Parcelable.Creator {
  @Override
  public ContentItem createFromParcel(Parcel in) {
    // This delegates to the Parcel constructor, which must read back what ContentItem wrote.
    return new ContentItem(in);
  }

  @Override
  public ContentItem[] newArray(int size) {
    return new ContentItem[size];
  }
}
