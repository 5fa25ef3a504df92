/*
 * Plain data holder filled from JSON by Gson. Each private field takes the value under the
 * snake_case key named in its SerializedName annotation. The Java field names can change freely,
 * but the annotation strings must match the payload keys exactly. The class is not Parcelable and
 * has no logic beyond getters and setters.
 */
package app.issue.model;

import com.google.gson.annotations.SerializedName;

import app.catalog.dto.Country;

public class Catalog {
	/**
	 * Gson matches on this key, not the field name. If the key is absent, the int keeps its
	 * default of 0.
	 */
	@SerializedName("catalog_id")
	private int catalogId;
	@SerializedName("category_set_id")
	private int categorySetId;
	/**
	 * The rating bounds arrive as two independent keys, and Gson sets each one separately.
	 */
	@SerializedName("content_rating_max")
	private int contentRatingMax;
	@SerializedName("content_rating_min")
	private int contentRatingMin;
	/**
	 * A nested JSON object. Gson builds the Country from that type's own field mapping, and the
	 * field stays null if the key is missing.
	 */
	@SerializedName("country")
	private Country country;
	/**
	 * String fields are left null when their key is absent, so callers reading them must allow for
	 * null.
	 */
	@SerializedName("currency_code")
	private String currencyCode;
	@SerializedName("description")
	private String description;
	/**
	 * The key id is separate from catalog_id, so the two can hold different values.
	 */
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
	 * Maps the cydenex_id key and behaves like the other int fields, defaulting to 0.
	 */
	@SerializedName("cydenex_id")
	private int cydenexId;
	@SerializedName("priority")
	private int priority;
	@SerializedName("project_id")
	private int projectId;
	@SerializedName("remote_identifier")
	private String remoteIdentifier;
	@SerializedName("status")
	private int status;
	/**
	 * Held as an int rather than a boolean, as is supportXml below, so callers compare it with a
	 * number.
	 */
	@SerializedName("support_pdf")
	private int supportPdf;
	@SerializedName("support_xml")
	private int supportXml;
	@SerializedName("type")
	private int type;

	/**
	 * Getters return fields exactly as Gson or a setter left them, with no defaults applied.
	 */
	public int getCatalogId() {
		return catalogId;
	}

	public int getCategorySetId() {
		return categorySetId;
	}

	public int getContentRatingMax() {
		return contentRatingMax;
	}

	public int getContentRatingMin() {
		return contentRatingMin;
	}

	public Country getCountry() {
		return country;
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

	public String getInternalName() {
		return internalName;
	}

	public String getLanguageCode() {
		return languageCode;
	}

	public String getLocaleCode() {
		return localeCode;
	}

	public String getName() {
		return name;
	}

	public int getCydenexId() {
		return cydenexId;
	}

	public int getPriority() {
		return priority;
	}

	public int getProjectId() {
		return projectId;
	}

	public String getRemoteIdentifier() {
		return remoteIdentifier;
	}

	public int getStatus() {
		return status;
	}

	public int getSupportPdf() {
		return supportPdf;
	}

	public int getSupportXml() {
		return supportXml;
	}

	public int getType() {
		return type;
	}

	/**
	 * Gson writes fields directly by reflection and does not call these setters. They serve code
	 * that builds or adjusts a Catalog by hand.
	 */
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

	public void setCydenexId(int cydenexId) {
		this.cydenexId = cydenexId;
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
