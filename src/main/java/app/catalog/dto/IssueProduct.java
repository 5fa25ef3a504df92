/*
 * Carries one product record keyed by id and issueId, as Gson maps it from the JSON keys given by
 * each @SerializedName. It keeps both a nested CountryDto and a separate country code string. It
 * also keeps two prices of different types, and no code here relates the two prices. The accessors
 * pass values straight through with no checks.
 */
package app.catalog.dto;

import com.google.gson.annotations.SerializedName;

public class IssueProduct {
    @SerializedName("base_currency")
    private String baseCurrency;
    @SerializedName("base_price")
    private double basePrice;
    /**
     * Nested object mapped by Gson's own rules for CountryDto. It is null when the key is absent
     * and is set independently of countryCode, so the two can disagree.
     */
    @SerializedName("country")
    private CountryDto country;
    @SerializedName("country_code")
    private String countryCode;
    @SerializedName("currency_code")
    private String currencyCode;
    @SerializedName("description")
    private String description;
    /**
     * id identifies this record and issueId the issue it points to. Both stay 0 when the key is
     * absent, so 0 cannot be told from a real id of zero.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("issue_id")
    private int issueId;
    @SerializedName("name")
    private String name;
    @SerializedName("cydenex_id")
    private int cydenexId;
    /**
     * platform, productType, type and visibility are int codes. No code in this class gives them a
     * meaning or bounds their values.
     */
    @SerializedName("platform")
    private int platform;
    @SerializedName("price")
    private int price;
    @SerializedName("product_type")
    private int productType;
    @SerializedName("project_id")
    private int projectId;
    @SerializedName("publication_id")
    private int publicationId;
    @SerializedName("type")
    private int type;
    /**
     * version is only stored; this class does no comparison or increment on it.
     */
    @SerializedName("version")
    private int version;
    @SerializedName("visibility")
    private int visibility;

    public String getBaseCurrency() {
        return baseCurrency;
    }

    public double getBasePrice() {
        return basePrice;
    }

    public CountryDto getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public int getIssueId() {
        return issueId;
    }

    public String getName() {
        return name;
    }

    public int getCydenexId() {
        return cydenexId;
    }

    public int getPlatform() {
        return platform;
    }

    /**
     * Returns the int price, which no code here ties to the double from getBasePrice.
     */
    public int getPrice() {
        return price;
    }

    public int getProductType() {
        return productType;
    }

    public int getProjectId() {
        return projectId;
    }

    public int getPublicationId() {
        return publicationId;
    }

    public int getType() {
        return type;
    }

    public int getVersion() {
        return version;
    }

    public int getVisibility() {
        return visibility;
    }

    public void setBaseCurrency(String baseCurrency) {
        this.baseCurrency = baseCurrency;
    }

    public void setBasePrice(double basePrice) {
        this.basePrice = basePrice;
    }

    public void setCountry(CountryDto country) {
        this.country = country;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIssueId(int issueId) {
        this.issueId = issueId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCydenexId(int cydenexId) {
        this.cydenexId = cydenexId;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public void setPublicationId(int publicationId) {
        this.publicationId = publicationId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

}
