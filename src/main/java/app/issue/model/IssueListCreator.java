package app.issue.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds an IssueList from a parcel through its protected parcel constructor.
 */
final class IssueListCreator implements Parcelable.Creator<IssueList> {
  @Override public IssueList createFromParcel(Parcel source) {
    return new IssueList(source);
  }

  /**
   * newArray returns an array of the given size, filled with nulls.
   */
  @Override public IssueList[] newArray(int size) {
    return new IssueList[size];
  }
}
