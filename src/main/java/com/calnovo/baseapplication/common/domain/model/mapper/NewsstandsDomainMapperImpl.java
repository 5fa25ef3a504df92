/*
 * Turns an Article into a StoriesEntity by copying its scalar fields one by one and then
 * converting its image list. The list overload converts each element through the single-image
 * overload. Every overload returns null for null input rather than throwing.
 */
package com.calnovo.baseapplication.common.domain.model.mapper;

import app.catalog.dto.Article;
import app.catalog.dto.Article.ArticleImage;

import com.calnovo.sdk.domain.model.DalreVio.StoriesEntity;

import java.util.ArrayList;
import java.util.List;

public class NewsstandsDomainMapperImpl implements NewsstandsDomainMapper {

    public NewsstandsDomainMapperImpl() {
    }

    public StoriesEntity map(Article article) {
        if (article == null) {
            return null;
        } else {
            StoriesEntity storiesEntity = new StoriesEntity();
            storiesEntity.setId(article.getId());
            storiesEntity.setTitle(article.getTitle());
            storiesEntity.setSubTitle(article.getSubTitle());
            storiesEntity.setTag(article.getTag());
            storiesEntity.setStrapLine(article.getStrapLine());
            storiesEntity.setIntro(article.getIntro());
            storiesEntity.setBody(article.getBody());
            storiesEntity.setPreview(article.getPreview());
            storiesEntity.setPriority(article.getPriority());
            storiesEntity.setStartingPage(article.getStartingPage());
            storiesEntity.setPageRange(article.getPageRange());
            storiesEntity.setThumbnail(article.getThumbnail());
            // A null image list comes back as null and the guard skips setImage, so the entity
            // keeps its constructor's image value; an empty list is still set.
            List<StoriesEntity.ImageEntity> list = this.map(article.getImage());
            if (list != null) {
                storiesEntity.setImage(list);
            }

            return storiesEntity;
        }
    }

    public StoriesEntity.ImageEntity map(ArticleImage image) {
        if (image == null) {
            return null;
        } else {
            StoriesEntity.ImageEntity imageEntity = new StoriesEntity.ImageEntity();
            imageEntity.setId(image.getId());
            imageEntity.setName(image.getName());
            imageEntity.setSource(image.getSource());
            imageEntity.setCaption(image.getCaption());
            imageEntity.setImageUrl(image.getImageUrl());
            // The portrait flag is read through isPortrait, the boolean getter, while the other
            // image fields use get accessors.
            imageEntity.setPortrait(image.isPortrait());
            imageEntity.setWidth(image.getWidth());
            imageEntity.setHeight(image.getHeight());
            return imageEntity;
        }
    }

    /**
     * Keeps order and size, and a null element maps to a null element, e.g. [a, null] becomes [A,
     * null].
     */
    public List<StoriesEntity.ImageEntity> map(List<ArticleImage> image) {
        if (image == null) {
            return null;
        } else {
            List<StoriesEntity.ImageEntity> list = new ArrayList<>();

            for (ArticleImage articleImage : image) {
                list.add(this.map(articleImage));
            }

            return list;
        }
    }
}
