package com.calnovo.sdk.data.database.entity;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Publication entity table of the self-contained model (replaces {@link PublicationTable}).
 */
@DatabaseTable(tableName = PublicationsTable.TABLE_NAME)
public class PublicationsTable extends BaseEntity {
  public static final String TABLE_NAME = "publications";
  public static final String FIELD_PUBLICATION_ID = "publication_id";
  public static final String FIELD_NAME = "name";
  public static final String FIELD_ALLOW_PDF = "allow_pdf";
  public static final String FIELD_ALLOW_XML = "allow_xml";
  public static final String FIELD_ISSUES = "issues";

  /**
   * The primary key is supplied by the caller, not generated. Inserting a second row with the same
   * id fails.
   */
  @DatabaseField(columnName = FIELD_PUBLICATION_ID, dataType = DataType.INTEGER, id = true) private int publicationId;
  /**
   * An insert with a null name fails.
   */
  @DatabaseField(columnName = FIELD_NAME, dataType = DataType.STRING, canBeNull = false) private String name;
  @DatabaseField(columnName = FIELD_ALLOW_PDF, dataType = DataType.BOOLEAN) private boolean allowPDF;
  @DatabaseField(columnName = FIELD_ALLOW_XML, dataType = DataType.BOOLEAN) private boolean allowXML;
  /**
   * ORMLite fills this when the row is read. Objects built with the constructor hold null until
   * setIssues. The collection is lazy by default, so each iteration queries the database.
   */
  @ForeignCollectionField(columnName = FIELD_ISSUES) private ForeignCollection<IssuesTable> issues;

  /**
   * This is required by ormlite.
   */
  public PublicationsTable() {
  }

  public PublicationsTable(int publicationId, String name, boolean allowPDF, boolean allowXML) {
    this.publicationId = publicationId;
    this.name = name;
    this.allowPDF = allowPDF;
    this.allowXML = allowXML;
  }

  public ForeignCollection<IssuesTable> getIssues() {
    return issues;
  }

  public void setIssues(ForeignCollection<IssuesTable> issues) {
    this.issues = issues;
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
}
