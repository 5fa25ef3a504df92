/*
 * Represents a publication as decoded by Gson. It combines scalar details with nested objects for
 * country, locale, publisher and latest issue, and with lists for categories, issues and
 * subscription offers. Gson builds every nested value from the matching JSON key and leaves absent
 * objects and lists null. The accessors read and overwrite fields directly, so collections passed
 * to the setters are stored as the same references.
 */
package app.catalog.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Publication {
    /**
     * Here allow_pdf and allow_xml are booleans, so the JSON must send true or false. A numeric 0
     * or 1 would fail to parse, unlike the int flags in other catalog classes.
     */
    @SerializedName("allow_pdf")
    private boolean allowPdf;
    @SerializedName("allow_xml")
    private boolean allowXml;
    @SerializedName("categories")
    private List<CategoryDto> categories;
    @SerializedName("country")
    private CountryDto country;
    @SerializedName("description")
    private String description;
    @SerializedName("frequency")
    private String frequency;
    @SerializedName("issues")
    private List<IssueDto> issues;
    /**
     * latest_issue is a single nested object kept apart from the issues list. Nothing here checks
     * that it also appears in that list.
     */
    @SerializedName("latest_issue")
    private IssueDto3 latestIssue;
    @SerializedName("legacy_identifier")
    private String legacyIdentifier;
    @SerializedName("locale")
    private Locale locale;
    @SerializedName("logo")
    private String logo;
    @SerializedName("name")
    private String name;
    /**
     * The JSON key id is stored in publicationId as an int, whereas PublicationSummary keeps the
     * same key as a String.
     */
    @SerializedName("id")
    private int publicationId;
    @SerializedName("publisher")
    private Publisher publisher;
    /**
     * subscriptions is stored under the name subscriptionDtos, so its accessors are
     * getSubscriptionDtos and setSubscriptionDtos.
     */
    @SerializedName("subscriptions")
    private List<ProductOffer> subscriptionDtos;

    public boolean getAllowPdf() {
        return this.allowPdf;
    }

    public boolean getAllowXml() {
        return this.allowXml;
    }

    public List<CategoryDto> getCategories() {
        return this.categories;
    }

    public CountryDto getCountry() {
        return this.country;
    }

    public String getDescription() {
        return this.description;
    }

    public String getFrequency() {
        return this.frequency;
    }

    public List<IssueDto> getIssues() {
        return this.issues;
    }

    public IssueDto3 getLatestIssue() {
        return this.latestIssue;
    }

    public String getLegacyIdentifier() {
        return this.legacyIdentifier;
    }

    public Locale getLocale() {
        return this.locale;
    }

    public String getLogo() {
        return this.logo;
    }

    public String getName() {
        return this.name;
    }

    public int getPublicationId() {
        return this.publicationId;
    }

    public Publisher getPublisher() {
        return this.publisher;
    }

    public List<ProductOffer> getSubscriptionDtos() {
        return this.subscriptionDtos;
    }

    /**
     * getAllowPdf and isAllowPdf both return the same field, as do getAllowXml and isAllowXml, so
     * either naming style reads identical values.
     */
    public boolean isAllowPdf() {
        return this.allowPdf;
    }

    public boolean isAllowXml() {
        return this.allowXml;
    }

    public void setAllowPdf(boolean allowPdf) {
        this.allowPdf = allowPdf;
    }

    public void setAllowXml(boolean allowXml) {
        this.allowXml = allowXml;
    }

    public void setCategories(List<CategoryDto> categories) {
        this.categories = categories;
    }

    public void setCountry(CountryDto country) {
        this.country = country;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setIssues(List<IssueDto> issues) {
        this.issues = issues;
    }

    public void setLatestIssue(IssueDto3 latestIssue) {
        this.latestIssue = latestIssue;
    }

    public void setLegacyIdentifier(String legacyIdentifier) {
        this.legacyIdentifier = legacyIdentifier;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPublicationId(int publicationId) {
        this.publicationId = publicationId;
    }

    public void setPublisher(Publisher publisher) {
        this.publisher = publisher;
    }

    public void setSubscriptionDtos(List<ProductOffer> list) {
        this.subscriptionDtos = list;
    }

}
