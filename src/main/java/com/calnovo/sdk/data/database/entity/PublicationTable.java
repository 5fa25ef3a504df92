/*
 * Maps one row of the publication table through OrmLite, holding a caller-supplied integer key, a
 * required name, two boolean flags and the issues whose rows point back at it. OrmLite reads rows
 * into instances through the no-argument constructor, and code building new rows uses the
 * four-argument one. Neither constructor sets the issues collection, so it stays null until
 * OrmLite or setIssues assigns it.
 */
package com.calnovo.sdk.data.database.entity;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Collection;

@Deprecated
@DatabaseTable(tableName = PublicationTable.TABLE_NAME)
public class PublicationTable extends BaseEntity {
  public static final String TABLE_NAME = "publication";
  public static final String FIELD_PUBLICATION_ID = "publication_id";
  public static final String FIELD_NAME = "name";
  public static final String FIELD_ALLOW_PDF = "allow_pdf";
  public static final String FIELD_ALLOW_XML = "allow_xml";
  public static final String FIELD_ISSUES = "issues";

  /**
   * id = true makes this the primary key with no generation, so the caller must choose a distinct
   * number before create; a second row with the same number conflicts on the key.
   */
  @DatabaseField(columnName = FIELD_PUBLICATION_ID, dataType = DataType.INTEGER, id = true) private int publicationId;
  /**
   * canBeNull = false makes the column NOT NULL, so creating a row while name is still null fails.
   */
  @DatabaseField(columnName = FIELD_NAME, dataType = DataType.STRING, canBeNull = false) private String name;

  @DatabaseField(columnName = FIELD_ALLOW_PDF, dataType = DataType.BOOLEAN) private boolean allowPDF;

  @DatabaseField(columnName = FIELD_ALLOW_XML, dataType = DataType.BOOLEAN) private boolean allowXML;

  /**
   * Not marked eager, so OrmLite fills this with a lazy collection that queries the issue rows
   * each time it is iterated instead of loading them with the publication.
   */
  @ForeignCollectionField(columnName = FIELD_ISSUES)
  public ForeignCollection<IssueTable> issues;

  public PublicationTable() {
  }

  /**
   * Returns the field unchanged, which is null on an instance built by either constructor until a
   * collection is assigned.
   */
  public Collection<IssueTable> getIssues() {
    return issues;
  }

  public String getName() {
    return name;
  }

  public int getPublicationId() {
    return publicationId;
  }

  public boolean isAllowPDF() {
    return allowPDF;
  }

  public boolean isAllowXML() {
    return allowXML;
  }

  public void setAllowPDF(boolean allowPDF) {
    this.allowPDF = allowPDF;
  }

  public void setAllowXML(boolean allowXML) {
    this.allowXML = allowXML;
  }

  public void setIssues(ForeignCollection<IssueTable> issues) {
    this.issues = issues;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setPublicationId(int publicationId) {
    this.publicationId = publicationId;
  }

  public PublicationTable(int publicationId, String name, boolean allowPDF, boolean allowXML) {
    this.publicationId = publicationId;
    this.name = name;
    this.allowPDF = allowPDF;
    this.allowXML = allowXML;
  }
}
