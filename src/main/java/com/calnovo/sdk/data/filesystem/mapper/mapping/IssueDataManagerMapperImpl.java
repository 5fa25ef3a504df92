/*
 * Copies a DalreVio domain tree into a FeaturedStoriesEntity tree field by field, with one method
 * per nested type, calling down from the root through stories to images and issue, then from issue
 * to publication, section and layout. Each method returns null for a null input, so a missing
 * branch stays null in the result instead of failing. Lists are rebuilt as new ArrayLists: story
 * and image lists by mapping each element, author and section lists by shallow copy. A null source
 * list leaves the target field null. The class has no fields, so calls share no state.
 */
package com.calnovo.sdk.data.filesystem.mapper.mapping;

import com.calnovo.sdk.data.filesystem.entity.FeaturedStoriesEntity;
import com.calnovo.sdk.domain.model.DalreVio;

import java.util.ArrayList;
import java.util.List;

public class IssueDataManagerMapperImpl implements IssueDataManagerMapper {
    /**
     * Entry point. A non-null DalreVio always yields a new, non-null root, even when its story
     * list is absent.
     */
    @Override
    public FeaturedStoriesEntity map(DalreVio articles) {
        if (articles == null) {
            return null;
        }

        FeaturedStoriesEntity featuredStoriesEntity = new FeaturedStoriesEntity();

        List<FeaturedStoriesEntity.StoriesEntity> list = storiesEntityListToStoriesEntityList(articles.getStories());
        // A null source list leaves stories null rather than empty, so readers of the result must
        // handle both null and empty lists.
        if (list != null) {
            featuredStoriesEntity.setStories(list);
        }

        return featuredStoriesEntity;
    }

    /**
     * Maps element by element in source order, and a null element becomes a null entry; for
     * example [a, null, b] gives the three-entry list [A, null, B].
     */
    protected List<FeaturedStoriesEntity.StoriesEntity> storiesEntityListToStoriesEntityList(List<DalreVio.StoriesEntity> list) {
        if (list == null) {
            return null;
        }

        List<FeaturedStoriesEntity.StoriesEntity> list1 = new ArrayList<>();
        for (DalreVio.StoriesEntity storiesEntity : list) {
            list1.add(map(storiesEntity));
        }

        return list1;
    }

    @Override
    public FeaturedStoriesEntity.StoriesEntity map(DalreVio.StoriesEntity stories) {
        if (stories == null) {
            return null;
        }

        FeaturedStoriesEntity.StoriesEntity storiesEntity = new FeaturedStoriesEntity.StoriesEntity();

        storiesEntity.setIssue(map(stories.getIssue()));
        storiesEntity.setId(stories.getId());
        storiesEntity.setTitle(stories.getTitle());
        storiesEntity.setSubTitle(stories.getSubTitle());
        storiesEntity.setTag(stories.getTag());
        storiesEntity.setStrapLine(stories.getStrapLine());
        storiesEntity.setIntro(stories.getIntro());
        storiesEntity.setBody(stories.getBody());
        storiesEntity.setPreview(stories.getPreview());
        storiesEntity.setPriority(stories.getPriority());
        storiesEntity.setStartingPage(stories.getStartingPage());
        storiesEntity.setPageRange(stories.getPageRange());
        storiesEntity.setThumbnail(stories.getThumbnail());
        List<FeaturedStoriesEntity.StoriesEntity.ImageEntity> list2 = imageEntityListToImageEntityList(stories.getImage());
        if (list2 != null) {
            storiesEntity.setImage(list2);
        }
        List<String> list3 = stories.getAuthors();
        if (list3 != null) {
            // Wraps authors in a new ArrayList, so later adds or removes on the DalreVio list do
            // not reach the entity; the String elements themselves are shared.
            storiesEntity.setAuthors(new ArrayList<String>(list3));
        }

        return storiesEntity;
    }

    @Override
    public FeaturedStoriesEntity.StoriesEntity.ImageEntity map(DalreVio.StoriesEntity.ImageEntity image) {
        if (image == null) {
            return null;
        }

        FeaturedStoriesEntity.StoriesEntity.ImageEntity imageEntity = new FeaturedStoriesEntity.StoriesEntity.ImageEntity();

        imageEntity.setId(image.getId());
        imageEntity.setName(image.getName());
        imageEntity.setSource(image.getSource());
        imageEntity.setCaption(image.getCaption());
        imageEntity.setImageUrl(image.getImageUrl());
        imageEntity.setPortrait(image.isPortrait());
        imageEntity.setWidth(image.getWidth());
        imageEntity.setHeight(image.getHeight());

        return imageEntity;
    }

    protected List<FeaturedStoriesEntity.StoriesEntity.ImageEntity> imageEntityListToImageEntityList(List<DalreVio.StoriesEntity.ImageEntity> list) {
        if (list == null) {
            return null;
        }

        List<FeaturedStoriesEntity.StoriesEntity.ImageEntity> list1 = new ArrayList<>();
        for (DalreVio.StoriesEntity.ImageEntity imageEntity : list) {
            list1.add(map(imageEntity));
        }

        return list1;
    }

    @Override
    public FeaturedStoriesEntity.StoriesEntity.IssueEntity map(DalreVio.StoriesEntity.IssueEntity issue) {
        if (issue == null) {
            return null;
        }

        FeaturedStoriesEntity.StoriesEntity.IssueEntity issueEntity = new FeaturedStoriesEntity.StoriesEntity.IssueEntity();

        issueEntity.setCatalogIssueId(issue.getCatalogIssueId());
        // Passes the same Date object along, so a later change to that Date through either tree
        // shows in the other.
        issueEntity.setCoverDate(issue.getCoverDate());
        issueEntity.setCoverImage(issue.getCoverImage());
        issueEntity.setPublication(map(issue.getPublication()));
        issueEntity.setId(issue.getId());
        issueEntity.setName(issue.getName());
        issueEntity.setSection(map(issue.getSection()));

        return issueEntity;
    }

    @Override
    public FeaturedStoriesEntity.StoriesEntity.IssueEntity.PublicationEntity map(DalreVio.StoriesEntity.IssueEntity.PublicationEntity publication) {
        if (publication == null) {
            return null;
        }

        FeaturedStoriesEntity.StoriesEntity.IssueEntity.PublicationEntity publicationEntity = new FeaturedStoriesEntity.StoriesEntity.IssueEntity.PublicationEntity();

        publicationEntity.setCatalogPublicationId(publication.getCatalogPublicationId());
        publicationEntity.setId(publication.getId());
        publicationEntity.setName(publication.getName());

        return publicationEntity;
    }

    @Override
    public FeaturedStoriesEntity.StoriesEntity.IssueEntity.SectionEntity map(DalreVio.StoriesEntity.IssueEntity.SectionEntity section) {
        if (section == null) {
            return null;
        }

        FeaturedStoriesEntity.StoriesEntity.IssueEntity.SectionEntity sectionEntity = new FeaturedStoriesEntity.StoriesEntity.IssueEntity.SectionEntity();

        sectionEntity.setCover(section.isCover());
        sectionEntity.setDescription(section.getDescription());
        sectionEntity.setId(section.getId());
        sectionEntity.setLayout(map(section.getLayout()));
        sectionEntity.setName(section.getName());
        // The three untyped lists are shallow-copied: the target gets its own ArrayList holding
        // the same element objects as the source, and a null list leaves the field null.
        List<?> list = section.getAdvertiseItems();
        if (list != null) {
            sectionEntity.setAdvertiseItems(new ArrayList<Object>(list));
        }
        List<?> list1 = section.getChildren();
        if (list1 != null) {
            sectionEntity.setChildren(new ArrayList<Object>(list1));
        }
        List<?> list2 = section.getStories();
        if (list2 != null) {
            sectionEntity.setStories(new ArrayList<Object>(list2));
        }

        return sectionEntity;
    }

    @Override
    public FeaturedStoriesEntity.StoriesEntity.IssueEntity.SectionEntity.LayoutEntity map(DalreVio.StoriesEntity.IssueEntity.SectionEntity.LayoutEntity layout) {
        if (layout == null) {
            return null;
        }

        FeaturedStoriesEntity.StoriesEntity.IssueEntity.SectionEntity.LayoutEntity layoutEntity = new FeaturedStoriesEntity.StoriesEntity.IssueEntity.SectionEntity.LayoutEntity();

        layoutEntity.setColor(layout.getColor());
        layoutEntity.setLandscape(layout.getLandscape());
        layoutEntity.setPortrait(layout.getPortrait());

        return layoutEntity;
    }
}
