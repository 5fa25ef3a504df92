/*
 * Declares how a catalog Article and its images become StoriesEntity objects; the list overload
 * lets the article mapping convert a whole image list in one call.
 */
package com.calnovo.baseapplication.common.domain.model.mapper;

import app.catalog.dto.Article;
import app.catalog.dto.Article.ArticleImage;

import com.calnovo.sdk.domain.model.DalreVio.StoriesEntity;

import org.mapstruct.factory.Mappers;

import java.util.List;

public interface NewsstandsDomainMapper {

    NewsstandsDomainMapper INSTANCE = Mappers.getMapper(NewsstandsDomainMapper.class);

    StoriesEntity map(Article article);

    StoriesEntity.ImageEntity map(ArticleImage image);

    List<StoriesEntity.ImageEntity> map(List<ArticleImage> image);
}
