/*
 * A Parcelable holder for a list of Issue2 items. The list is written with writeList and read back
 * with Issue2's class loader. CREATOR is supplied by IssueListCreator.
 */
package app.issue.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.purchase.model.Issue2;

import java.util.ArrayList;
import java.util.List;

public class IssueList extends BaseDto implements Parcelable {

    private List<Issue2> issues;

    public IssueList() {
    }

    public List<Issue2> getIssues() {
        return issues;
    }

    public void setIssues(List<Issue2> issues) {
        this.issues = issues;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the issues list is written, so the parcel constructor must read exactly this one
        // list.
        dest.writeList(this.issues);
    }

    /**
     * Reads into a fresh ArrayList using Issue2's class loader so that parcelled Issue2 items can
     * be rebuilt.
     */
    protected IssueList(Parcel in) {
        this.issues = new ArrayList<Issue2>();
        in.readList(this.issues, Issue2.class.getClassLoader());
    }

    /**
     * Android's Parcelable contract needs this static CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<IssueList> CREATOR = new IssueListCreator();
}
