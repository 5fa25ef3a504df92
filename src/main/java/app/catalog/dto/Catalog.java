/*
 * Holds one catalog record as Gson decodes it from JSON. Gson matches each key named in a
 * @SerializedName annotation to the field below it and writes that field by reflection, not
 * through the setters. Every field is a plain value or a nested Country object. Each getter
 * returns its stored field unchanged, and each setter overwrites it without checks, so the object
 * simply carries data between the JSON layer and the code that reads it.
 */
package app.catalog.dto;

import com.google.gson.annotations.SerializedName;

public class Catalog {
    /**
     * The JSON carries both catalog_id and id, and they are kept in separate fields. Nothing here
     * relates or compares the two, so callers must pick the one they need.
     */
    @SerializedName("catalog_id")
    private int catalogId;
    @SerializedName("category_set_id")
    private int categorySetId;
    /**
     * contentRatingMax and contentRatingMin are stored independently. Neither Gson nor the setters
     * enforce that the minimum is no larger than the maximum.
     */
    @SerializedName("content_rating_max")
    private int contentRatingMax;
    @SerializedName("content_rating_min")
    private int contentRatingMin;
    /**
     * Country is a nested object. When its key is absent or null in the JSON this field stays
     * null, so callers of getCountry must check before dereferencing it.
     */
    @SerializedName("country")
    private Country country;
    @SerializedName("currency_code")
    private String currencyCode;
    @SerializedName("description")
    private String description;
    @SerializedName("id")
    private int id;
    @SerializedName("internal_name")
    private String internalName;
    @SerializedName("language_code")
    private String languageCode;
    @SerializedName("locale_code")
    private String localeCode;
    @SerializedName("name")
    private String name;
    /**
     * Numeric keys are bound to Java int. A missing key leaves 0, and a number outside the int
     * range, such as 3000000000, makes Gson throw during parsing instead of truncating.
     */
    @SerializedName("priority")
    private int priority;
    @SerializedName("project_id")
    private int projectId;
    @SerializedName("remote_identifier")
    private String remoteIdentifier;
    @SerializedName("status")
    private int status;
    /**
     * PDF and XML support arrive as integers rather than booleans, so the JSON must send numbers
     * here. A true or false literal would make Gson fail to read the field.
     */
    @SerializedName("support_pdf")
    private int supportPdf;
    @SerializedName("support_xml")
    private int supportXml;
    @SerializedName("type")
    private int type;

    public int getCatalogId() {
        return this.catalogId;
    }

    public int getCategorySetId() {
        return this.categorySetId;
    }

    public int getContentRatingMax() {
        return this.contentRatingMax;
    }

    public int getContentRatingMin() {
        return this.contentRatingMin;
    }

    public Country getCountry() {
        return this.country;
    }

    public String getCurrencyCode() {
        return this.currencyCode;
    }

    public String getDescription() {
        return this.description;
    }

    public int getId() {
        return this.id;
    }

    public String getInternalName() {
        return this.internalName;
    }

    public String getLanguageCode() {
        return this.languageCode;
    }

    public String getLocaleCode() {
        return this.localeCode;
    }

    public String getName() {
        return this.name;
    }

    public int getPriority() {
        return this.priority;
    }

    public int getProjectId() {
        return this.projectId;
    }

    public String getRemoteIdentifier() {
        return this.remoteIdentifier;
    }

    public int getStatus() {
        return this.status;
    }

    public int getSupportPdf() {
        return this.supportPdf;
    }

    public int getSupportXml() {
        return this.supportXml;
    }

    public int getType() {
        return this.type;
    }

    public void setCatalogId(int catalogId) {
        this.catalogId = catalogId;
    }

    public void setCategorySetId(int categorySetId) {
        this.categorySetId = categorySetId;
    }

    public void setContentRatingMax(int contentRatingMax) {
        this.contentRatingMax = contentRatingMax;
    }

    public void setContentRatingMin(int contentRatingMin) {
        this.contentRatingMin = contentRatingMin;
    }

    public void setCountry(Country country) {
        this.country = country;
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

    public void setInternalName(String internalName) {
        this.internalName = internalName;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setLocaleCode(String localeCode) {
        this.localeCode = localeCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public void setRemoteIdentifier(String remoteIdentifier) {
        this.remoteIdentifier = remoteIdentifier;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSupportPdf(int supportPdf) {
        this.supportPdf = supportPdf;
    }

    public void setSupportXml(int supportXml) {
        this.supportXml = supportXml;
    }

    public void setType(int type) {
        this.type = type;
    }

}
