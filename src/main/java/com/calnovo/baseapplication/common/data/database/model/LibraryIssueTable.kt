/*
 * Maps one row of the library_issue table to a Kotlin object through ORMLite annotations, so
 * ORMLite can read and write issues as LibraryIssueTable instances. Each property names its column
 * and gives an explicit DataType, storing integers, strings, booleans and dates in separate
 * columns. The class holds only row fields, with no methods or shared state; callers create, fill
 * and persist instances.
 */
package com.calnovo.baseapplication.common.data.database.model

import com.j256.ormlite.field.DataType
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import java.util.Date

/**
 * ORMLite fills in the id column when a row is created, so new objects can leave it at 0. Both
 * issue_id and publication_id set uniqueCombo, so one issue may appear under several publications,
 * but the database rejects a second row with an identical pair. Every constructor parameter has a
 * default, which gives the class a no-argument constructor for ORMLite to use when it builds
 * objects from query results. Only the two key columns forbid null; cover_image and the three date
 * columns may come back as null.
 */
@DatabaseTable(tableName = "library_issue")
data class LibraryIssueTable(
    @DatabaseField(columnName = "id", generatedId = true) var id: Int = 0,
    @DatabaseField(columnName = "issue_id",
                   dataType = DataType.INTEGER,
                   canBeNull = false,
                   uniqueCombo = true) var issueId: Int = 0,
    @DatabaseField(columnName = "publication_id",
                   dataType = DataType.INTEGER,
                   canBeNull = false,
                   uniqueCombo = true) var publicationId: Int = 0,
    @DatabaseField(columnName = "legacy_issue_id", dataType = DataType.INTEGER) var legacyIssueId: Int = 0,
    @DatabaseField(columnName = "entitlement_id", dataType = DataType.INTEGER) var entitlementId: Int = 0,
    @DatabaseField(columnName = "checkout_id", dataType = DataType.INTEGER) var checkoutId: Int = 0,
    @DatabaseField(columnName = "publication_name", dataType = DataType.STRING) var publicationName: String = "",
    @DatabaseField(columnName = "issue_name", dataType = DataType.STRING) var name: String = "",
    @DatabaseField(columnName = "is_allow", dataType = DataType.BOOLEAN) var isAllow: Boolean = false,
    @DatabaseField(columnName = "cover_image", dataType = DataType.STRING) var coverImage: String? = null,
    @DatabaseField(columnName = "cover_date", dataType = DataType.DATE) var coverDate: Date? = null,
    @DatabaseField(columnName = "added_at", dataType = DataType.DATE) var addedAt: Date? = null,
    @DatabaseField(columnName = "publish_date", dataType = DataType.DATE) var publishDate: Date? = null,
    @DatabaseField(columnName = "has_pdf", dataType = DataType.BOOLEAN) var isHasPdf: Boolean = false,
    @DatabaseField(columnName = "has_xml", dataType = DataType.BOOLEAN) var isHasXml: Boolean = false,
    @DatabaseField(columnName = "allow_pdf", dataType = DataType.BOOLEAN) var isAllowPdf: Boolean = false,
    @DatabaseField(columnName = "allow_xml", dataType = DataType.BOOLEAN) var isAllowXml: Boolean = false,
    @DatabaseField(columnName = "right_to_left", dataType = DataType.BOOLEAN) var isRightToLeft: Boolean = false,
    @DatabaseField(columnName = "archived", dataType = DataType.BOOLEAN) var isArchived: Boolean = false,
    @DatabaseField(columnName = "access_type", dataType = DataType.INTEGER) var accessType: Int = 0,
    @DatabaseField(columnName = "status", dataType = DataType.INTEGER) var status: Int = 0,
    @DatabaseField(columnName = "entitlement_status", dataType = DataType.INTEGER) var entitlementStatus: Int = 0
)
