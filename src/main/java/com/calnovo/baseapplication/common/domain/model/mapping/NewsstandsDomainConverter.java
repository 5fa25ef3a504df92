/*
 * Static wrapper that passes an Article to the shared NewsstandsDomainMapper and returns the
 * resulting story entity, or null for a null article.
 */
package com.calnovo.baseapplication.common.domain.model.mapping;

import app.catalog.dto.Article;

import com.calnovo.baseapplication.common.domain.model.mapper.NewsstandsDomainMapper;
import com.calnovo.sdk.domain.model.DalreVio;

public class NewsstandsDomainConverter {

    public static DalreVio.StoriesEntity convert(Article article) {
        return NewsstandsDomainMapper.INSTANCE.map(article);
    }

}
