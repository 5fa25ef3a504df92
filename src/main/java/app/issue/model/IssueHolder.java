/*
 * Parcelable holder for a list of Issue2 objects. The list is written with writeList and restored
 * with readList into a new ArrayList.
 */
package app.issue.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.purchase.model.Issue2;

import java.util.ArrayList;
import java.util.List;

public class IssueHolder extends BaseDto implements Parcelable {

  public IssueHolder() {
  }

  public List<Issue2> getIssues() {
    return issues;
  }

  public void setIssues(List<Issue2> issues) {
    this.issues = issues;
  }

  private List<Issue2> issues;

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    // writeList tags each element with its class so readList can recreate it.
    dest.writeList(this.issues);
  }

  protected IssueHolder(Parcel in) {
    this.issues = new ArrayList<Issue2>();
    // The Issue2 class loader is what readList uses to resolve the element class names written
    // above.
    in.readList(this.issues, Issue2.class.getClassLoader());
  }

  /**
   * Looked up by name when unparcelling.
   */
  public static final Parcelable.Creator<IssueHolder> CREATOR = new IssueHolderCreator();
}
