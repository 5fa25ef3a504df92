/*
 * Declares one-way conversions from API catalog, category and issue DTOs to domain models.
 * INSTANCE holds the implementation loaded by Mappers.getMapper, and the static converter uses it.
 */
package com.calnovo.baseapplication.common.data.webservice.mapper.mapping;

import app.catalog.dto.Catalog;
import app.catalog.dto.CategoryDto;
import app.catalog.dto.CategoryIssueItemDto;
import app.catalog.dto.IssueSummaryDto;
import app.catalog.dto.PublicationSummary;
import app.issue.model.Category;
import app.purchase.model.Issue2;

import org.mapstruct.factory.Mappers;

import java.util.List;

/**
 * Interface to map Catalog Objects.
 */
@SuppressWarnings("unused")
public interface CydenexApiMapper {
  CydenexApiMapper INSTANCE = Mappers.getMapper(CydenexApiMapper.class);

  List<Category> mapCategoriesToDomainObject(List<CategoryDto> response);

  app.issue.model.Catalog map(Catalog cydenexInfo);

  List<app.issue.model.Catalog> map(List<Catalog> cydenexInfo);

  Category mapCategoryToDomainObject(CategoryDto categoryDto);

  /**
   * The three issue overloads all return Issue2 and are chosen by the argument's static type, so
   * passing a bare null literal needs a cast to pick one.
   */
  Issue2 map(IssueSummaryDto issueSummary);

  Issue2 map(CategoryIssueItemDto issueItemDto);

  Issue2 map(PublicationSummary issueSummary);
}
