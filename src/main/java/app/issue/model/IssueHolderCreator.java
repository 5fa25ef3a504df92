/*
 * Rebuilds IssueHolder objects from a Parcel through the protected constructor and makes
 * IssueHolder arrays.
 */
package app.issue.model;

import android.os.Parcel;
import android.os.Parcelable;

final class IssueHolderCreator implements Parcelable.Creator<IssueHolder> {
  @Override public IssueHolder createFromParcel(Parcel source) {
    return new IssueHolder(source);
  }

  @Override public IssueHolder[] newArray(int size) {
    return new IssueHolder[size];
  }
}
