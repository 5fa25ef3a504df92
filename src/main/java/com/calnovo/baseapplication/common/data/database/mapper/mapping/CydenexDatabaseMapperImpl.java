/*
 * Converts catalog and category data between their database table classes and the domain models,
 * field by field. A null input always gives null output, and each non-null input yields a newly
 * built target. Catalogs keep the country in two flat table columns, code and name, and rebuild a
 * nested Country when read back. The two private helpers walk the nested getters safely when
 * writing a catalog out to the table.
 */
package com.calnovo.baseapplication.common.data.database.mapper.mapping;

import app.catalog.dto.Country;
import app.issue.model.Category;
import app.issue.model.Catalog;

import com.calnovo.baseapplication.common.data.database.model.CategoryTable;
import com.calnovo.baseapplication.common.data.database.model.CydenexTable;

public class CydenexDatabaseMapperImpl implements CydenexDatabaseMapper {
  @Override
  public Catalog map(CydenexTable cydenexTable) {
    if ( cydenexTable == null ) {
      return null;
    }

    Catalog catalog = new Catalog();

    // A Country is always created, even when both columns are null, so a catalog read from the
    // table never has a null country. For example, storing a catalog whose country is null writes
    // null code and name, and reading it back gives a Country with both fields null.
    Country country = new Country();
    country.setCode( cydenexTable.getCountryCode() );
    country.setName( cydenexTable.getCountryName() );
    catalog.setCountry( country );

    // The same cydenex id fills both id and cydenexId, so the two stay equal for catalogs read
    // from the database.
    catalog.setId( cydenexTable.getCydenexId() );
    catalog.setProjectId( cydenexTable.getProjectId() );
    catalog.setType( cydenexTable.getType() );
    catalog.setName( cydenexTable.getName() );
    catalog.setInternalName( cydenexTable.getInternalName() );
    // Only the fields set in this method survive a trip through the table; values such as remote
    // identifier, priority, status or content ratings that the API mapper sets on a catalog are
    // not copied here.
    catalog.setCatalogId( cydenexTable.getCatalogId() );
    catalog.setDescription( cydenexTable.getDescription() );
    catalog.setCurrencyCode( cydenexTable.getCurrencyCode() );
    catalog.setLocaleCode( cydenexTable.getLocaleCode() );
    catalog.setLanguageCode( cydenexTable.getLanguageCode() );
    catalog.setCydenexId( cydenexTable.getCydenexId() );

    return catalog;
  }

  @Override
  public CydenexTable map(Catalog cydenexInfo) {
    if ( cydenexInfo == null ) {
      return null;
    }

    CydenexTable cydenexTable = new CydenexTable();

    // Catalog id goes into both cydenexId and the row id, keeping the stored key equal to the
    // catalog id.
    cydenexTable.setCydenexId( cydenexInfo.getId() );
    cydenexTable.setCountryName( cydenexInfoCountryName( cydenexInfo ) );
    cydenexTable.setCountryCode( cydenexInfoCountryCode( cydenexInfo ) );
    cydenexTable.setId( cydenexInfo.getId() );
    cydenexTable.setProjectId( cydenexInfo.getProjectId() );
    cydenexTable.setType( cydenexInfo.getType() );
    cydenexTable.setName( cydenexInfo.getName() );
    cydenexTable.setInternalName( cydenexInfo.getInternalName() );
    cydenexTable.setCatalogId( cydenexInfo.getCatalogId() );
    cydenexTable.setDescription( cydenexInfo.getDescription() );
    cydenexTable.setCurrencyCode( cydenexInfo.getCurrencyCode() );
    cydenexTable.setLocaleCode( cydenexInfo.getLocaleCode() );
    cydenexTable.setLanguageCode( cydenexInfo.getLanguageCode() );

    return cydenexTable;
  }

  @Override
  public Category map(CategoryTable categoryTable) {
    if ( categoryTable == null ) {
      return null;
    }

    Category category = new Category();

    // The domain id comes from the categoryId column, not the row id. The reverse method writes
    // the same category id into both columns, so a category saved and reloaded keeps its id.
    category.setId( categoryTable.getCategoryId() );
    category.setName( categoryTable.getName() );
    category.setImage( categoryTable.getImage() );

    return category;
  }

  @Override
  public CategoryTable map(Category category) {
    if ( category == null ) {
      return null;
    }

    CategoryTable categoryTable = new CategoryTable();

    categoryTable.setCategoryId( category.getId() );
    categoryTable.setId( category.getId() );
    categoryTable.setName( category.getName() );
    categoryTable.setImage( category.getImage() );

    return categoryTable;
  }

  /**
   * Returns null at the first missing link. For example, a catalog with no country stores a null
   * country code instead of throwing.
   */
  private String cydenexInfoCountryCode(Catalog catalog) {
    if ( catalog == null ) {
      return null;
    }
    Country country = catalog.getCountry();
    if ( country == null ) {
      return null;
    }
    String code = country.getCode();
    if ( code == null ) {
      return null;
    }
    return code;
  }

  /**
   * Same null-safe walk as the code helper, ending at the country name.
   */
  private String cydenexInfoCountryName(Catalog catalog) {
    if ( catalog == null ) {
      return null;
    }
    Country country = catalog.getCountry();
    if ( country == null ) {
      return null;
    }
    String name = country.getName();
    if ( name == null ) {
      return null;
    }
    return name;
  }
}
