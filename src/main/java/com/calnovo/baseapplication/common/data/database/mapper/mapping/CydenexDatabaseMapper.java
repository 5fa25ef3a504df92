package com.calnovo.baseapplication.common.data.database.mapper.mapping;

import app.issue.model.Category;
import app.issue.model.Catalog;

import com.calnovo.baseapplication.common.data.database.model.CategoryTable;
import com.calnovo.baseapplication.common.data.database.model.CydenexTable;

import org.mapstruct.factory.Mappers;

/**
 * Interface to map database objects to presentation data objects and vice versa.
 */
@SuppressWarnings("unused")
public interface CydenexDatabaseMapper {
  /**
   * Resolved once through MapStruct's factory, which loads the generated implementation class by
   * name.
   */
  CydenexDatabaseMapper INSTANCE = Mappers.getMapper(CydenexDatabaseMapper.class);

  /**
   * Null in gives null out; the table's cydenex id feeds both id fields of the catalog.
   */
  Catalog map(CydenexTable cydenexTable);

  CydenexTable map(Catalog cydenexInfo);

  Category map(CategoryTable categoryTable);

  CategoryTable map(Category category);
}
