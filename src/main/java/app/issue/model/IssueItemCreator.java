/*
 * Creator producing Category objects from a Parcel through Category's Parcel constructor, and
 * Category arrays of a given size.
 */
package app.issue.model;

import android.os.Parcel;
import android.os.Parcelable;

final class IssueItemCreator implements Parcelable.Creator<Category> {
  @Override public Category createFromParcel(Parcel source) {
    return new Category(source);
  }

  @Override public Category[] newArray(int size) {
    return new Category[size];
  }
}
