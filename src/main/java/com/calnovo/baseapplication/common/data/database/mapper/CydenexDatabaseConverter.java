package com.calnovo.baseapplication.common.data.database.mapper;

import app.issue.model.Catalog;
import app.bookmarks.model.LibraryIssueView;

import com.calnovo.baseapplication.common.data.database.mapper.mapping.LibraryDtosMapperKt;
import com.calnovo.baseapplication.common.data.database.mapper.mapping.CydenexDatabaseMapper;
import com.calnovo.baseapplication.common.data.database.model.LibraryIssueTable;
import com.calnovo.baseapplication.common.data.database.model.CydenexTable;

import java.util.List;

/**
 * Class to convert database objects to presentation data objects.
 */
public final class CydenexDatabaseConverter {

  /**
   * Static-only holder; the private constructor keeps it from being instantiated.
   */
  private CydenexDatabaseConverter() {
  }

  /**
   * Convert {@link CydenexTable} to {@link Catalog}.
   *
   * @param cydenexTable {@link CydenexTable}
   * @return {@link Catalog}
   */
  public static Catalog convertCydenexTable(CydenexTable cydenexTable) {
    // Delegates to the mapper, so a null table yields a null catalog rather than an exception.
    return CydenexDatabaseMapper.INSTANCE.map(cydenexTable);
  }

  /**
   * Convert {@link Catalog} to {@link CydenexTable}.
   *
   * @param cydenexInfo The cydenexInfo
   * @return Converted database object
   */
  public static CydenexTable convertCydenexInfo(Catalog cydenexInfo) {
    return CydenexDatabaseMapper.INSTANCE.map(cydenexInfo);
  }

  /**
   * Convert a list of {@link LibraryIssueTable} to list of {@link LibraryIssueView}.
   *
   * @param libraryIssues list of {@link LibraryIssueTable} objects
   * @return Converted list of presentation objects
   */
  @SuppressWarnings("unchecked")
  public static List<LibraryIssueView> convertLibraryIssueTableToPresentationObject(List<LibraryIssueTable> libraryIssues) {
    // The Kotlin function value is untyped from Java, so its result is cast; a mismatch in element
    // type would surface only when elements are read.
    return (List<LibraryIssueView>) LibraryDtosMapperKt.getMapLibraryIssueTables().invoke(libraryIssues);
  }
}
