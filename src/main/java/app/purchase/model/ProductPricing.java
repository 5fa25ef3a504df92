/*
 * Plain holder for a product's base currency, base price, currency symbol and product type;
 * PRODUCT_TYPE_SINGLE_ISSUE names one product type value.
 */
package app.purchase.model;

public class ProductPricing {

    public static final int PRODUCT_TYPE_SINGLE_ISSUE = 1;

    private String baseCurrency;
    private double basePrice;
    private String currencySymbol;
    private int productType;

    public String getBaseCurrency() {
        return baseCurrency;
    }

    public Double getBasePrice() {
        return basePrice;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public int getProductType() {
        return productType;
    }

    public void setBaseCurrency(String baseCurrency) {
        this.baseCurrency = baseCurrency;
    }

    /**
     * The price is stored as a primitive double, so the Double argument is unboxed and a null
     * argument fails.
     */
    public void setBasePrice(Double basePrice) {
        this.basePrice = basePrice;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }
}
