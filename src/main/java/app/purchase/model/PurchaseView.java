/*
 * Bundles a user payment profile with an issue detail so that both travel as one Parcelable. Both
 * are written and read as nested Parcelables in the same order, payment profile first.
 * getPriceView picks a price from the issue by purchase mode and position.
 */
package app.purchase.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.data.models.UserPaymentProfile;

public class PurchaseView implements Parcelable {
    private UserPaymentProfile userPaymentProfileView;

    private Issue issueDetailView;

    public PurchaseView() {

    }

    protected PurchaseView(Parcel in) {
        // Each nested object is read with its own class loader, in the same order as the
        // writeParcelable calls below.
        this.userPaymentProfileView = in.readParcelable(UserPaymentProfile.class.getClassLoader());
        this.issueDetailView = in.readParcelable(Issue.class.getClassLoader());
    }

    public static final Creator<PurchaseView> CREATOR = new PurchaseViewCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.userPaymentProfileView, flags);
        dest.writeParcelable(this.issueDetailView, flags);
    }

    /**
     * Getters/Setters
     * ---------------------------------------------------------------------------------------------
     */
    public Issue getIssueDetailView() {
        return issueDetailView;
    }

    /**
     * Passes index unchanged to one of two Issue lookups, chosen by isSingleIssue; throws
     * NullPointerException if no issue detail has been set.
     */
    public ProductPrice getPriceView(boolean isSingleIssue, int index) {

        if (isSingleIssue)
            return getIssueDetailView().getSinglePurchasePriceView(index);
        else
            return getIssueDetailView().getSubscriptionPriceView(index);
    }

    public UserPaymentProfile getUserPaymentProfileView() {
        return userPaymentProfileView;
    }

    public void setIssueDetailView(Issue issueDetailView) {
        this.issueDetailView = issueDetailView;
    }

    public void setUserPaymentProfileView(UserPaymentProfile userPaymentProfileView) {
        this.userPaymentProfileView = userPaymentProfileView;
    }
}
