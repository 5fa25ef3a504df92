/*
 * Wraps one selectable product offer: the Product, its id, flags for default and free trial, and a
 * list of ProductPrice entries. Parceling writes productId, the two flag bytes, the nested Product
 * and the price list in that order, and the Parcel constructor reads them back in the same order.
 * isSelected is not written, so an unparceled option starts unselected.
 */
package app.purchase.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ProductOption implements Parcelable {
    private boolean defaultProduct;
    private boolean isAllowFreeTrial;
    private Product product;
    private int productId;
    /**
     * Kept only in memory, because writeToParcel skips it.
     */
    private boolean isSelected;
    private List<ProductPrice> prices;

    public ProductOption() {

    }

    protected ProductOption(Parcel in) {
        productId = in.readInt();
        // Booleans travel as one byte, 1 for true and 0 for false; any nonzero byte reads back as
        // true.
        defaultProduct = in.readByte() != 0;
        isAllowFreeTrial = in.readByte() != 0;
        product = in.readParcelable(Product.class.getClassLoader());
        // A new list is created before readList fills it, so prices is never null after
        // unparceling.
        prices = new ArrayList<>();
        in.readList(prices, ProductPrice.class.getClassLoader());
    }

    public static final Creator<ProductOption> CREATOR = new ProductOptionCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(productId);
        dest.writeByte((byte) (defaultProduct ? 1 : 0));
        dest.writeByte((byte) (isAllowFreeTrial ? 1 : 0));
        dest.writeParcelable(product, flags);
        dest.writeList(prices);
    }

    public List<ProductPrice> getPrices() {
        return prices;
    }

    public Product getProduct() {
        return product;
    }

    public int getProductId() {
        return productId;
    }

    public boolean isAllowFreeTrial() {
        return isAllowFreeTrial;
    }

    public boolean isDefaultProduct() {
        return defaultProduct;
    }

    public boolean isSelected() {
        return isSelected;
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

    public void setProduct(Product product) {
        this.product = product;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
