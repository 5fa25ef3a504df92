/*
 * Immutable holder grouping a publication id, an issue id and a single-purchase flag; all three
 * are set once in the constructor and only read afterwards.
 */
package app.issues.args;

public class IssuePurchaseArgs {
    private final int publicationId;
    private final int issueId;
    private final boolean isSinglePurchase;

    public IssuePurchaseArgs(int publicationId, int issueId, boolean isSinglePurchase) {
        this.publicationId = publicationId;
        this.issueId = issueId;
        this.isSinglePurchase = isSinglePurchase;
    }

    public int getIssueId() {
        return issueId;
    }

    public int getPublicationId() {
        return publicationId;
    }

    public boolean isSinglePurchase() {
        return isSinglePurchase;
    }
}
