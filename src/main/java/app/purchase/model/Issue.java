/*
 * Parcelable model of one issue of a publication and its purchase options, passed between Android
 * components. Besides plain accessors it works out purchase facts. getSubscription chooses the
 * subscription option, and getSubscriptionPriceView and getNumberOfIssuesInSubscription build on
 * that choice for one distribution platform. getSinglePurchasePriceView scans the single-purchase
 * prices and backs isFreeIssue. writeToParcel and the Parcel constructor share one fixed field
 * order, and IssueCreator, reached through CREATOR, calls that constructor.
 */
package app.purchase.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnovo.sdk.utils.StringUtils;

import java.util.List;

public class Issue implements Parcelable {

    private int issueId;
    private int issueLegacyId;
    private String issueName;
    private int publicationId;
    private String publicationName;
    private String country;
    private String coverImage;
    private String frequency;
    private String language;
    private int type;
    private String issueDescription;
    private boolean hasHtml;
    private boolean allowHtml;
    private boolean hasPdf;
    private boolean allowPdf;
    private boolean hasXml;
    private boolean allowXml;
    private boolean rightToLeft;
    private String publisher;
    /**
     * Options are scanned in list order by getSubscription, and the first default or SKU-bearing
     * one wins.
     */
    private List<ProductOption> subscriptionViews;
    private Product productView;
    /**
     * Single-purchase prices; getSinglePurchasePriceView looks one up per distribution platform.
     */
    private List<ProductPrice> priceViews;
    /**
     * Another Issue, parcelled recursively inside this one.
     */
    private Issue latestIssue;
    private List<Issue2> specialIssueList;
    private List<Issue2> recentIssueList;
    private List<CategoryView> categories;
    private boolean paymentCountryRestricted;
    private String shareUrl;
    private boolean isCheckout;

    /**
     * Lets instances be built empty and filled through the setters; the Parcel constructor is the
     * other way to create one.
     */
    public Issue() {
    }

    /**
     * True only when the option's first price has a non-null, non-empty SKU. Later prices are not
     * inspected, and a null or empty price list gives false.
     */
    private Boolean isGiaProduct(ProductOption productOption) {
        return productOption.getPrices() != null
                && !productOption.getPrices().isEmpty() && productOption.getPrices().get(0).getSku() != null
                && !productOption.getPrices().get(0).getSku().isEmpty();
    }

    public List<CategoryView> getCategories() {
        return this.categories;
    }

    public String getCountry() {
        return country;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getIssueDescription() {
        return issueDescription;
    }

    public int getIssueId() {
        return issueId;
    }

    public int getIssueLegacyId() {
        return issueLegacyId;
    }

    public String getIssueName() {
        return issueName;
    }

    public String getLanguage() {
        return language;
    }

    public Issue getLatestIssue() {
        return latestIssue;
    }

    /**
     * Returns 0 when there is no subscription. Otherwise a mini-subscription coupon on the
     * platform's price sets the count, truncated by the int cast: an amountOne of 3.0 gives 3, and
     * 3.9 also gives 3.
     */
    public int getNumberOfIssuesInSubscription(int distributionPlatform) {
        int numIssuesInSub = 0;

        ProductOption subscriptionPlan = getSubscription();
        if (subscriptionPlan != null) {
            // This can be null when no price matches the platform; the product's credits are
            // then used.
            ProductPrice subscriptionPriceView = getSubscriptionPriceView(distributionPlatform);
            if (subscriptionPriceView != null && subscriptionPriceView.getCoupon() != null
                    && subscriptionPriceView.getCoupon().getType() == ProductPrice.Coupon.MINI_SUB_COUPON_ID) {
                // a mini-subscription coupon carries the issue count in its first amount
                numIssuesInSub = (int) subscriptionPriceView.getCoupon().getAmountOne();
            } else {
                // Also reached when the platform price has no coupon or has a coupon of another
                // type.
                numIssuesInSub = subscriptionPlan.getProduct().getCredits();
            }
        }

        return numIssuesInSub;
    }

    public List<ProductPrice> getPriceViews() {
        return priceViews;
    }

    public Product getProductView() {
        return productView;
    }

    public int getPublicationId() {
        return publicationId;
    }

    public String getPublicationName() {
        return publicationName;
    }

    public String getPublisher() {
        return publisher;
    }

    public List<Issue2> getRecentIssueList() {
        return recentIssueList;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    /**
     * Returns the first price whose distribution platform equals the argument. It returns null
     * when priceViews is null or nothing matches, and unlike getSubscriptionPriceView it does not
     * check the display currency.
     */
    public ProductPrice getSinglePurchasePriceView(int distributionPlatform) {
        ProductPrice singlePurchasePriceView = null;

        if (priceViews != null) {
            for (ProductPrice priceView : priceViews) {
                if (distributionPlatform == priceView.getDistributionPlatform()) {
                    singlePurchasePriceView = priceView;
                    break;
                }
            }
        }

        return singlePurchasePriceView;
    }

    public List<Issue2> getSpecialIssueList() {
        return specialIssueList;
    }

    /**
     * Returns the first option in list order that is the default product or passes isGiaProduct,
     * so a SKU-bearing option listed before the default one is chosen over it. It returns null
     * when the list is null, empty or has no such option.
     */
    public ProductOption getSubscription() {
        ProductOption subscriptionPlan = null;

        if (subscriptionViews != null) {
            for (ProductOption option :
                    subscriptionViews) {
                if (option.isDefaultProduct() || isGiaProduct(option)) {
                    subscriptionPlan = option;
                    break;
                }
            }
        }

        return subscriptionPlan;
    }

    /**
     * Takes the option from getSubscription and returns its first price for the given platform
     * whose display currency has a non-empty symbol. Prices for other platforms and prices without
     * a usable symbol are skipped, and the result is null when there is no subscription or no
     * price qualifies.
     */
    public ProductPrice getSubscriptionPriceView(int distributionPlatform) {
        ProductOption subscriptionPlan;
        ProductPrice price = null;

        subscriptionPlan = getSubscription();
        if (subscriptionPlan != null) {
            for (ProductPrice cPrice : subscriptionPlan.getPrices()) {
                if (cPrice.getDistributionPlatform() != distributionPlatform) {
                    continue;
                }
                if (cPrice.getDisplayCurrency() == null
                        || StringUtils.isEmptyOrNull(cPrice.getDisplayCurrency().getSymbol())) {
                    continue;
                }
                price = cPrice;
                break;
            }
        }

        return price;
    }

    public List<ProductOption> getSubscriptionViews() {
        return subscriptionViews;
    }

    public int getType() {
        return type;
    }

    public boolean isAllowHtml() {
        return allowHtml;
    }

    public boolean isAllowPdf() {
        return allowPdf;
    }

    public boolean isAllowXml() {
        return allowXml;
    }

    public boolean isCheckout() {
        return isCheckout;
    }

    /**
     * Free only when a single-purchase price exists for the platform and its display price is
     * exactly 0.0. A missing price counts as not free, and so does a price of 0.01.
     */
    public boolean isFreeIssue(int distributionPlatform) {
        ProductPrice singlePurchasePriceView = getSinglePurchasePriceView(distributionPlatform);
        return singlePurchasePriceView != null && 0d == singlePurchasePriceView.getDisplayPrice();
    }

    public boolean isHasHtml() {
        return hasHtml;
    }

    public boolean isHasPdf() {
        return hasPdf;
    }

    public boolean isHasXml() {
        return hasXml;
    }

    public boolean isPaymentCountryRestricted() {
        return paymentCountryRestricted;
    }

    public boolean isRightToLeft() {
        return rightToLeft;
    }

    public void setAllowHtml(boolean allowHtml) {
        this.allowHtml = allowHtml;
    }

    public void setAllowPdf(boolean allowPdf) {
        this.allowPdf = allowPdf;
    }

    public void setAllowXml(boolean allowXml) {
        this.allowXml = allowXml;
    }

    public void setCategories(List<CategoryView> categories) {
        this.categories = categories;
    }

    public void setCheckout(boolean checkout) {
        isCheckout = checkout;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setHasHtml(boolean hasHtml) {
        this.hasHtml = hasHtml;
    }

    public void setHasPdf(boolean hasPdf) {
        this.hasPdf = hasPdf;
    }

    public void setHasXml(boolean hasXml) {
        this.hasXml = hasXml;
    }

    public void setIssueDescription(String issueDescription) {
        this.issueDescription = issueDescription;
    }

    public void setIssueId(int issueId) {
        this.issueId = issueId;
    }

    public void setIssueLegacyId(int issueLegacyId) {
        this.issueLegacyId = issueLegacyId;
    }

    public void setIssueName(String issueName) {
        this.issueName = issueName;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLatestIssue(Issue latestIssue) {
        this.latestIssue = latestIssue;
    }

    public void setPaymentCountryRestricted(boolean paymentCountryRestricted) {
        this.paymentCountryRestricted = paymentCountryRestricted;
    }

    public void setPriceViews(List<ProductPrice> priceViews) {
        this.priceViews = priceViews;
    }

    public void setProductView(Product productView) {
        this.productView = productView;
    }

    public void setPublicationId(int publicationId) {
        this.publicationId = publicationId;
    }

    public void setPublicationName(String publicationName) {
        this.publicationName = publicationName;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public void setRecentIssueList(List<Issue2> recentIssueList) {
        this.recentIssueList = recentIssueList;
    }

    public void setRightToLeft(boolean rightToLeft) {
        this.rightToLeft = rightToLeft;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setSpecialIssueList(List<Issue2> specialIssueList) {
        this.specialIssueList = specialIssueList;
    }

    public void setSubscriptionViews(List<ProductOption> subscriptionViews) {
        this.subscriptionViews = subscriptionViews;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.issueName);
        dest.writeInt(this.publicationId);
        dest.writeString(this.publicationName);
        dest.writeString(this.issueDescription);
        dest.writeString(this.coverImage);
        dest.writeString(this.country);
        dest.writeString(this.language);
        dest.writeString(this.frequency);
        dest.writeString(this.publisher);
        dest.writeString(this.shareUrl);
        dest.writeTypedList(this.subscriptionViews);
        dest.writeParcelable(this.productView, flags);
        dest.writeTypedList(this.priceViews);
        // The nested Issue goes through this same method; a null latestIssue is written as null
        // and read back as null.
        dest.writeParcelable(this.latestIssue, flags);
        dest.writeInt(this.type);
        dest.writeInt(this.issueId);
        dest.writeInt(this.issueLegacyId);
        // Booleans travel as single bytes, 1 for true and 0 for false, and are read back as "not
        // 0".
        dest.writeByte(this.hasHtml ? (byte) 1 : (byte) 0);
        dest.writeByte(this.allowHtml ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasPdf ? (byte) 1 : (byte) 0);
        dest.writeByte(this.allowPdf ? (byte) 1 : (byte) 0);
        dest.writeByte((byte) (this.rightToLeft ? 1 : 0));
        dest.writeTypedList(this.specialIssueList);
        dest.writeTypedList(this.recentIssueList);
        dest.writeTypedList(this.categories);
    }

    /**
     * Reads the same fields in the same order as writeToParcel and rebuilds typed lists through
     * each element type's CREATOR. Being protected, it can be called by IssueCreator in the same
     * package.
     */
    protected Issue(Parcel in) {
        this.issueName = in.readString();
        this.publicationId = in.readInt();
        this.publicationName = in.readString();
        this.issueDescription = in.readString();
        this.coverImage = in.readString();
        this.country = in.readString();
        this.language = in.readString();
        this.frequency = in.readString();
        this.publisher = in.readString();
        this.shareUrl = in.readString();
        this.subscriptionViews = in.createTypedArrayList(ProductOption.CREATOR);
        this.productView = in.readParcelable(Product.class.getClassLoader());
        this.priceViews = in.createTypedArrayList(ProductPrice.CREATOR);
        // Issue's own class loader is passed so the nested latestIssue can be resolved.
        this.latestIssue = in.readParcelable(Issue.class.getClassLoader());
        this.type = in.readInt();
        this.issueId = in.readInt();
        this.issueLegacyId = in.readInt();
        this.hasHtml = in.readByte() != 0;
        this.allowHtml = in.readByte() != 0;
        this.hasPdf = in.readByte() != 0;
        this.allowPdf = in.readByte() != 0;
        this.rightToLeft = in.readByte() != 0;
        this.specialIssueList = in.createTypedArrayList(Issue2.CREATOR);
        this.recentIssueList = in.createTypedArrayList(Issue2.CREATOR);
        this.categories = in.createTypedArrayList(CategoryView.CREATOR);
    }

    /**
     * Android requires a public static CREATOR on Parcelable types; this one delegates to
     * IssueCreator, which calls the protected constructor above.
     */
    public static final Parcelable.Creator<Issue> CREATOR = new IssueCreator();
}
