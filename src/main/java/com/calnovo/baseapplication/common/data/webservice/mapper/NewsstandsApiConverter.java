/*
 * Static entry points that turn API catalog and category responses into domain models. Each one
 * delegates to the shared CydenexApiMapper instance. The two catalog overloads differ only in
 * taking one catalog or a list, and a null catalog or list gives null.
 */
package com.calnovo.baseapplication.common.data.webservice.mapper;

import app.catalog.dto.Catalog;
import app.catalog.dto.CategoryDto;
import app.issue.model.Category;

import com.calnovo.baseapplication.common.data.webservice.mapper.mapping.CydenexApiMapper;
import com.calnovo.sdk.data.webservice.model.ZenithResponseDto;

import java.util.List;

/**
 * Class to convert to domain objects.
 */
public final class NewsstandsApiConverter {

  private NewsstandsApiConverter() {
  }

  public static List<app.issue.model.Catalog> transformCydenexInfo(List<Catalog> cydenexInfo) {
    return CydenexApiMapper.INSTANCE.map(cydenexInfo);
  }

  public static app.issue.model.Catalog transformCydenexInfo(Catalog cydenexInfo) {
    return CydenexApiMapper.INSTANCE.map(cydenexInfo);
  }

  public static List<Category> transformCategories(ZenithResponseDto<List<CategoryDto>> response) {
    // The response envelope must be non-null because getData is called on it directly; a null data
    // list maps to null.
    return CydenexApiMapper.INSTANCE.mapCategoriesToDomainObject(response.getData());
  }
}
