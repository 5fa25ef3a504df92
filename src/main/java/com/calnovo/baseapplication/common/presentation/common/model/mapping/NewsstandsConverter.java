/*
 * Converts catalog DTOs from the storefront and publication services into presentation models.
 * transform(StorefrontDto) walks each top-level list and picks a converter by the list's type.
 * Each converter keeps only child items of its own type and returns null for a list that ends up
 * empty, and such lists are dropped. Banner children are sent on by their first event's target
 * resource to an add*Banner helper, which checks the images and fills shared fields through
 * fillBannerEntityWithItemBannerImages. The other public methods map category, publication and
 * article lists, and build an Issue detail model with related-issue lists from a PublicationInfo.
 */
package com.calnovo.baseapplication.common.presentation.common.model.mapping;

import android.util.Log;

import app.catalog.dto.ArticleItemDto;
import app.catalog.dto.ArticleItemRelatedIssueDto;
import app.catalog.dto.BannerDto;
import app.catalog.dto.BannerDto.BannerEventDto;
import app.catalog.dto.CategoryDto;
import app.catalog.dto.CategoryIssue;
import app.catalog.dto.IssueDto3;
import app.catalog.dto.IssueDto;
import app.catalog.dto.IssueSummaryDto;
import app.catalog.dto.PublicationInfo;
import app.catalog.dto.Publication;
import app.catalog.dto.StorefrontDto;
import app.issue.model.ActionBanner;
import app.issue.model.ActionLinkBanner;
import app.issue.model.AbstractParcelable;
import app.issue.model.BannerBase;
import app.issue.model.BannerList;
import app.issue.model.CampaignBanner;
import app.issue.model.DeepLinkBannerEntity;
import app.issue.model.ExternalLinkBanner;
import app.issue.model.IssueHolder;
import app.issue.model.IssueList;
import app.issue.model.KeyedBanner;
import app.issue.model.PlainBanner;
import app.issue.model.Story;
import app.issue.model.StoryHolder;
import app.util.StringUtils;
import app.purchase.model.CategoryView;
import app.purchase.model.Issue;
import app.purchase.model.Issue2;
import storefront.story.StoryView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.calnovo.baseapplication.common.data.webservice.mapper.mapping.CydenexApiMapper;
import com.calnovo.baseapplication.common.data.webservice.mapper.mapping.NewstandMapperKt;
import com.calnovo.baseapplication.common.presentation.common.model.mapper.CydenexMapper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Converter for cydenex list items.
 */
public class NewsstandsConverter {
    /**
     * Classification codes compared with IssueDto.getClassification in transform(PublicationInfo,
     * int): 1 puts an issue in the special list, 0 in the recent list.
     */
    public static final int CODE_SPECIAL_ISSUES = 1;
    public static final int CODE_RECENT_ISSUES = 0;

    /**
     * Used twice: as plain text searched for in isCampaignIssueBanner, and as the map key read
     * after parsing in addCampaignIssueBanner.
     */
    private static final String KEY_CAMPAIGN_CODE = "campaign_code";

    private static final String TAG = NewsstandsConverter.class.getSimpleName();
    /**
     * A description equal to this text, ignoring case, counts as missing, and the publication's
     * description replaces it.
     */
    private static final String ISSUE_DETAIL_PLACEHOLDER = "Please type the description of the issue";

    /**
     * Reached only from getBannersFromList after it has checked that the events list is non-empty,
     * so get(0) is safe here; only the first event is ever read. Title, first-event target key and
     * all three images must be present, or nothing is added.
     */
    private static void addCampaignIssueBanner(List<BannerBase> banners, BannerDto<?> item) {
        if (!areImagesValid(item) || item.getTitle() == null
                || item.getEvents().get(0).getTargetKey() == null) {
            return;
        }
        CampaignBanner banner = new CampaignBanner();
        fillBannerEntityWithItemBannerImages(item, banner);
        banner.setTitle(item.getTitle());
        banner.setActionId(item.getEvents().get(0).getTargetKey());
        banner.setTargetResource(item.getEvents().get(0).getTargetResource());
        // The request parameters must be a JSON object whose values read as strings; malformed
        // JSON throws, and the catch in getBannersFromList logs it and skips this banner.
        Gson gson = new GsonBuilder().create();
        Type type = new TypeToken<Map<String, String>>() {
        }.getType();
        Map<String, String> myMap = gson.fromJson(item.getEvents().get(0).getTargetRequestParameters(), type);
        // isCampaignIssueBanner only checks that the key text appears somewhere, so get can still
        // return null here. For example, {"campaign_code":"A1"} gives "A1", while a string holding
        // the text only inside a value gives null.
        String campaignCode = myMap.get(KEY_CAMPAIGN_CODE);
        banner.setCampaignCode(campaignCode);
        banners.add(banner);
    }

    /**
     * Used for the "category" target resource. It needs a title and a first-event target key,
     * which becomes the action id.
     */
    private static void addCategoryBanner(List<BannerBase> banners, BannerDto<?> item) {
        if (!areImagesValid(item) || item.getTitle() == null
                || item.getEvents().get(0).getTargetKey() == null) {
            return;
        }
        ActionBanner banner = new ActionBanner();
        fillBannerEntityWithItemBannerImages(item, banner);
        banner.setTitle(item.getTitle());
        banner.setActionId(item.getEvents().get(0).getTargetKey());
        banner.setTargetResource(item.getEvents().get(0).getTargetResource());
        banners.add(banner);
    }

    /**
     * Unlike the other titled banners, no title is required. The first event's target resource and
     * key go straight into the DeepLinkBannerEntity constructor.
     */
    private static void addDeepLinkBanner(List<BannerBase> banners, BannerDto<?> item) {
        BannerEventDto bannerEventDto = item.getEvents().get(0);
        if (!areImagesValid(item) || bannerEventDto.getTargetKey() == null) {
            return;
        }
        DeepLinkBannerEntity banner = new DeepLinkBannerEntity(
                bannerEventDto.getTargetResource(),
                bannerEventDto.getTargetKey());
        fillBannerEntityWithItemBannerImages(item, banner);
        banners.add(banner);
    }

    /**
     * Used for "compact_list" banners without a campaign code. The checks and fields match
     * addCategoryBanner, but an ActionLinkBanner is built.
     */
    private static void addIssueListBanner(List<BannerBase> banners, BannerDto<?> item) {
        if (!areImagesValid(item) || item.getTitle() == null
                || item.getEvents().get(0).getTargetKey() == null) {
            return;
        }
        ActionLinkBanner banner = new ActionLinkBanner();
        fillBannerEntityWithItemBannerImages(item, banner);
        banner.setTitle(item.getTitle());
        banner.setActionId(item.getEvents().get(0).getTargetKey());
        banner.setTargetResource(item.getEvents().get(0).getTargetResource());
        banners.add(banner);
    }

    /**
     * Used for the "product" target resource. No title is needed, and the target key is kept as a
     * key rather than as an action id.
     */
    private static void addProductBanner(List<BannerBase> banners, BannerDto<?> item) {
        if (!areImagesValid(item) || item.getEvents().get(0).getTargetKey() == null) return;

        KeyedBanner banner = new KeyedBanner();
        fillBannerEntityWithItemBannerImages(item, banner);
        banner.setTargetResource(item.getEvents().get(0).getTargetResource());
        banner.setTargetKey(item.getEvents().get(0).getTargetKey());
        banners.add(banner);
    }

    /**
     * Used when a banner item has no events at all, so it reads no event fields and only the three
     * images are checked.
     */
    private static void addStaticBanner(List<BannerBase> banners, BannerDto<?> dto) {
        if (!areImagesValid(dto)) return;

        PlainBanner banner = new PlainBanner();
        fillBannerEntityWithItemBannerImages(dto, banner);
        banners.add(banner);
    }

    /**
     * Used for "external_url". The first event's target key is stored as the URL to open.
     */
    private static void addUrlBanner(List<BannerBase> banners, BannerDto<?> item) {
        if (!areImagesValid(item) || item.getEvents().get(0).getTargetKey() == null) {
            return;
        }
        ExternalLinkBanner banner = new ExternalLinkBanner();
        fillBannerEntityWithItemBannerImages(item, banner);
        banner.setOpenExternalUrl(item.getEvents().get(0).getTargetKey());
        banner.setTargetResource(item.getEvents().get(0).getTargetResource());
        banners.add(banner);
    }

    /**
     * All three image variants (mobile, tablet landscape, tablet portrait) must be non-null. A
     * null meta throws here, and the try in getBannersFromList catches it.
     */
    private static boolean areImagesValid(BannerDto<?> item) {
        return (item.getMeta().getImageMobile() != null && item.getMeta().getImageTabletLandscape() != null && item.getMeta().getImageTabletPortrait() != null);
    }

    /**
     * Keeps only "article" children. Returns null when none are found, which makes transform drop
     * the list.
     */
    private static AbstractParcelable convertListItemToArticle(BannerDto<List<BannerDto<?>>> item) {
        List<Story> stories = getStoriesFromList(item.getItems());
        StoryHolder storyHolder = null;

        if (!stories.isEmpty()) {
            storyHolder = new StoryHolder();
            storyHolder.setStories(stories);
            storyHolder.setId(item.getId());
            storyHolder.setCode(item.getCode());
            storyHolder.setName(item.getTitle());
            storyHolder.setType(item.getType());
        }
        return storyHolder;
    }

    /**
     * Wraps the parsed banners, or returns null when none survive the checks so that transform
     * skips the list.
     */
    private static AbstractParcelable convertListItemToBanner(BannerDto<List<BannerDto<?>>> dto) {
        List<BannerBase> banners = getBannersFromList(dto.getItems());
        return !banners.isEmpty() ? new BannerList(banners) : null;
    }

    /**
     * Keeps only "issue" children and copies the list's id, code, title (as name) and type onto
     * the IssueList. Returns null when the list is empty.
     */
    private static AbstractParcelable convertListItemToIssue(BannerDto<List<BannerDto<?>>> dto) {
        List<Issue2> issues = getIssuesFromList(dto.getItems());
        IssueList issueList = null;

        if (!issues.isEmpty()) {
            issueList = new IssueList();
            issueList.setIssues(issues);
            issueList.setId(dto.getId());
            issueList.setCode(dto.getCode());
            issueList.setName(dto.getTitle());
            issueList.setType(dto.getType());
        }
        return issueList;
    }

    /**
     * Same as convertListItemToIssue but for "publication" children, and builds an IssueHolder
     * instead.
     */
    private static AbstractParcelable convertListItemToPublication(BannerDto<List<BannerDto<?>>> dto) {
        List<Issue2> issues = getPublicationsFromList(dto.getItems());
        IssueHolder issueHolder = null;

        if (!issues.isEmpty()) {
            issueHolder = new IssueHolder();
            issueHolder.setIssues(issues);
            issueHolder.setId(dto.getId());
            issueHolder.setCode(dto.getCode());
            issueHolder.setName(dto.getTitle());
            issueHolder.setType(dto.getType());
        }
        return issueHolder;
    }

    /**
     * Every add*Banner helper calls this before setting its own fields. It copies id, type and the
     * three images that areImagesValid has already checked.
     */
    private static void fillBannerEntityWithItemBannerImages(BannerDto<?> item, BannerBase entity) {
        entity.setId(item.getId());
        entity.setType(item.getType());
        entity.setImageMobile(item.getMeta().getImageMobile());
        entity.setImageTabletLandscape(item.getMeta().getImageTabletLandscape());
        entity.setImageTabletPortrait(item.getMeta().getImageTabletPortrait());
    }

    /**
     * The try sits inside the loop, so one bad item is logged and skipped while later items are
     * still processed. A null items list gives an empty result.
     */
    private static List<BannerBase> getBannersFromList(List<BannerDto<?>> items) {
        List<BannerBase> banners = new ArrayList<>();
        if (items != null) {
            for (BannerDto<?> item : items) {
                try {
                    // Only children whose type is "banner", ignoring case, are considered; any
                    // other child is ignored.
                    if ("banner".equalsIgnoreCase(item.getType())) {
                        List<BannerEventDto> dtos = item.getEvents();

                        // With at least one event, the first event's target resource chooses the
                        // banner kind. With none, the item becomes a static banner.
                        if (dtos.size() > 0) {
                            String targetResource = dtos.get(0).getTargetResource();

                            // A switch on a null String throws NullPointerException, which is
                            // logged below. A target resource matching no case adds nothing.
                            switch (targetResource) {
                                case "category":
                                    addCategoryBanner(banners, item);
                                    break;
                                case "compact_list":
                                    // A compact list whose first event's parameters mention the
                                    // campaign key becomes a CampaignBanner; otherwise it becomes
                                    // an ActionLinkBanner.
                                    if (isCampaignIssueBanner(item)) {
                                        addCampaignIssueBanner(banners, item);
                                    } else {
                                        addIssueListBanner(banners, item);
                                    }
                                    break;
                                case "external_url":
                                    addUrlBanner(banners, item);
                                    break;
                                case "product":
                                    addProductBanner(banners, item);
                                    break;
                                case "deep_link":
                                    addDeepLinkBanner(banners, item);
                                    break;
                            }
                        } else {
                            addStaticBanner(banners, item);
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Error while parsing banner", e);
                }
            }
        }
        return banners;
    }

    /**
     * Keeps children of type "issue", ignoring case. Arguments are passed as id, parent id, title,
     * image, parent title; getPublicationsFromList uses a different order.
     */
    private static List<Issue2> getIssuesFromList(List<BannerDto<?>> items) {
        List<Issue2> issues = new ArrayList<>();
        if (items != null) {
            for (BannerDto<?> item : items) {
                if ("issue".equalsIgnoreCase(item.getType())) {
                    issues.add(new Issue2(
                            item.getId(),
                            item.getParentId(),
                            item.getTitle(),
                            item.getImage(),
                            item.getParentTitle()));
                }
            }
        }
        return issues;
    }

    /**
     * The publication's action object id becomes the first Issue2 argument and must parse as an
     * int. For example, "1234" gives 1234. An item whose id does not parse is logged and skipped,
     * while the other items are still added.
     */
    private static List<Issue2> getPublicationsFromList(List<BannerDto<?>> items) {
        List<Issue2> issues = new ArrayList<>();
        if (items != null) {
            for (BannerDto<?> item : items) {
                if ("publication".equalsIgnoreCase(item.getType())) {
                    try {
                        // Argument order differs from the "issue" case: action object id, item id,
                        // subtitle, image, title.
                        issues.add(new Issue2(
                                Integer.parseInt(item.getActionObjectId()),
                                item.getId(),
                                item.getSubtitle(),
                                item.getImage(),
                                item.getTitle()));
                    } catch (Exception e) {
                        // Any exception is caught, including the NumberFormatException from a null
                        // or non-numeric id. It is logged at debug level, whereas banner errors
                        // are logged at error level.
                        Log.d(TAG, "Exception: " + e);
                    }
                }
            }
        }
        return issues;
    }

    /**
     * Keeps "article" children. Root fields become the story's publication, parent fields its
     * issue, and the subtitle its section.
     */
    private static List<Story> getStoriesFromList(List<BannerDto<?>> items) {
        List<Story> stories = new ArrayList<>();

        if (items != null) {
            for (BannerDto<?> item : items) {

                if ("article".equalsIgnoreCase(item.getType())) {
                    Story story = new Story();
                    story.setId(item.getId());
                    story.setIssueId(item.getParentId());
                    story.setPublicationId(item.getRootId());
                    story.setPublication(item.getRootTitle());
                    story.setSection(item.getSubtitle());
                    story.setThumbnail(item.getImage());
                    story.setTitle(item.getTitle());
                    story.setIssue(item.getParentTitle());
                    stories.add(story);
                }
            }
        }
        return stories;
    }

    /**
     * Looks only at the first event and tests its request parameters for the key text, without
     * parsing them. A null parameter string or an empty events list gives false.
     */
    private static boolean isCampaignIssueBanner(BannerDto<?> banner) {
        List<BannerEventDto> dtos = banner.getEvents();
        if (dtos.size() > 0) {
            String targetRequestParameters = dtos.get(0).getTargetRequestParameters();
            return targetRequestParameters != null && targetRequestParameters.contains(KEY_CAMPAIGN_CODE);
        }
        return false;
    }

    /**
     * A null storefront or null lists give an empty result. The output keeps the input order,
     * minus lists of unknown type and lists that converted to null.
     */
    public static List<AbstractParcelable> transform(StorefrontDto storefront) {
        List<AbstractParcelable> entities = new ArrayList<>();
        if (storefront != null && storefront.getLists() != null) {
            for (BannerDto<List<BannerDto<?>>> dto : storefront.getLists()) {
                AbstractParcelable cydenexEntity = null;

                if ("banner".equalsIgnoreCase(dto.getType())) {
                    cydenexEntity = convertListItemToBanner(dto);
                } else if ("issue".equalsIgnoreCase(dto.getType())) {
                    cydenexEntity = convertListItemToIssue(dto);
                } else if ("article".equalsIgnoreCase(dto.getType())) {
                    cydenexEntity = convertListItemToArticle(dto);
                } else if ("publication".equalsIgnoreCase(dto.getType())) {
                    cydenexEntity = convertListItemToPublication(dto);
                }


                if (cydenexEntity != null) {
                    entities.add(cydenexEntity);
                }
            }
        }
        return entities;
    }

    /**
     * The input list must not be null. Each entry's latest issue is mapped, and then the
     * publication name is set from the category issue's own name.
     */
    public static List<Issue2> transformCategoryIssueList(final List<CategoryIssue> categoryIssues) {
        List<Issue2> issues = new ArrayList<>();
        for (CategoryIssue issue : categoryIssues) {
            Issue2 mapped = CydenexApiMapper.INSTANCE.map(issue.getLatestIssue());
            mapped.setPublicationName(issue.getName());
            issues.add(mapped);
        }
        return issues;
    }

    /**
     * The list is pre-sized to the input size, though only "issue" and "publication" items are
     * added. There is no try here, so a non-numeric publication id throws out of the method
     * instead of being skipped.
     */
    public static List<Issue2> transformCompactIssueList(final List<BannerDto<?>> items) {
        List<Issue2> issues = new ArrayList<>(items.size());

        for (BannerDto<?> item : items) {
            if ("issue".equalsIgnoreCase(item.getType())) {
                issues.add(new Issue2(
                        item.getId(),
                        item.getParentId(),
                        item.getTitle(),
                        item.getImage(),
                        item.getParentTitle()));
            } else if ("publication".equalsIgnoreCase(item.getType())) {
                issues.add(new Issue2(
                        Integer.parseInt(item.getActionObjectId()),
                        item.getId(),
                        item.getSubtitle(),
                        item.getImage(),
                        item.getTitle()));
            }
        }

        return issues;
    }

    /**
     * The try encloses the whole loop, so a NullPointerException, including one from a null
     * articles list, stops the mapping and the articles mapped so far are returned. For example,
     * if the third of five articles throws, two views come back.
     */
    public static List<StoryView> transformDalreVioList(final List<ArticleItemDto> articles) {
        List<StoryView> storyViews = new ArrayList<>();
        try {
            for (ArticleItemDto article : articles) {
                Issue2 issue = null;
                ArticleItemRelatedIssueDto relatedIssue = article.getRelatedIssue();
                // Without a related issue, the StoryView gets a null issue.
                if (relatedIssue != null) {
                    issue = new Issue2();
                    issue.setPublicationId(relatedIssue.getPublicationId());
                    issue.setPublicationName(relatedIssue.getPublicationName());
                    issue.setId(relatedIssue.getIssueId());
                    issue.setName(relatedIssue.getIssueName());
                }
                // A null content URL, author or category becomes "", and a null modified date
                // becomes 0.
                storyViews.add(new StoryView(article.getId(), article.getTitle(), article.getSubtitle(),
                        article.getThumbnail(), issue, (article.getContentUrl() != null) ? article.getContentUrl() : "",
                        (article.getAuthor() != null) ? article.getAuthor() : "",
                        (article.getCategory() != null) ? article.getCategory() : "",
                        (article.getModifiedDate() != null) ? article.getModifiedDate() : 0));
            }
        } catch (
                NullPointerException ex) {
            Log.e(TAG, ex.getLocalizedMessage(), ex);
        }
        return storyViews;
    }

    /**
     * A null DTO yields an Issue with no fields set, rather than null, so callers can always call
     * setters on the result.
     */
    public static Issue transformIssueDetailsDto(final IssueDto3 issueDto) {
        Issue issueDetails = new Issue();

        if (issueDto != null) {
            issueDetails.setIssueId(issueDto.getId());
            issueDetails.setIssueName(issueDto.getName());
            issueDetails.setCoverImage(issueDto.getCoverImage());
            // The presentation's HTML flag is taken from the DTO's XML flag.
            issueDetails.setHasHtml(issueDto.getHasXml());
            issueDetails.setHasPdf(issueDto.getHasPdf());
            issueDetails.setType(issueDto.getType());
            issueDetails.setIssueLegacyId(issueDto.getLegacyIssueId());
            issueDetails.setProductView(CydenexMapper.INSTANCE.map(issueDto.getProductDto()));
            issueDetails.setPriceViews(NewstandMapperKt.mapPricesDto(issueDto.getPriceDtos()));
            issueDetails.setIssueDescription(issueDto.getDescription());
            // Only a binding of exactly 1 marks the issue right-to-left; any other value gives
            // left-to-right.
            issueDetails.setRightToLeft(issueDto.getBinding() == 1);
        }
        return issueDetails;
    }

    /**
     * The input list must not be null. Each summary is mapped, and then its publication's name is
     * copied over, so every summary needs a non-null publication.
     */
    public static List<Issue2> transformPublicationIssueList(final List<IssueSummaryDto> issues) {
        List<Issue2> list = new ArrayList<>();
        for (IssueSummaryDto issue : issues) {
            final Issue2 mapped = CydenexApiMapper.INSTANCE.map(issue);
            mapped.setPublicationName(issue.getPublication().getName());
            list.add(mapped);
        }
        return list;
    }

    /**
     * publicationInfo must not be null. The issue details are built first, and then publication
     * fields, the related-issue lists and categories are added when publication details exist.
     */
    public static Issue transform(final PublicationInfo publicationInfo, final int issueId) {
        List<Issue2> specialIssues = new ArrayList<>();
        List<Issue2> recentIssues = new ArrayList<>();
        List<CategoryView> categories = new ArrayList<>();

        Issue issueDetails = NewsstandsConverter.transformIssueDetailsDto(publicationInfo.getIssuesDetails());

        final Publication publicationDto = publicationInfo.getPublicationDetails();
        // When publication details are missing, only the issue's own fields are set and the three
        // lists stay empty.
        if (publicationDto != null) {
            issueDetails.setPublicationName(publicationDto.getName());
            issueDetails.setPublicationId(publicationDto.getPublicationId());

            if (StringUtils.isEmptyOrNull(issueDetails.getIssueDescription()) || ISSUE_DETAIL_PLACEHOLDER.equalsIgnoreCase(issueDetails.getIssueDescription())) {
                issueDetails.setIssueDescription(publicationDto.getDescription());
            }

            // Country, locale and publisher are read without null checks, so each must be present.
            issueDetails.setCountry(publicationDto.getCountry().getName());
            issueDetails.setLanguage(publicationDto.getLocale().getName());
            issueDetails.setFrequency(publicationDto.getFrequency());
            issueDetails.setPublisher(publicationDto.getPublisher().getName());
            issueDetails.setAllowHtml(publicationDto.getAllowXml());
            issueDetails.setAllowPdf(publicationDto.getAllowPdf());

            issueDetails.setSubscriptionViews(CydenexMapper.INSTANCE.mapSubscriptionsToPresentation(publicationDto.getSubscriptionDtos()));

            // The latest issue goes through the same mapping as the main issue, so a null latest
            // issue gives an empty Issue.
            issueDetails.setLatestIssue(transformIssueDetailsDto(publicationDto.getLatestIssue()));

            List<IssueDto> listDtos = publicationDto.getIssues();
            if (listDtos != null) {
                // Leave the issue being shown out of the related issue lists
                Iterator<IssueDto> iterator = listDtos.iterator();
                // Removing through the iterator avoids the ConcurrentModificationException a
                // for-each removal would raise. Every entry with the shown id is removed,
                // duplicates included. For example, issueId 42 turns ids [40, 42, 43] into [40,
                // 43].
                while (iterator.hasNext()) {
                    IssueDto issueDto = iterator.next();
                    if (issueDto.getId() == issueId)
                        iterator.remove();
                }

                for (IssueDto issueDto : listDtos) {
                    // Classifications other than 1 and 0 are skipped. Both branches take the
                    // publication name and id from the publication, not from the issue DTO.
                    if (issueDto.getClassification() == CODE_SPECIAL_ISSUES) {
                        Issue2 issue = new Issue2();
                        issue.setId(issueDto.getId());
                        issue.setPublicationName(publicationDto.getName());
                        issue.setCoverImage(issueDto.getCoverImage());
                        issue.setName(issueDto.getName());
                        issue.setPublicationId(publicationDto.getPublicationId());
                        specialIssues.add(issue);
                    } else if (issueDto.getClassification() == CODE_RECENT_ISSUES) {
                        Issue2 issue = new Issue2();
                        issue.setId(issueDto.getId());
                        issue.setPublicationName(publicationDto.getName());
                        issue.setCoverImage(issueDto.getCoverImage());
                        issue.setName(issueDto.getName());
                        issue.setPublicationId(publicationDto.getPublicationId());
                        recentIssues.add(issue);
                    }
                }
            }

            // Each category becomes a CategoryView holding only its id and name; a null category
            // list leaves the list empty.
            final List<CategoryDto> categoryDtos = publicationDto.getCategories();
            if (categoryDtos != null) {
                for (final CategoryDto categoryDto : categoryDtos) {
                    final CategoryView categoryView = new CategoryView(categoryDto.getId(), categoryDto.getName());
                    categories.add(categoryView);
                }
            }
        }
        // The three lists are always set, even when empty, so callers never get null lists from
        // this method.
        issueDetails.setSpecialIssueList(specialIssues);
        issueDetails.setRecentIssueList(recentIssues);
        issueDetails.setCategories(categories);

        return issueDetails;
    }


}
