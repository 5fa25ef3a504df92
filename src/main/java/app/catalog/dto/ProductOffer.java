/*
 * Holds one offer as Gson maps it from JSON: a default-product flag, a free-trial flag, a price
 * list, the product itself and its id. The accessors pass values straight through without copies
 * or checks.
 */
package app.catalog.dto;

import com.calnovo.sdk.data.webservice.model.ProductDto;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Represents product offer with product dto and prices.
 */
public class ProductOffer {

    @SerializedName("default_product")
    private boolean defaultProduct;

    /**
     * The field is named isAllowFreeTrial, so its getter reads isAllowFreeTrial(). The setter
     * drops the prefix and assigns without this.
     */
    @SerializedName("is_allow_free_trial")
    private boolean isAllowFreeTrial;

    @SerializedName("prices")
    private List<ProductPrice> prices;

    @SerializedName("product")
    private ProductDto product;

    /**
     * Stored apart from product, and nothing here keeps the two consistent.
     */
    @SerializedName("product_id")
    private long productId;

    public List<ProductPrice> getPrices() {
        return prices;
    }

    public ProductDto getProduct() {
        return product;
    }

    public long getProductId() {
        return productId;
    }

    public boolean isAllowFreeTrial() {
        return isAllowFreeTrial;
    }

    public boolean isDefaultProduct() {
        return defaultProduct;
    }

    public void setAllowFreeTrial(boolean allowFreeTrial) {
        isAllowFreeTrial = allowFreeTrial;
    }

    public void setDefaultProduct(boolean defaultProduct) {
        this.defaultProduct = defaultProduct;
    }

    public void setPrices(List<ProductPrice> prices) {
        this.prices = prices;
    }

    public void setProduct(ProductDto product) {
        this.product = product;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }
}
