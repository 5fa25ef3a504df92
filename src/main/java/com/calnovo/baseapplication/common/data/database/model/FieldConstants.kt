/*
 * Collects the column names that the ORMLite table classes pass to @DatabaseField, so one string
 * names a column in every mapping and query. They are const because annotation arguments must be
 * compile-time constants. Changing a value renames the column in every mapping that uses it, so a
 * database built under the old name would no longer match.
 */
package com.calnovo.baseapplication.common.data.database.model

const val FIELD_ID = "id"
const val FIELD_PROJECT_ID = "project_id"
const val FIELD_REMOTE_IDENTIFIER = "remote_identifier"
const val FIELD_CREATED_AT = "created_at"
const val FIELD_MODIFIED = "modified"
const val FIELD_ARCHIVED = "archived"
const val FIELD_AVATAR_URL = "avatar_url"
const val FIELD_ISSUE_ID = "issue_id"
const val FIELD_CATALOG_ID = "catalog_id"
const val FIELD_TYPE = "type"
const val FIELD_ISSUE_NAME = "issue_name"
const val FIELD_COVER_IMAGE = "cover_image"
const val FIELD_COVER_DATE = "cover_date"
const val FIELD_LANGUAGE_CODE = "language_code"
const val FIELD_STATUS = "status"
const val FIELD_ACCESS_TYPE = "access_type"
const val FIELD_LOCALE_CODE = "locale_code"
const val FIELD_DIRECTORY_ID = "directory_id"
const val FIELD_CYDENEX_ID = "cydenex_id"
const val FIELD_IMAGE = "image"
const val FIELD_PUBLISH_DATE = "publish_date"
const val FIELD_IS_ALLOW = "is_allow"
const val FIELD_HAS_PDF = "has_pdf"
const val FIELD_HAS_XML = "has_xml"
const val FIELD_ALLOW_PDF = "allow_pdf"
const val FIELD_ALLOW_XML = "allow_xml"
const val FIELD_PUBLICATION_ID = "publication_id"
/**
 * CategoryTable uses FIELD_NAME and FIELD_IMAGE as string columns that default to an empty string.
 */
const val FIELD_NAME = "name"
const val FIELD_DESCRIPTION = "description"
/**
 * CategoryTable uses this as its unique category key, separate from the generated id.
 */
const val FIELD_CATEGORY_ID = "category_id"
const val FIELD_PUBLICATION_NAME = "publication_name"
const val FIELD_ENTITLEMENT_ID = "entitlement_id"
const val FIELD_CHECKOUT_ID = "checkout_id"
const val FIELD_INTERNAL_NAME = "internal_name"
const val FIELD_PURCHASE_STATUS = "purchase_status"
const val FIELD_ENTITLEMENT_STATUS = "entitlement_status"
const val FIELD_EXPIRATION_DATE_TOKEN = "expiration_date_token"
const val FIELD_LEGACY_ISSUE_ID = "legacy_issue_id"
const val FIELD_LEGACY_IDENTIFIER = "legacy_identifier"
const val FIELD_ACCESS_TOKEN = "access_token"
const val FIELD_REFRESH_TOKEN = "refresh_token"
const val FIELD_FIRST_NAME = "first_name"
const val FIELD_LAST_NAME = "last_name"
const val FIELD_EMAIL = "email"
const val FIELD_GENDER = "gender"
/**
 * Two tables put a unique index on this column, so each holds at most one row per country code.
 */
const val FIELD_COUNTRY_CODE = "country_code"
const val FIELD_RTL = "right_to_left"
const val FIELD_REGISTRATION_STATUS = "registration_status"
const val FIELD_EMAIL_STATUS = "email_status"
const val FIELD_ADDED_AT = "added_at"
const val FIELD_ENTITLED_AT = "entitled_at"
const val FIELD_LAST_PURCHASE_AT = "last_purchase_at"
/**
 * Holds the currency paired with a country code in CountriesDefaultCurrenciesTable.
 */
const val FIELD_CURRENCY_CODE = "currency_code"
const val FIELD_COUNTRY_NAME = "country_name"
const val FIELD_DOWNLOADED = "downloaded"
