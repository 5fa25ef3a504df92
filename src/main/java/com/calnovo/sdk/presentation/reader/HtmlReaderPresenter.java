/*
 * Drives the text reader for one issue. It builds an ordered list of reader items from the
 * interactor's database lists: a cover, then each story between its before and after ads, then an
 * optional thank-you page. That list goes to the view, and the presenter then handles page
 * selection, bookmarking, theme, font and brightness changes, ads and PDF switching by updating
 * the view, saving reader state through the interactor and sending analytics. Nearly every handler
 * indexes the shared viewItems list by the view's pager position, and that list is only assigned
 * in loadStories, so loadStories must run first. Legacy issues are sent straight to the PDF reader
 * from the constructor.
 */
package com.calnovo.sdk.presentation.reader;

import android.util.Log;
import android.util.SparseArray;

import com.crashlytics.android.Crashlytics;
import com.calnovo.sdk.R;
import com.calnovo.sdk.CalnovoErrorType;
import com.calnovo.sdk.CalnovoException;
import com.calnovo.sdk.CalnovoProEngine;
import com.calnovo.sdk.CalnovoProMigration;
import com.calnovo.sdk.common.ReaderCoroutineDispatchers;
import com.calnovo.sdk.data.database.entity.StoriesTable;
import com.calnovo.sdk.data.database.entity.StoryPdfTable;
import com.calnovo.sdk.domain.interactor.BookmarkInteractor;
import com.calnovo.sdk.domain.interactor.HtmlReaderInteractor;
import com.calnovo.sdk.domain.model.external.IssueInformation;
import com.calnovo.sdk.domain.model.external.StoryBookmark;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.UserRepository;
import com.calnovo.sdk.domain.repository.CalnovoAnalyticsRepository;
import com.calnovo.sdk.presentation.common.SdkNavigator;
import com.calnovo.sdk.presentation.reader.model.BaseStoryViewItem;
import com.calnovo.sdk.presentation.reader.model.CoverImageViewItem;
import com.calnovo.sdk.presentation.reader.model.StoryAdViewItem;
import com.calnovo.sdk.presentation.reader.model.StoryViewItem;
import com.calnovo.sdk.presentation.reader.model.ThankYouViewItem;
import com.calnovo.sdk.presentation.reader.util.StoryViewItemCreator;
import com.calnovo.sdk.presentation.reader.view.HtmlReaderContract;
import com.calnovo.sdk.presentation.reader.view.custom.ReaderFontSize;
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme;
import com.calnovo.sdk.utils.StringUtils;

import java.net.MalformedURLException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

/**
 * Presenter implementation for HTML Reader.
 */
public class HtmlReaderPresenter
        extends BookmarksPresenter
        implements HtmlReaderContract.ViewActions {
    /**
     * Log tag for Android logging and for the Crashlytics lines written by sendNonFatal.
     */
    private static final String TAG = HtmlReaderPresenter.class.getName();

    private final HtmlReaderContract.View view;
    private final HtmlReaderInteractor interactor;
    private final SdkNavigator sdkNavigator;
    private final StoryViewItemCreator storyViewItemCreator;
    /**
     * When true, createStoryViewItems appends a thank-you item after the last story's items.
     */
    private final boolean hasThankYouPage;
    /**
     * Story the reader was opened on; used to find the PDF page for legacy issues and as the story
     * id in theme and font tracking.
     */
    private final int storyId;
    private final UserRepository userRepository;
    private final CalnovoProEngine engineManager;
    private final CalnovoProMigration migrationManager;
    /**
     * Null until loadStories succeeds; its indexes are the positions the view reports through
     * getCurrentStoryIndex and the selection callbacks.
     */
    private ArrayList<BaseStoryViewItem> viewItems;
    /**
     * Not final because setUpdatedIssueInformation can replace it; every later call reads
     * whichever value is current.
     */
    private IssueInformation issueInformation;
    private CalnovoAnalyticsRepository calnovoAnalyticsRepository;

    /**
     * Constructor of the presenter.
     *
     * @param view                    view to be driven by the presenter.
     * @param interactor              data interactor.
     * @param issueInformation        related issue information.
     * @param sdkNavigator            sdk sdkNavigator.
     * @param hasThankYouPage         thank you page indicator.
     * @param storyId                 story identifier.
     * @param userRepository          user manager.
     * @param engineManager           engine manager.
     * @param calnovoAnalyticsRepository calnovo Analytics repository.
     */
    @Inject
    @SuppressWarnings("PMD.ExcessiveParameterList")
    public HtmlReaderPresenter(IssueInformation issueInformation,
            HtmlReaderContract.View view,
            HtmlReaderInteractor interactor,
            BookmarkInteractor bookmarkInteractor,
            SdkNavigator sdkNavigator,
            CalnovoProEngine engineManager,
            CalnovoProMigration migrationManager,
            boolean hasThankYouPage,
            int storyId,
            CalnovoAnalyticsRepository calnovoAnalyticsRepository,
            FileSystemRepository fileSystemRepository,
            UserRepository userRepository,
            ReaderCoroutineDispatchers dispatchers) {
        // The parent class receives the bookmark interactor and dispatchers and supplies
        // isStoryBookmark, getBookmarkStory, createStoryBookmark and removeStoryBookmark used
        // below.
        super(bookmarkInteractor, dispatchers);

        this.view = view;
        this.interactor = interactor;
        this.issueInformation = issueInformation;
        this.sdkNavigator = sdkNavigator;
        // The item creator is built here from the file system repository instead of being
        // injected.
        this.storyViewItemCreator = new StoryViewItemCreator(fileSystemRepository);
        this.hasThankYouPage = hasThankYouPage;
        this.storyId = storyId;
        this.userRepository = userRepository;
        this.engineManager = engineManager;
        this.migrationManager = migrationManager;
        this.calnovoAnalyticsRepository = calnovoAnalyticsRepository;

        // Legacy issues are not shown as text; the constructor finds a PDF page for the opening
        // story and hands over to the PDF reader.
        if (migrationManager.isLegacyIssue(issueInformation.getPublicationId(),
                issueInformation.getIssueId())) {
            // Stays 0 if no page row matches the story or the query fails, so the PDF reader then
            // opens at index 0.
            int storyIndex = 0;
            try {
                // The loop has no break, so if several rows match the story, the last one's page
                // index is kept.
                for (StoryPdfTable storyPageTable : interactor.getStoryPageTablesPerIssue(
                        issueInformation)) {
                    StoriesTable storiesTable = storyPageTable.getStory();
                    if (storiesTable.getStoryId() == storyId) {
                        // The PDF reader index is the page index plus one, the same offset
                        // onPdfReaderModeClicked uses; for example, page index 2 opens PDF index
                        // 3.
                        storyIndex = storyPageTable.getPage().getIndex() + 1;
                    }
                }
            } catch (SQLException exception) {
                // A database failure is only logged; the redirect below still happens with
                // whatever index was found.
                Log.w(TAG, "Error obtaining story pages: " + exception.getMessage());
            }

            // Passes false for the third argument, where onPdfReaderModeClicked passes
            // view.isShowingError().
            sdkNavigator.navigateToPdfReader(issueInformation, storyIndex, false);
            // Closes the text reader so the PDF reader replaces it; the constructor still returns
            // normally.
            view.closeReader();
        }
    }

    /**
     * Error callback for the engine downloader: mobile-data refusals get their own message and any
     * other error shows the generic one, unlike onDownloadError, which offers a retry. Returns
     * null to fit the Unit-returning callback type.
     */
    private Unit handleDownloadError(CalnovoException exception) {
        if (exception instanceof CalnovoErrorType.MobileDataDownloadNotAllowed) {
            view.showForbiddenDownloadError((CalnovoErrorType.MobileDataDownloadNotAllowed) exception);
        } else {
            view.showUnexpectedError();
        }

        return null;
    }

    @Override
    public void startDownloader() {
        // The method reference is the downloader's error callback, so download failures reach the
        // view through handleDownloadError.
        engineManager.startDownloader(this::handleDownloadError);
    }

    @Override
    public void setUpdatedIssueInformation(IssueInformation issueInformation) {
        // Only swaps the field; the item list is not rebuilt, but every later tracking, saving and
        // lookup call uses the new information.
        this.issueInformation = issueInformation;
    }

    @Override
    public void loadStories() {
        // Completed stories are fetched only while stories are still downloading; otherwise null
        // is passed, which createStoryViewItems treats as all stories complete.
        try {
            viewItems = createStoryViewItems(
                    interactor.getStoriesByIssueFromDb(issueInformation),
                    interactor.getStoryPageTablesPerIssue(issueInformation),
                    interactor.areStoriesDownloading(issueInformation)
                            ? interactor.getCompletedStories(issueInformation)
                            : null
            );
        } catch (SQLException | MalformedURLException exception) {
            // On failure viewItems keeps its earlier value, null on the first call, and that value
            // is still handed to the view below.
            Log.e(TAG, "Error loading Stories", exception);
        }

        // The PDF switch needs both the global PDF mode and the issue allowing PDF.
        if (interactor.isPdfModeEnable() && issueInformation.isAllowPdf()) {
            view.showSwitchToPdfOption();
        } else {
            view.disableSwitchToPdfOption();
        }

        view.loadStories(viewItems);
        view.setTitle(issueInformation.getPublicationName(), issueInformation.getIssueName());
    }

    @Override
    public void loadViewMode() {
        // All three text-tool preferences go to the view in one call so it can apply them
        // together.
        view.loadTextToolsPreferences(interactor.getFontSizeFromPreferences(),
                interactor.getReaderThemeFromPreferences(),
                interactor.getScreenBrightnessFromPreferences()
        );
    }

    @Override
    public String getArticleNameByStoryId(int storyId) {
        return interactor.getArticleNameByStoryId(issueInformation.getIssueId(), storyId);
    }

    @Override
    public void onReaderThemeChanged(ReaderTheme oldTheme, ReaderTheme newTheme) {
        // Order is save, track, then apply; the tracking call receives both old and new theme.
        interactor.saveReaderThemeOnPreferences(newTheme);
        view.trackChangeMode(issueInformation.getPublicationId(),
                issueInformation.getIssueId(), storyId, oldTheme, newTheme);
        view.changeThemeMode(oldTheme, newTheme);
    }

    @Override
    public void onFontSizeChanged(ReaderFontSize oldFontSize, ReaderFontSize newFontSize) {
        // Same save, track, apply order as the theme change, but the view only needs the new size
        // to apply it.
        interactor.saveFontSizeOnPreferences(newFontSize);
        view.trackChangeFontSize(issueInformation.getPublicationId(),
                issueInformation.getIssueId(), storyId, oldFontSize, newFontSize);
        view.changeFontSize(newFontSize);
    }

    @Override
    public void onPageScrolled(int position) {
        // Tracks the story id of the item at the scrolled position, whatever its item type.
        view.trackChangeArticle(issueInformation.getPublicationId(),
                issueInformation.getIssueId(), viewItems.get(position).getStoryId());
    }

    @Override
    public void navigateToHowTo(String sourceScreen) {
        trackNavigateToHowTo(sourceScreen);
        sdkNavigator.navigateToHowTo();
    }

    private void trackNavigateToHowTo(String sourceScreen) {
        // Analytics parameters are keyed by string resource id, here the source screen name.
        SparseArray<String> analyticsParams = new SparseArray<>();
        analyticsParams.put(R.string.zsdk_an_param_sourcescreen, sourceScreen);
        calnovoAnalyticsRepository.trackClick(R.string.zsdk_an_click_howto_navigate,
                analyticsParams);
    }

    @Override
    public void onStorySelected(int position) {
        // Chooses the handling by item type; each branch decides what position is saved, whether
        // the PDF switch is offered and which bars or badges are shown.
        BaseStoryViewItem baseStoryViewItem = viewItems.get(position);
        if (baseStoryViewItem instanceof StoryViewItem) {
            try {
                StoryViewItem storyViewItem = (StoryViewItem) baseStoryViewItem;
                // The last two flags are ad-related: false for stories, while the ad branch passes
                // true and whether the ad has a URL.
                view.toggleStoryDependantFeatures(storyViewItem.getStoryId(), isStoryBookmark(
                        issueInformation.getPublicationId(),
                        issueInformation.getIssueId(),
                        storyViewItem.getStoryId()), false, false);

                // Unlike loadStories, this checks the global PDF mode plus the story having both a
                // page id and a page index.
                if (interactor.isPdfModeEnable() && isAssignedToPage(storyViewItem)) {
                    view.showSwitchToPdfOption();
                } else {
                    view.disableSwitchToPdfOption();
                }

                // Saves the story id with the ad flag false so the reader can later reopen this
                // story.
                interactor.saveCurrentPageAndMode(issueInformation, storyViewItem.getStoryId(),
                        false);
            } catch (SQLException exception) {
                view.showUnexpectedError();
            }
        } else if (baseStoryViewItem instanceof StoryAdViewItem) {
            StoryAdViewItem storyAdViewItem = (StoryAdViewItem) baseStoryViewItem;
            // The third flag marks an ad and the fourth says whether its link can be followed, so
            // the view can offer the link only when a URL exists.
            view.toggleStoryDependantFeatures(storyAdViewItem.getStoryId(),
                    false, true, !StringUtils.isEmptyOrNull(storyAdViewItem.getUrl()));
            view.disableSwitchToPdfOption();
            view.trackActionAdIsShown(issueInformation);
            // For ads the saved position is the ad id with the ad flag true; navigateToStory later
            // matches ad ids against the id it is given.
            interactor.saveCurrentPageAndMode(issueInformation, storyAdViewItem.getAdId(),
                    true);
        } else if (baseStoryViewItem instanceof CoverImageViewItem) {
            CoverImageViewItem coverImageViewItem = (CoverImageViewItem) baseStoryViewItem;
            // The cover saves its story id but leaves the PDF switch and bottom bar as they were.
            interactor.saveCurrentPageAndMode(issueInformation, coverImageViewItem.getStoryId(),
                    false);
            view.hideAdvertBadge();
        } else if (baseStoryViewItem instanceof ThankYouViewItem) {
            // Nothing is saved for the thank-you page, so the last saved position stays on the
            // preceding item.
            view.hideAdvertBadge();
        } else {
            // Any other item type saves its story id and disables the bottom bar buttons.
            interactor.saveCurrentPageAndMode(issueInformation, baseStoryViewItem.getStoryId(), false);
            view.disableBottomBarButtons();
        }

        // Progress is updated after every branch, including after a caught database error.
        view.setReadingProgress(getReadingProgress(position));
    }

    @Override
    public float getReadingProgress(final int position) {
        // Percentage of position over the issue's story count; the float cast avoids integer
        // division. Example: position 3 with 12 stories gives 3 / 12.0 * 100 = 25.0, while integer
        // division would give 0.
        int totalItems = issueInformation.getNumStories();
        return position / (float) totalItems * 100;
    }

    @Override
    public void onAdLinkClicked() {
        // Reads the current index from the view; only an ad item with a non-empty URL opens the
        // link, and the click is tracked after navigation with the ad's index.
        int adStoryIndex = view.getCurrentStoryIndex();
        BaseStoryViewItem baseStoryViewItem = viewItems.get(adStoryIndex);
        if (baseStoryViewItem instanceof StoryAdViewItem) {
            StoryAdViewItem adViewItem = (StoryAdViewItem) baseStoryViewItem;
            String adUrl = adViewItem.getUrl();
            if (!StringUtils.isEmptyOrNull(adUrl)) {
                sdkNavigator.navigateToUrl(adUrl);
                view.trackClickTextAd(issueInformation, adViewItem.getAdIndex());
            }
        }
    }

    @Override
    public void onPdfReaderModeClicked() {
        // A story opens the PDF at its page index plus one, the cover at 0; ads and other items do
        // nothing.
        int currentStoryIndex = view.getCurrentStoryIndex();
        BaseStoryViewItem storyViewItem = viewItems.get(currentStoryIndex);
        if (storyViewItem instanceof StoryViewItem) {
            int storyIndex = ((StoryViewItem) storyViewItem).getPageIndex() + 1;
            sdkNavigator.navigateToPdfReader(issueInformation, storyIndex, view.isShowingError());
        } else if (storyViewItem instanceof CoverImageViewItem) {
            sdkNavigator.navigateToPdfReader(issueInformation, 0, view.isShowingError());
        }
    }

    @Override
    public void onDownloadError(Exception exception) {
        // Download errors reported by the view: mobile-data refusals get their own message and any
        // other error shows the retry view.
        if (exception instanceof CalnovoErrorType.MobileDataDownloadNotAllowed) {
            view.showForbiddenDownloadError(
                    (CalnovoErrorType.MobileDataDownloadNotAllowed) exception);
        } else {
            view.showRetryView();
        }
    }

    @Override
    public void onBookmarkSelected() {
        // Toggles the bookmark for the current item when it is a story: an active bookmark is
        // removed, a soft-deleted one is reactivated, and a missing one is created from the item.
        int currentStoryIndex = view.getCurrentStoryIndex();
        if (viewItems.get(currentStoryIndex) instanceof StoryViewItem) {
            try {
                StoryViewItem storyViewItem = (StoryViewItem) viewItems.get(currentStoryIndex);
                StoryBookmark storyBookmark = getBookmarkStory(
                        issueInformation.getPublicationId(),
                        issueInformation.getIssueId(),
                        storyViewItem.getStoryId()
                );
                if (storyBookmark != null) {
                    // Deleted bookmarks stay stored with a flag, so re-adding reuses the stored
                    // record instead of building a new one.
                    if (storyBookmark.getIsDeleted()) {
                        addBookmark(storyBookmark);
                    } else {
                        removeBookmark(storyBookmark);
                    }
                } else {
                    addBookmark(storyViewItem);
                }
            } catch (SQLException exception) {
                // A failed bookmark lookup shows the generic error and leaves the bookmark menu
                // unchanged.
                view.showUnexpectedError();
            }
        }
    }

    @Override
    public void navigateToStory(int storyId) throws SQLException {
        // A negative id skips the search. Otherwise the first story item with that story id, or ad
        // item with that ad id, wins; if nothing matches, openFirstItem is used.
        boolean storyFound = false;

        if (storyId >= 0) {
            int i = 0;
            while (!storyFound && i < viewItems.size()) {
                if (viewItems.get(i) instanceof StoryViewItem
                        && viewItems.get(i).getStoryId() == storyId
                ) {
                    view.navigateToStory(i,
                            ((StoryViewItem) viewItems.get(i)).getStoryIndex(),
                            isStoryBookmark(issueInformation.getPublicationId(),
                                    issueInformation.getIssueId(), storyId));
                    storyFound = true;
                } else   if (viewItems.get(i) instanceof StoryAdViewItem
                        && (((StoryAdViewItem)viewItems.get(i)).getAdId()) == storyId) {
                    // The value passed to navigateToAd is the ad's index within the issue, not its
                    // id.
                    int adId= ((StoryAdViewItem) viewItems.get(i)).getAdIndex();
                    view.navigateToAd(i, adId);
                    storyFound = true;
                }
                // Runs after a match too; the storyFound check in the loop condition then ends the
                // search.
                i++;
            }
        }

        if (!storyFound) {
            openFirstItem();
        }
    }

    @Override
    public void saveScreenBrightnessValue(int currentScreenBrightness) {
        // Stores the brightness preference, exactly as setScreenBrightness does.
        interactor.saveScreenBrightnessOnPreferences(currentScreenBrightness);
    }

    @Override
    public boolean setStoryCompleted(int publicationId, int issueId, int storyId,
            int storyIndex) {
        // Only items of the issue currently shown are touched; storyIndex indexes viewItems
        // directly, and a non-story item there is left unchanged.
        boolean sameIssue = issueInformation.getPublicationId() == publicationId
                && issueInformation.getIssueId() == issueId;

        if (sameIssue) {
            if (viewItems.get(storyIndex) instanceof StoryViewItem) {
                ((StoryViewItem) viewItems.get(storyIndex)).setCompleted(true);
            }
        }

        return sameIssue;
    }

    @Override
    public boolean setAdCompleted(int publicationId, int issueId, int adId, int storyId,
            int adIndex) {
        // Ads are not marked on any item; the result only says whether the call concerns the issue
        // currently shown.
        return issueInformation.getPublicationId() == publicationId
                && issueInformation.getIssueId() == issueId;
    }

    @Override
    public void trackActionAdIsShown(SparseArray<String> analyticsParams) {
        // Each tracking method forwards the given parameters to analytics under a fixed event
        // resource; most use trackAction, while the PDF switch is sent as a click.
        calnovoAnalyticsRepository.trackAction(R.string.zsdk_an_event_text_ad_displayed,
                analyticsParams);
    }

    @Override
    public void trackArticleBookmarkAdded(SparseArray<String> analyticsParams) {
        calnovoAnalyticsRepository.trackAction(R.string.zsdk_an_action_add_article_bookmark,
                analyticsParams);
    }

    @Override
    public void trackArticleBookmarkRemoved(SparseArray<String> analyticsParams) {
        calnovoAnalyticsRepository.trackAction(R.string.zsdk_an_action_delete_article_bookmark,
                analyticsParams);
    }

    @Override
    public void trackChangeArticle(SparseArray<String> analyticsParams) {
        calnovoAnalyticsRepository.trackAction(R.string.zsdk_an_action_change_article,
                analyticsParams);
    }

    @Override
    public void trackChangeToPdfAction(SparseArray<String> analyticsParams) {
        // Sent through trackClick, unlike the other tracking methods here, which use trackAction.
        calnovoAnalyticsRepository.trackClick(R.string.zsdk_an_action_change_text_to_pdf,
                analyticsParams);
    }

    @Override
    public void trackClickTextAd(SparseArray<String> analyticsParams) {
        calnovoAnalyticsRepository.trackAction(R.string.zsdk_an_action_click_text_ad,
                analyticsParams);
    }

    @Override
    public void setScreenBrightness(int brightness) {
        // Same preference write as saveScreenBrightnessValue.
        interactor.saveScreenBrightnessOnPreferences(brightness);
    }

    /**
     * Reactivates a soft-deleted bookmark by clearing its flag and persisting it again, then shows
     * the bookmark as set.
     */
    private void addBookmark(StoryBookmark storyBookmark) {
        storyBookmark.setIsDeleted(false);
        createStoryBookmark(storyBookmark);
        view.toggleBookmarkMenu(true);
    }

    /**
     * Creates a brand new bookmark, not deleted, from the story item and issue information.
     */
    private void addBookmark(StoryViewItem storyViewItem) {
        StoryBookmark storyBookmark = createStoryBookmarkFromStoryView(storyViewItem, false);
        createStoryBookmark(storyBookmark);
        view.toggleBookmarkMenu(true);
    }

    /**
     * Removal is soft: the record is flagged deleted before being passed on, and
     * onBookmarkSelected can later reactivate it.
     */
    private void removeBookmark(StoryBookmark storyBookmark) {
        storyBookmark.setIsDeleted(true);
        removeStoryBookmark(storyBookmark);
        view.toggleBookmarkMenu(false);
    }

    private StoryBookmark createStoryBookmarkFromStoryView(StoryViewItem storyViewItem,
            Boolean isDeleted) {
        // The same instant is used for both date arguments of the new bookmark.
        Date currentDate = Calendar.getInstance().getTime();
        // The fingerprint depends only on user, project, issue and story, so the same story
        // bookmarked by the same user always gets the same value.
        String md5StoryBookmark = getBookmarkFingerprint(storyViewItem.getStoryId());

        return new StoryBookmark(-1,
                issueInformation.getPublicationId(),
                issueInformation.getIssueId(),
                storyViewItem.getStoryId(),
                storyViewItem.getStoryName(),
                storyViewItem.getStoryThumbnail(),
                issueInformation.getPublicationName(),
                issueInformation.getIssueName(),
                issueInformation.getIssueCover(),
                currentDate,
                currentDate,
                issueInformation.getPublishDate(),
                isDeleted,
                userRepository.getUserId(),
                md5StoryBookmark);
    }

    /**
     * Create Story View Items from Stories Array and Pages Array.
     * Add cover item and thank you item
     *
     * @param storiesTableList List of stories of the issue
     * @param storyPageList    List of stories for page table
     * @param completedStories the list of stories that are completely downloaded
     * @return List of story view item ready to be used on the view.
     */
    private ArrayList<BaseStoryViewItem> createStoryViewItems(List<StoriesTable> storiesTableList,
            List<StoryPdfTable> storyPageList,
            List<StoriesTable> completedStories) throws MalformedURLException {
        // Order is cover, then for each story its before-ads, the story and its after-ads, then
        // the optional thank-you. Example: two stories with one before-ad on the second give
        // cover, story 1, ad, story 2, thank-you, five items.
        ArrayList<BaseStoryViewItem> viewItemList = new ArrayList<>();
        if (storiesTableList != null && !storiesTableList.isEmpty()) {

            // The cover item is built from the first story in the list.
            viewItemList.add(storyViewItemCreator
                    .getCreateCoverViewItem()
                    .invoke(issueInformation, storiesTableList.get(0)));

            for (StoriesTable storyTable : storiesTableList) {
                viewItemList.addAll(storyViewItemCreator.createBeforeAdViewItemList(
                        issueInformation, storyTable));
                viewItemList.add(storyViewItemCreator.getCreateStoryViewItem().invoke(
                        issueInformation,
                        storyTable,
                        storyPageList,
                        completedStories == null || completedStories.contains(storyTable)));
                viewItemList.addAll(storyViewItemCreator.createAfterAdViewItemList(
                        issueInformation, storyTable));
            }
            if (hasThankYouPage) {
                viewItemList.add(storyViewItemCreator
                        .getCreateThankYouViewItem()
                        .invoke(issueInformation));
            }
        } else {
            // An empty or null story list is only logged, and an empty list is returned, which
            // openFirstItem answers by showing an error and closing the reader.
            sendNonFatal("StoryTable is null or empty");
        }
        return viewItemList;
    }

    private String getBookmarkFingerprint(int storyId) {
        // Joins user id, the literal TEXT, project id, publication id, issue id and story id with
        // no separators, then hashes with MD5. Example: user 7, project 2, publication 15, issue
        // 300, story 4 give 7TEXT2153004 before hashing.
        String fingerprint = String.valueOf(userRepository.getUserId())
                + "TEXT"
                + String.valueOf(userRepository.getProjectId())
                + String.valueOf(issueInformation.getPublicationId())
                + String.valueOf(issueInformation.getIssueId())
                + storyId;

        return StringUtils.convertToMD5(fingerprint);
    }

    /**
     * Checks if viewItem has a pdf associated.
     *
     * @param storyViewItem viewItem to check.
     * @return true if is associated to a page.
     */
    private boolean isAssignedToPage(StoryViewItem storyViewItem) {
        // Both page id and page index are needed; onPdfReaderModeClicked reads the page index to
        // pick the PDF page.
        return storyViewItem.getPageId() != null && storyViewItem.getPageIndex() != null;
    }

    private void sendNonFatal(String msg) {
        // Prefixes the message with publication id, issue id and issue name so the log line
        // identifies the issue.
        String exceptionMessage =
                "PublicationId: " + issueInformation.getPublicationId()
                        + "/IssueId: " + issueInformation.getIssueId()
                        + "/Name: " + issueInformation.getIssueName()
                        + " -> " + msg;
        // Writes an error-level log line to Crashlytics instead of recording an exception.
        Crashlytics.log(Log.ERROR, TAG, exceptionMessage);
    }

    /**
     * Fallback when navigateToStory finds no match: the first item's type decides the view call,
     * and anything that is neither a story nor the cover is treated as an ad.
     */
    private void openFirstItem() throws SQLException {
        if (viewItems != null && !viewItems.isEmpty()) {
            if (viewItems.get(0) instanceof StoryViewItem) {
                StoryViewItem storyViewItem = (StoryViewItem) viewItems.get(0);
                view.navigateToStory(0, storyViewItem.getStoryIndex(),
                        isStoryBookmark(
                                issueInformation.getPublicationId(),
                                issueInformation.getIssueId(),
                                storyViewItem.getStoryId()));
            } else if (viewItems.get(0) instanceof CoverImageViewItem) {
                view.navigateToCoverImage(0);
            } else {
                view.navigateToAd(0, ((StoryAdViewItem) viewItems.get(0)).getAdIndex());
            }
        } else {
            // With no items to show, the reader reports an error and closes.
            view.showUnexpectedError();
            view.closeReader();
        }
    }
}
