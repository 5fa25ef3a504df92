/*
 * Maps API transfer objects to domain models: single catalogs, lists of catalogs, lists of
 * categories, and three kinds of issue summary. Every method returns null for null input and
 * otherwise builds a new target. The list methods delegate per element, so null elements become
 * null entries. The issue mappers parse the publication id from text into an int.
 */
package com.calnovo.baseapplication.common.data.webservice.mapper.mapping;

import app.catalog.dto.CategoryDto;
import app.catalog.dto.CategoryIssueItemDto;
import app.catalog.dto.IssueSummaryDto;
import app.catalog.dto.PublicationSummary;
import app.issue.model.Category;
import app.purchase.model.Issue2;

import java.util.ArrayList;
import java.util.List;

public class CydenexApiMapperImpl implements CydenexApiMapper {

  @Override
  public app.issue.model.Catalog map(app.catalog.dto.Catalog cydenexInfo) {
    if ( cydenexInfo == null ) {
      return null;
    }

    app.issue.model.Catalog catalog = new app.issue.model.Catalog();

    // The DTO id fills both cydenexId and id, keeping them equal for catalogs from the API.
    catalog.setCydenexId( cydenexInfo.getId() );
    catalog.setId( cydenexInfo.getId() );
    catalog.setProjectId( cydenexInfo.getProjectId() );
    catalog.setType( cydenexInfo.getType() );
    catalog.setName( cydenexInfo.getName() );
    catalog.setInternalName( cydenexInfo.getInternalName() );
    catalog.setCatalogId( cydenexInfo.getCatalogId() );
    catalog.setDescription( cydenexInfo.getDescription() );
    catalog.setRemoteIdentifier( cydenexInfo.getRemoteIdentifier() );
    catalog.setCurrencyCode( cydenexInfo.getCurrencyCode() );
    catalog.setLocaleCode( cydenexInfo.getLocaleCode() );
    catalog.setLanguageCode( cydenexInfo.getLanguageCode() );
    catalog.setContentRatingMin( cydenexInfo.getContentRatingMin() );
    catalog.setContentRatingMax( cydenexInfo.getContentRatingMax() );
    catalog.setPriority( cydenexInfo.getPriority() );
    catalog.setStatus( cydenexInfo.getStatus() );
    catalog.setSupportXml( cydenexInfo.getSupportXml() );
    catalog.setSupportPdf( cydenexInfo.getSupportPdf() );
    // The DTO's Country object goes straight to the setter, not rebuilt field by field as in the
    // database mapper.
    catalog.setCountry( cydenexInfo.getCountry() );
    catalog.setCategorySetId( cydenexInfo.getCategorySetId() );

    return catalog;
  }

  @Override
  public List<Category> mapCategoriesToDomainObject(List<CategoryDto> response) {
    if ( response == null ) {
      return null;
    }

    // Preallocated to the input size and filled in input order.
    List<Category> list = new ArrayList<Category>( response.size() );
    for ( CategoryDto categoryDto : response ) {
      list.add( mapCategoryToDomainObject( categoryDto ) );
    }

    return list;
  }

  @Override
  public Category mapCategoryToDomainObject(CategoryDto categoryDto) {
    if ( categoryDto == null ) {
      return null;
    }

    Category category = new Category();

    category.setId( categoryDto.getId() );
    category.setName( categoryDto.getName() );
    category.setImage( categoryDto.getImage() );

    return category;
  }

  @Override
  public List<app.issue.model.Catalog> map(List<app.catalog.dto.Catalog> cydenexInfo) {
    if ( cydenexInfo == null ) {
      return null;
    }

    List<app.issue.model.Catalog> list = new ArrayList<app.issue.model.Catalog>( cydenexInfo.size() );
    for ( app.catalog.dto.Catalog catalog : cydenexInfo ) {
      // Each element goes through the single-catalog map, so ids and the other fields follow the
      // same rules.
      list.add( map( catalog ) );
    }

    return list;
  }

  @Override
  public Issue2 map(IssueSummaryDto issueSummary) {
    if ( issueSummary == null ) {
      return null;
    }

    Issue2 issue2 = new Issue2();

    issue2.setId( issueSummary.getId() );
    // The publication id arrives as text and is parsed only when present; null leaves the field
    // unset. A value such as "42" becomes 42, but a non-numeric or out-of-range string makes
    // Integer.parseInt throw NumberFormatException, which aborts the whole mapping and any list
    // being mapped.
    if ( issueSummary.getPublicationId() != null ) {
      issue2.setPublicationId( Integer.parseInt( issueSummary.getPublicationId() ) );
    }
    issue2.setName( issueSummary.getName() );
    issue2.setCoverImage( issueSummary.getCoverImage() );

    return issue2;
  }

  @Override
  public Issue2 map(CategoryIssueItemDto issueItemDto) {
    if ( issueItemDto == null ) {
      return null;
    }

    Issue2 issue2 = new Issue2();

    // Same fields and publication id parsing as the IssueSummaryDto overload.
    issue2.setId( issueItemDto.getId() );
    if ( issueItemDto.getPublicationId() != null ) {
      issue2.setPublicationId( Integer.parseInt( issueItemDto.getPublicationId() ) );
    }
    issue2.setName( issueItemDto.getName() );
    issue2.setCoverImage( issueItemDto.getCoverImage() );

    return issue2;
  }

  @Override
  public Issue2 map(PublicationSummary issueSummary) {
    if ( issueSummary == null ) {
      return null;
    }

    // Only the publication id and name are copied, leaving the issue id and cover image unset.
    Issue2 issue2 = new Issue2();

    if ( issueSummary.getPublicationId() != null ) {
      issue2.setPublicationId( Integer.parseInt( issueSummary.getPublicationId() ) );
    }
    issue2.setName( issueSummary.getName() );

    return issue2;
  }
}
