/*
 * Holds the descriptive fields of one product, such as price, quantity, rating, condition, address
 * and coordinates, along with image captions and free-form string extras, and turns them into two
 * forms. toJson builds a JSONObject keyed by the library's Jsonkey names and leaves out null
 * values and empty strings. writeToParcel and the Parcel constructor carry every field through an
 * Android Parcel, and ProductCreator calls that constructor when a Parcel is unpacked. The
 * constructor must read values in exactly the order writeToParcel writes them.
 */
package app.product;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import io.branch.referral.Defines.Jsonkey;
import io.branch.referral.util.BranchContentSchema;
import io.branch.referral.util.CurrencyType;
import io.branch.referral.util.ProductCategory;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields are public and unvalidated; a null boxed number or an empty string means the value is
 * absent, and toJson skips it.
 */
public class Product implements Parcelable
{
    /*
     * The static parts
     */
    public enum Condition
    {
        OTHER,
        NEW,
        GOOD,
        FAIR,
        POOR,
        USED,
        REFURBISHED,
        EXCELLENT;

        /**
         * Matches by constant name ignoring case, so "used" gives USED; null, empty or unmatched
         * text gives null, which turns the empty string written for a null condition back into
         * null.
         */
        public static Condition fromString(final String value)
        {
            if (TextUtils.isEmpty(value))
            {
                return null;
            }

            for (Condition condition : values())
            {
                if (condition.name().equalsIgnoreCase(value))
                {
                    return condition;
                }
            }

            return null;
        }
    }

    BranchContentSchema availability;
    public Double quantity;
    public Double price;
    public CurrencyType priceCurrency;
    public String sku;
    public String productName;
    public String productBrand;
    public ProductCategory productCategory;
    public Condition condition;
    public String productVariant;
    public Double ratingAverage;
    public Integer ratingCount;
    public Double ratingMax;
    public String addressStreet;
    public String addressCity;
    public String addressRegion;
    public String addressCountry;
    public String addressPostalCode;
    public Double latitude;
    public Double longitude;
    /**
     * Final and never null, so the Parcel constructor fills it with addAll instead of replacing
     * it.
     */
    private final ArrayList<String> imageCaptions = new ArrayList<>();
    private final HashMap<String, String> extras = new HashMap<>();

    /**
     * If a put throws JSONException, the trace is printed and the object built so far is returned;
     * for example a price of Double.NaN is rejected by org.json, so every key after price is
     * missing.
     */
    public JSONObject toJson()
    {
        JSONObject obj = new JSONObject();

        try
        {
            if (availability != null)
            {
                obj.put(Jsonkey.ContentSchema.getKey(), availability.name());
            }
            if (quantity != null)
            {
                obj.put(Jsonkey.Quantity.getKey(), quantity);
            }
            if (price != null)
            {
                obj.put(Jsonkey.Price.getKey(), price);
            }
            if (priceCurrency != null)
            {
                obj.put(Jsonkey.PriceCurrency.getKey(), priceCurrency.toString());
            }
            if (!TextUtils.isEmpty(sku))
            {
                obj.put(Jsonkey.SKU.getKey(), sku);
            }
            if (!TextUtils.isEmpty(productName))
            {
                obj.put(Jsonkey.ProductName.getKey(), productName);
            }
            if (!TextUtils.isEmpty(productBrand))
            {
                obj.put(Jsonkey.ProductBrand.getKey(), productBrand);
            }
            if (productCategory != null)
            {
                // The category goes out by getName(), the same string writeToParcel stores for
                // ProductCategory.getValue to read back.
                obj.put(Jsonkey.ProductCategory.getKey(), productCategory.getName());
            }
            if (condition != null)
            {
                obj.put(Jsonkey.Condition.getKey(), condition.name());
            }
            if (!TextUtils.isEmpty(productVariant))
            {
                obj.put(Jsonkey.ProductVariant.getKey(), productVariant);
            }
            if (ratingAverage != null)
            {
                obj.put(Jsonkey.RatingAverage.getKey(), ratingAverage);
            }
            if (ratingCount != null)
            {
                obj.put(Jsonkey.RatingCount.getKey(), ratingCount);
            }
            if (ratingMax != null)
            {
                obj.put(Jsonkey.RatingMax.getKey(), ratingMax);
            }
            if (!TextUtils.isEmpty(addressStreet))
            {
                obj.put(Jsonkey.AddressStreet.getKey(), addressStreet);
            }
            if (!TextUtils.isEmpty(addressCity))
            {
                obj.put(Jsonkey.AddressCity.getKey(), addressCity);
            }
            if (!TextUtils.isEmpty(addressRegion))
            {
                obj.put(Jsonkey.AddressRegion.getKey(), addressRegion);
            }
            if (!TextUtils.isEmpty(addressCountry))
            {
                obj.put(Jsonkey.AddressCountry.getKey(), addressCountry);
            }
            if (!TextUtils.isEmpty(addressPostalCode))
            {
                obj.put(Jsonkey.AddressPostalCode.getKey(), addressPostalCode);
            }
            if (latitude != null)
            {
                obj.put(Jsonkey.Latitude.getKey(), latitude);
            }
            if (longitude != null)
            {
                obj.put(Jsonkey.Longitude.getKey(), longitude);
            }

            // The array is attached before it is filled; org.json keeps the reference, so captions
            // added in the loop still appear.
            if (imageCaptions.size() > 0)
            {
                JSONArray images = new JSONArray();
                obj.put(Jsonkey.ImageCaptions.getKey(), images);
                for (String url : imageCaptions)
                {
                    images.put(url);
                }
            }

            // Extras are put last, so an extra whose key equals a Jsonkey string replaces the
            // value written for that field above.
            if (extras.size() > 0)
            {
                for (String key : extras.keySet())
                {
                    obj.put(key, extras.get(key));
                }
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        return obj;
    }

    /*
     * Generic extras
     */
    public HashMap<String, String> getExtras()
    {
        // Returns the live map, so entries put here show up in later toJson output and parcels.
        return extras;
    }

    /*
     * Parcel implementation
     */

    public static final Parcelable.Creator CREATOR = new ProductCreator();

    public Product()
    {
    }

    /**
     * Zero because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Reads use the same order and Parcel calls as writeToParcel; adding or moving a field in only
     * one method shifts every later read. A null written through writeSerializable, say for
     * ratingCount, reads back as null.
     */
    Product(Parcel in)
    {
        this();

        availability = BranchContentSchema.getValue(in.readString());
        quantity = (Double) in.readSerializable();
        price = (Double) in.readSerializable();
        priceCurrency = CurrencyType.getValue(in.readString());
        sku = in.readString();

        productName = in.readString();
        productBrand = in.readString();

        productCategory = ProductCategory.getValue(in.readString());
        // The empty string written for a null condition becomes null through fromString.
        condition = Condition.fromString(in.readString());
        productVariant = in.readString();
        ratingAverage = (Double) in.readSerializable();
        ratingCount = (Integer) in.readSerializable();
        ratingMax = (Double) in.readSerializable();
        addressStreet = in.readString();
        addressCity = in.readString();
        addressRegion = in.readString();
        addressCountry = in.readString();
        addressPostalCode = in.readString();
        latitude = (Double) in.readSerializable();
        longitude = (Double) in.readSerializable();

        ArrayList<String> images = (ArrayList<String>) in.readSerializable();
        imageCaptions.addAll(images);

        // extras
        HashMap<String, String> map = (HashMap<String, String>) in.readSerializable();
        extras.putAll(map);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Each enum goes out as a name string, with null written as the empty string; the Parcel
        // constructor passes that string to the matching lookup.
        dest.writeString(availability != null ? availability.name() : "");
        // writeSerializable keeps a null boxed number distinct from zero, which writeDouble could
        // not.
        dest.writeSerializable(quantity);
        dest.writeSerializable(price);
        dest.writeString(priceCurrency != null ? priceCurrency.name() : "");
        dest.writeString(sku);
        dest.writeString(productName);
        dest.writeString(productBrand);
        dest.writeString(productCategory != null ? productCategory.getName() : "");
        dest.writeString(condition != null ? condition.name() : "");
        dest.writeString(productVariant);
        dest.writeSerializable(ratingAverage);
        dest.writeSerializable(ratingCount);
        dest.writeSerializable(ratingMax);
        dest.writeString(addressStreet);
        dest.writeString(addressCity);
        dest.writeString(addressRegion);
        dest.writeString(addressCountry);
        dest.writeString(addressPostalCode);
        dest.writeSerializable(latitude);
        dest.writeSerializable(longitude);
        dest.writeSerializable(imageCaptions);

        dest.writeSerializable(extras);
    }
}
