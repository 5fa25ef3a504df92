/*
 * Describes one price entry for a product: plain and tax-inclusive display prices before and after
 * a coupon, the displayed currency, a tax rate and identifiers. Two nested Parcelable types,
 * Coupon and Currency, travel inside it through writeParcelable and readParcelable, and each has
 * its own creator class. writeToParcel and the Parcel constructor must keep the same field order,
 * and that order is the write order, not the declaration order. sku has a getter and a setter but
 * is not parceled, so it is null on an unparceled copy.
 */
package app.purchase.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductPrice implements Parcelable {
    /**
     * May be null; writeParcelable records a null and readParcelable returns null for it.
     */
    private Coupon coupon;
    /**
     * An int here, while ProductOption keeps its defaultProduct flag as a boolean.
     */
    private int defaultProduct;
    private double displayPrice;
    private double taxInclusiveDisplayPrice;
    private double displayPriceAfterCoupon;
    private double taxInclusiveDisplayPriceAfterCoupon;
    private Currency displayCurrency;
    private int distributionPlatform;
    private String createdAt;
    /**
     * A boxed Double, so a missing rate can stay null across parceling through writeValue and
     * readValue.
     */
    private Double taxRate;
    private int id;
    private int publicationId;
    private int productId;
    private int productType;
    /**
     * Left out of both writeToParcel and the Parcel constructor.
     */
    private String sku;

    public ProductPrice() {

    }

    /**
     * Coupon attached to a price, parceled field by field as a flat bean, with two float amounts
     * and a currency string that this code stores without interpreting.
     */
    public static class Coupon implements Parcelable {
        /**
         * A boxed Integer constant; compare it with equals or after unboxing, because == between
         * two Integer objects compares references.
         */
        public static final Integer MINI_SUB_COUPON_ID = 3;
        private int id;
        private int campaignId;
        private String name;
        private String campaignCode;
        private int type;
        private float amountOne;
        private float amountTwo;
        private String priceCurrency;

        public Coupon() {

        }

        /**
         * Reads id, campaignId, name, campaignCode, type, the two amounts and priceCurrency in the
         * exact order writeToParcel writes them.
         */
        protected Coupon(Parcel in) {
            id = in.readInt();
            campaignId = in.readInt();
            name = in.readString();
            campaignCode = in.readString();
            type = in.readInt();
            amountOne = in.readFloat();
            amountTwo = in.readFloat();
            priceCurrency = in.readString();
        }

        /**
         * readParcelable looks up this field when ProductPrice unparcels its coupon.
         */
        public static final Parcelable.Creator<Coupon> CREATOR = new CouponCreator();

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(campaignId);
            dest.writeString(name);
            dest.writeString(campaignCode);
            dest.writeInt(type);
            // Floats are written as 32-bit values, so the amounts come back exactly as they were.
            dest.writeFloat(amountOne);
            dest.writeFloat(amountTwo);
            dest.writeString(priceCurrency);
        }

        public float getAmountOne() {
            return amountOne;
        }

        public float getAmountTwo() {
            return amountTwo;
        }

        public String getCampaignCode() {
            return campaignCode;
        }

        public int getCampaignId() {
            return campaignId;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPriceCurrency() {
            return priceCurrency;
        }

        public int getType() {
            return type;
        }

        public void setAmountOne(float amountOne) {
            this.amountOne = amountOne;
        }

        public void setAmountTwo(float amountTwo) {
            this.amountTwo = amountTwo;
        }

        public void setCampaignCode(String campaignCode) {
            this.campaignCode = campaignCode;
        }

        public void setCampaignId(int campaignId) {
            this.campaignId = campaignId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPriceCurrency(String priceCurrency) {
            this.priceCurrency = priceCurrency;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Display currency made of symbol, name and code strings, parceled in that order.
     */
    public static class Currency implements Parcelable {
        private String symbol;
        private String name;
        private String code;

        public Currency() {

        }

        /**
         * Reads symbol, name and code in the order writeToParcel writes them; each may be null,
         * since writeString accepts null.
         */
        protected Currency(Parcel in) {
            symbol = in.readString();
            name = in.readString();
            code = in.readString();
        }

        public static final Creator<Currency> CREATOR = new CurrencyCreator();

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(symbol);
            dest.writeString(name);
            dest.writeString(code);
        }

        /**
         * Getters/Setters
         * -----------------------------------------------------------------------------------------
         */
        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }
    }

    /**
     * Follows the writeToParcel order: five ints, four doubles, the nested Currency, another int,
     * createdAt, the boxed taxRate and finally the nested Coupon.
     */
    protected ProductPrice(Parcel in) {
        id = in.readInt();
        publicationId = in.readInt();
        productId = in.readInt();
        productType = in.readInt();
        defaultProduct = in.readInt();
        displayPrice = in.readDouble();
        taxInclusiveDisplayPrice = in.readDouble();
        displayPriceAfterCoupon = in.readDouble();
        taxInclusiveDisplayPriceAfterCoupon = in.readDouble();
        // The Currency class loader lets readParcelable find Currency.CREATOR for the nested
        // object.
        displayCurrency = in.readParcelable(Currency.class.getClassLoader());
        distributionPlatform = in.readInt();
        createdAt = in.readString();
        // readValue returns null when writeValue stored a null taxRate.
        taxRate = (Double) in.readValue(Double.class.getClassLoader());
        coupon = in.readParcelable(Coupon.class.getClassLoader());
    }

    /**
     * Framework entry point for unparceling; ProductOption's readList depends on it for each list
     * element.
     */
    public static final Creator<ProductPrice> CREATOR = new ProductPriceCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(publicationId);
        dest.writeInt(productId);
        dest.writeInt(productType);
        // defaultProduct is written as a full int, not as a byte flag.
        dest.writeInt(defaultProduct);
        dest.writeDouble(displayPrice);
        dest.writeDouble(taxInclusiveDisplayPrice);
        dest.writeDouble(displayPriceAfterCoupon);
        dest.writeDouble(taxInclusiveDisplayPriceAfterCoupon);
        // Writes the nested Currency with its class name ahead of its fields, so the reader can
        // find its creator.
        dest.writeParcelable(displayCurrency, flags);
        dest.writeInt(distributionPlatform);
        dest.writeString(createdAt);
        dest.writeValue(taxRate);
        // The coupon is written last; a field added before it must be read at the same position in
        // the constructor.
        dest.writeParcelable(coupon, flags);
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getDefaultProduct() {
        return defaultProduct;
    }

    public Currency getDisplayCurrency() {
        return displayCurrency;
    }

    /**
     * Price before any coupon; the after-coupon values are stored separately, not computed here.
     */
    public double getDisplayPrice() {
        return displayPrice;
    }

    public double getDisplayPriceAfterCoupon() {
        return displayPriceAfterCoupon;
    }

    public int getDistributionPlatform() {
        return distributionPlatform;
    }

    public int getId() {
        return id;
    }

    public int getProductId() {
        return productId;
    }

    public int getProductType() {
        return productType;
    }

    public int getPublicationId() {
        return publicationId;
    }

    public String getSku() {
        return sku;
    }

    public double getTaxInclusiveDisplayPrice() {
        return taxInclusiveDisplayPrice;
    }

    /**
     * Returned as stored; this class does no tax or coupon arithmetic.
     */
    public double getTaxInclusiveDisplayPriceAfterCoupon() {
        return taxInclusiveDisplayPriceAfterCoupon;
    }

    public Double getTaxRate() {
        return taxRate;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDefaultProduct(int defaultProduct) {
        this.defaultProduct = defaultProduct;
    }

    public void setDisplayCurrency(Currency displayCurrency) {
        this.displayCurrency = displayCurrency;
    }

    public void setDisplayPrice(double displayPrice) {
        this.displayPrice = displayPrice;
    }

    public void setDisplayPriceAfterCoupon(double displayPriceAfterCoupon) {
        this.displayPriceAfterCoupon = displayPriceAfterCoupon;
    }

    public void setDistributionPlatform(int distributionPlatform) {
        this.distributionPlatform = distributionPlatform;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public void setPublicationId(int publicationId) {
        this.publicationId = publicationId;
    }

    /**
     * The only setter for sku; the value is lost when the object is parceled.
     */
    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setTaxInclusiveDisplayPrice(double taxInclusiveDisplayPrice) {
        this.taxInclusiveDisplayPrice = taxInclusiveDisplayPrice;
    }

    public void setTaxInclusiveDisplayPriceAfterCoupon(double taxInclusiveDisplayPriceAfterCoupon) {
        this.taxInclusiveDisplayPriceAfterCoupon = taxInclusiveDisplayPriceAfterCoupon;
    }

    public void setTaxRate(Double taxRate) {
        this.taxRate = taxRate;
    }
}
