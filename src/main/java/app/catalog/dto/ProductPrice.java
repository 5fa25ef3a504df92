/*
 * Models one price of a product as Gson decodes it. It holds amounts before and after a coupon,
 * with and without tax, plus the display currency, the platform, and identifiers linking the price
 * to a product and a publication. Two nested static classes carry the coupon and the currency, and
 * Gson builds them from nested JSON objects. None of the amounts are computed here: each figure is
 * stored exactly as sent, so callers read the variant they need rather than deriving one from
 * another.
 */
package app.catalog.dto;

import com.google.gson.annotations.SerializedName;

public class ProductPrice {
    /**
     * coupon stays null when the JSON has no coupon object, so code reading getCoupon must handle
     * a price that has no coupon.
     */
    @SerializedName("coupon")
    private Coupon coupon;
    /**
     * default_product is an int flag read as given; a missing key leaves 0.
     */
    @SerializedName("default_product")
    private int defaultProduct;
    @SerializedName("display_currency")
    private Currency2 displayCurrency;
    /**
     * Display prices use double, so a value like 9.99 is held as a binary approximation. Compare
     * or format these amounts with that in mind rather than testing exact equality.
     */
    @SerializedName("display_price")
    private double displayPrice;
    /**
     * display_price_after_coupon is its own JSON value, not computed from displayPrice and the
     * coupon amounts, so the two can disagree if the incoming data does.
     */
    @SerializedName("display_price_after_coupon")
    private double displayPriceAfterCoupon;
    @SerializedName("distribution_platform")
    private int distributionPlatform;
    /**
     * id identifies this price entry, while productId and publicationId link it to other records.
     * All three are ints, and absent keys leave 0.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("product_id")
    private int productId;
    @SerializedName("product_type")
    private int productType;
    @SerializedName("publication_id")
    private int publicationId;
    @SerializedName("sku")
    private String sku;
    @SerializedName("tax_inclusive_display_price")
    private double taxInclusiveDisplayPrice;
    @SerializedName("tax_inclusive_display_price_after_coupon")
    private double taxInclusiveDisplayPriceAfterCoupon;
    /**
     * Unlike the other amounts, taxRate is a boxed Double. A missing or null tax_rate therefore
     * gives null instead of 0.0, and callers of getTaxRate must check for null before unboxing.
     */
    @SerializedName("tax_rate")
    private Double taxRate;


    public Coupon getCoupon() {
        return coupon;
    }


    public int getDefaultProduct() {
        return defaultProduct;
    }


    public Currency2 getDisplayCurrency() {
        return displayCurrency;
    }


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


    public double getTaxInclusiveDisplayPriceAfterCoupon() {
        return taxInclusiveDisplayPriceAfterCoupon;
    }


    public Double getTaxRate() {
        return taxRate;
    }


    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    public void setDefaultProduct(int defaultProduct) {
        this.defaultProduct = defaultProduct;
    }

    public void setDisplayCurrency(Currency2 displayCurrency) {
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



    /**
     * Coupon maps the nested coupon object. Its two amounts are floats, and the JSON key
     * currency_code lands in priceCurrency.
     */
    public static class Coupon {
        @SerializedName("amount_one")
        private float amountOne;
        @SerializedName("amount_two")
        private float amountTwo;
        @SerializedName("campaign_code")
        private String campaignCode;
        @SerializedName("campaign_id")
        private int campaignId;
        @SerializedName("campaign_short_code")
        private String campaignShortCode;
        @SerializedName("id")
        private int id;
        @SerializedName("name")
        private String name;
        @SerializedName("currency_code")
        private String priceCurrency;
        @SerializedName("type")
        private int type;

        public float getAmountOne() {
            return this.amountOne;
        }

        public float getAmountTwo() {
            return this.amountTwo;
        }

        public String getCampaignCode() {
            return this.campaignCode;
        }

        public int getCampaignId() {
            return this.campaignId;
        }

        public String getCampaignShortCode() {
            return this.campaignShortCode;
        }

        public int getId() {
            return this.id;
        }

        public String getName() {
            return this.name;
        }

        public String getPriceCurrency() {
            return this.priceCurrency;
        }

        public int getType() {
            return this.type;
        }

        /**
         * setAmountOne and setAmountTwo accept an int that Java widens to float, so 5 is stored as
         * 5.0 and fractional amounts cannot be set through them. Ints above 16777216 can also lose
         * precision: 16777217 is stored as 16777216.0.
         */
        public void setAmountOne(int amount) {
            this.amountOne = amount;
        }

        public void setAmountTwo(int amount) {
            this.amountTwo = amount;
        }

        public void setCampaignShortCode(String campaignShortCode) {
            this.campaignShortCode = campaignShortCode;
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
     * Currency2 maps the nested display_currency object with its code, name and symbol, all kept
     * as strings without validation.
     */
    public static class Currency2 {
        @SerializedName("code")
        private String code;
        @SerializedName("name")
        private String name;
        @SerializedName("symbol")
        private String symbol;

        public String getCode() {
            return this.code;
        }

        public String getName() {
            return this.name;
        }

        public String getSymbol() {
            return this.symbol;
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
}
