/*
 * Represents one product decoded from JSON, with dates for availability, creation and
 * modification, a numeric type, and a list of ProductPrice entries that carry its prices. Gson
 * fills the fields directly, and the accessors expose them without conversion.
 */
package app.catalog.dto;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class Product {
    @SerializedName("availability_date")
    private Date availabilityDate;
    @SerializedName("code")
    private String code;
    /**
     * created_at and modified_at are stored in fields named createdAtDate and modifiedAtDate, so
     * the accessor names differ from the JSON keys.
     */
    @SerializedName("created_at")
    private Date createdAtDate;
    @SerializedName("description")
    private String description;
    @SerializedName("id")
    private int id;
    @SerializedName("modified_at")
    private Date modifiedAtDate;
    @SerializedName("name")
    private String name;
    /**
     * The prices list is null when the key is absent and empty when the JSON array is empty.
     * setPriceDtos stores the caller's list reference, so later changes to that list show through
     * getPriceDtos.
     */
    @SerializedName("prices")
    private List<ProductPrice> priceDtos;
    @SerializedName("type")
    private int type;

    public Date getAvailabilityDate() {
        return this.availabilityDate;
    }

    public String getCode() {
        return this.code;
    }

    public Date getCreatedAtDate() {
        return this.createdAtDate;
    }

    public String getDescription() {
        return this.description;
    }

    public int getId() {
        return this.id;
    }

    public Date getModifiedAtDate() {
        return this.modifiedAtDate;
    }

    public String getName() {
        return this.name;
    }

    public List<ProductPrice> getPriceDtos() {
        return this.priceDtos;
    }

    public int getType() {
        return this.type;
    }

    public void setAvailabilityDate(Date availabilityDate) {
        this.availabilityDate = availabilityDate;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCreatedAtDate(Date createdAtDate) {
        this.createdAtDate = createdAtDate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setModifiedAtDate(Date modifiedAtDate) {
        this.modifiedAtDate = modifiedAtDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPriceDtos(List<ProductPrice> list) {
        this.priceDtos = list;
    }

    public void setType(int type) {
        this.type = type;
    }

}
