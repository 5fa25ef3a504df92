/*
 * Gson-mapped issue record with cover, format flags, pricing and product data. Fields bind to JSON
 * keys through @SerializedName. cover_date stays a raw String, while Gson parses publish_date into
 * a Date using its configured date handling, so a change in date format affects only publishDate.
 */
package app.catalog.dto;

import com.calnovo.sdk.data.webservice.model.ProductDto;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class IssueDto3 {
    @SerializedName("binding")
    private int binding;

    /**
     * Kept as text with no parsing here, unlike IssueSummaryDto, which maps the same key to a
     * Date.
     */
    @SerializedName("cover_date")
    private String coverDate;

    @SerializedName("cover_image")
    private String coverImage;

    @SerializedName("description")
    private String description;

    /**
     * hasPdf and hasXml default to false when their keys are absent; their getters use the get
     * prefix, not is.
     */
    @SerializedName("has_pdf")
    private boolean hasPdf;

    @SerializedName("has_xml")
    private boolean hasXml;

    /**
     * id and legacyIssueId are separate ints, and each is 0 when missing.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("legacy_issue_id")
    private int legacyIssueId;

    @SerializedName("name")
    private String name;

    /**
     * The JSON key is "prices" although the field is priceDtos; the list is null when the key is
     * missing.
     */
    @SerializedName("prices")
    private List<ProductPrice> priceDtos;

    /**
     * Uses the SDK's ProductDto, so its shape follows that library's Gson mapping.
     */
    @SerializedName("product")
    private ProductDto productDto;

    @SerializedName("publish_date")
    private Date publishDate;

    /**
     * binding and type are raw int codes; this class declares no constants for them.
     */
    @SerializedName("type")
    private int type;

    public int getBinding() {
        return binding;
    }

    public String getCoverDate() {
        return coverDate;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getDescription() {
        return description;
    }

    public boolean getHasPdf() {
        return hasPdf;
    }

    public boolean getHasXml() {
        return hasXml;
    }

    public int getId() {
        return id;
    }

    public int getLegacyIssueId() {
        return legacyIssueId;
    }

    public String getName() {
        return name;
    }

    public List<ProductPrice> getPriceDtos() {
        return priceDtos;
    }

    public ProductDto getProductDto() {
        return productDto;
    }

    public Date getPublishDate() {
        return publishDate;
    }

    public int getType() {
        return type;
    }

    public void setBinding(int binding) {
        this.binding = binding;
    }

    public void setCoverDate(String coverDate) {
        this.coverDate = coverDate;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHasPdf(boolean hasPdf) {
        this.hasPdf = hasPdf;
    }

    public void setHasXml(boolean hasXml) {
        this.hasXml = hasXml;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLegacyIssueId(int legacyIssueId) {
        this.legacyIssueId = legacyIssueId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPriceDtos(List<ProductPrice> priceDtos) {
        this.priceDtos = priceDtos;
    }

    public void setProductDto(ProductDto productDto) {
        this.productDto = productDto;
    }

    public void setPublishDate(Date publishDate) {
        this.publishDate = publishDate;
    }

    public void setType(int type) {
        this.type = type;
    }
}
