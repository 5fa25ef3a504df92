/*
 * Drives the PDF reader screen: it answers view actions by reading issue pages, stories and
 * bookmarks through the interactor and inherited bookmark helpers, then pushes results to the view
 * or hands navigation to the navigator. Page selection is the main path: each onPageSelected call
 * gets the stories on the page or, in landscape, the two-page spread, updates progress, saves the
 * page once per change and refreshes the bookmark toggle. Stories per page are built lazily into
 * one shared cache on the first lookup, and the left and right searches used by text mode read
 * that cache, so they depend on a lookup having filled it first. Issue information can be replaced
 * through setUpdatedIssueInformation, and every later call uses the new value.
 */
package com.calnovo.sdk.presentation.reader;

import android.content.res.Configuration;
import android.util.Log;
import android.util.SparseArray;

import com.calnovo.sdk.R;
import com.calnovo.sdk.CalnovoErrorType;
import com.calnovo.sdk.CalnovoException;
import com.calnovo.sdk.CalnovoProEngine;
import com.calnovo.sdk.CalnovoProMigration;
import com.calnovo.sdk.common.ReaderCoroutineDispatchers;
import com.calnovo.sdk.data.database.entity.PdfTable;
import com.calnovo.sdk.data.database.entity.StoriesTable;
import com.calnovo.sdk.data.database.entity.StoryPdfTable;
import com.calnovo.sdk.domain.interactor.BookmarkInteractor;
import com.calnovo.sdk.domain.interactor.PdfReaderInteractor;
import com.calnovo.sdk.domain.interactor.ReaderCustomizationInteractor;
import com.calnovo.sdk.domain.model.ThumbnailItem;
import com.calnovo.sdk.domain.model.external.IssueInformation;
import com.calnovo.sdk.domain.model.external.PdfBookmark;
import com.calnovo.sdk.domain.repository.UserRepository;
import com.calnovo.sdk.domain.repository.CalnovoAnalyticsRepository;
import com.calnovo.sdk.presentation.common.SdkNavigator;
import com.calnovo.sdk.presentation.reader.model.PdfToBookmarkViewItem;
import com.calnovo.sdk.presentation.reader.model.StoriesAvailableOnPageViewItem;
import com.calnovo.sdk.presentation.reader.view.PdfReaderContract;
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme;
import com.calnovo.sdk.utils.StringUtils;

import java.io.File;
import java.net.MalformedURLException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import kotlin.Unit;

/**
 * Bookmark storage comes from inherited helpers (isPdfBookmark, getPdfBookmark, createPdfBookmark,
 * removePdfBookmark, isStoryBookmark), which take the publication id, issue id and a page index or
 * story id.
 */
public class PdfReaderPresenter extends BookmarksPresenter implements PdfReaderContract.ViewActions {

    private static final String TAG = "PdfReaderPresenter";
    /**
     * Scale factor that turns the page ratio in getReadingProgress into a percentage.
     */
    private static final int TOTAL_READING_PROGRESS = 100;

    private final PdfReaderContract.View view;
    private final PdfReaderInteractor interactor;
    private final CalnovoProEngine engineManager;
    private final SdkNavigator sdkNavigator;
    private final UserRepository userRepository;
    private final ReaderCustomizationInteractor readerCustomizationInteractor;
    private final CalnovoAnalyticsRepository calnovoAnalyticsRepository;
    /**
     * Not final: setUpdatedIssueInformation replaces it, and the legacy check in the constructor
     * changes it in place.
     */
    private IssueInformation issueInformation;
    /**
     * Lazy cache filled by the first getStoriesInPageOrSpread call and never rebuilt. Keys are a
     * page's stored index plus one, and each value lists the stories linked to that page.
     */
    private SparseArray<List<StoriesAvailableOnPageViewItem>> storiesByPage;
    /**
     * Story id whose list the view last showed; -1 means none yet, so the first page that has
     * stories always shows its list.
     */
    private int lastStoryIdShown = -1;
    /**
     * Last position saved through the interactor; -1 makes the first onPageSelected always save
     * and show the page number.
     */
    private int lastPage = -1;

    @Inject
    public PdfReaderPresenter(IssueInformation issueInformation, PdfReaderContract.View view,
        PdfReaderInteractor interactor,
        BookmarkInteractor bookmarkInteractor,
        ReaderCustomizationInteractor readerCustomizationInteractor, SdkNavigator sdkNavigator,
        CalnovoProEngine engineManager,
        CalnovoProMigration migrationManager,
        UserRepository userRepository,
        CalnovoAnalyticsRepository calnovoAnalyticsRepository,
        ReaderCoroutineDispatchers coroutineDispatchers) {
        super(bookmarkInteractor, coroutineDispatchers);
        this.view = view;
        this.interactor = interactor;
        this.issueInformation = issueInformation;
        this.sdkNavigator = sdkNavigator;
        this.engineManager = engineManager;
        this.readerCustomizationInteractor = readerCustomizationInteractor;
        this.userRepository = userRepository;
        this.calnovoAnalyticsRepository = calnovoAnalyticsRepository;
        // The legacy check runs only when the view is first created, not when it is rebuilt, so
        // the dialog is not shown again on rotation. A legacy issue has HTML turned off, and the
        // changed information is sent back to the view before the dialog opens.
        if (view.viewIsNotRecreated() &&
            migrationManager.isLegacyIssue(issueInformation.getPublicationId(),
                issueInformation.getIssueId())) {
            issueInformation.setAllowHtml(false);
            view.updateIssueInformation(issueInformation);
            view.showLegacyIssueDialog();
        }
    }

    @Override
    public void checkCurrentThemeToShowPdfBookmarksDialog() {
        // Themes are tested in a fixed order (light, sepia, grey, dark) and the first match wins;
        // if no theme reports as selected, no dialog opens. The two methods below follow the same
        // order.
        if (readerCustomizationInteractor.isReaderLightThemeSelected()) {
            view.showPdfBookmarkDialogInLightTheme();
        } else if (readerCustomizationInteractor.isReaderSepiaThemeSelected()) {
            view.showPdfBookmarkDialogInSepiaTheme();
        } else if (readerCustomizationInteractor.isReaderGreyThemeSelected()) {
            view.showPdfBookmarkDialogInGreyTheme();
        } else if (readerCustomizationInteractor.isReaderDarkThemeSelected()) {
            view.showPdfBookmarkDialogInDarkTheme();
        }
    }

    @Override
    public void checkCurrentThemeToShowSelectStoryDialog() {
        if (readerCustomizationInteractor.isReaderLightThemeSelected()) {
            view.showSelectStoryDialogInLightTheme();
        } else if (readerCustomizationInteractor.isReaderSepiaThemeSelected()) {
            view.showSelectStoryDialogInSepiaTheme();
        } else if (readerCustomizationInteractor.isReaderGreyThemeSelected()) {
            view.showSelectStoryDialogInGreyTheme();
        } else if (readerCustomizationInteractor.isReaderDarkThemeSelected()) {
            view.showSelectStoryDialogInDarkTheme();
        }
    }

    @Override
    public void checkCurrentThemeToShowSwitchToTextModeDialog() {
        if (readerCustomizationInteractor.isReaderLightThemeSelected()) {
            view.showSWitchToTextModeDialogInLightTheme();
        } else if (readerCustomizationInteractor.isReaderSepiaThemeSelected()) {
            view.showSWitchToTextModeDialogInSepiaTheme();
        } else if (readerCustomizationInteractor.isReaderGreyThemeSelected()) {
            view.showSWitchToTextModeDialogInGreyTheme();
        } else if (readerCustomizationInteractor.isReaderDarkThemeSelected()) {
            view.showSwitchToTextModeDialogInDarkTheme();
        }
    }

    @Override
    public String getFolioNumberFromPageIndex(int index, int offset) {
        return interactor.getFolioNumberFromPageIndex(index, offset);
    }

    @Override
    public ArrayList<PdfToBookmarkViewItem> getPdfThumbnailToBookmark(int pageIndex) {
        // Returns at most two items: the page stored at index pageIndex - 1, labelled pageIndex,
        // and the page at index pageIndex, labelled pageIndex + 1. For pageIndex 4 it reads
        // indices 3 and 4 and labels them 4 and 5; for pageIndex 0 index -1 is absent, so only one
        // item is returned.
        ArrayList<PdfToBookmarkViewItem> pdfExcerpts = new ArrayList<>();
        Collection<PdfTable> pages = interactor.getIssuePages(issueInformation.getIssueId());
        SparseArray<PdfTable> pagesMap = new SparseArray<>();

        for (PdfTable pdfTable : pages) {
            // Keys the pages by their stored index so a page can be found by number whatever order
            // the collection has; a repeated index keeps the last page seen.
            pagesMap.put(pdfTable.getIndex(), pdfTable);
        }
        // pageIndex is one-based here, so the page for it sits at index pageIndex - 1.
        PdfTable firstPage = pagesMap.get(pageIndex - 1);
        int publicationId = issueInformation.getPublicationId();
        int issueId = issueInformation.getIssueId();
        // Bookmark state is read even when the page is missing, but it is used only if the page
        // exists.
        boolean isBookmarked = isPdfBookmark(publicationId, issueId, pageIndex);
        if (firstPage != null) {
            File file = interactor.getPageThumbnail(publicationId, issueId, (pageIndex - 1));
            pdfExcerpts.add(
                new PdfToBookmarkViewItem(pageIndex, String.valueOf(firstPage.getIndex()),
                    firstPage.getThumbnail(), firstPage.getFolioNumber(), file, isBookmarked));
        }
        PdfTable secondPage = pagesMap.get(pageIndex);
        if (secondPage != null) {
            File file = interactor.getPageThumbnail(publicationId, issueId, pageIndex);
            pdfExcerpts.add(new PdfToBookmarkViewItem(pageIndex + 1,
                String.valueOf(secondPage.getIndex()), secondPage.getThumbnail(),
                secondPage.getFolioNumber(), file,
                isPdfBookmark(publicationId, issueId, pageIndex + 1)));
        }
        return pdfExcerpts;
    }

    public List<StoriesAvailableOnPageViewItem> getStoriesInPageOrSpread(int pageIndex) {
        // The cache is built once, on the first call; getStoriesByPage always returns a map, so
        // the null check below only matters if that build never ran.
        if (storiesByPage == null) {
            storiesByPage = getStoriesByPage(interactor.getStoryPageTablesPerIssue(),
                interactor.getIssueStories());
        }

        List<StoriesAvailableOnPageViewItem> stories = new ArrayList<>();

        if (storiesByPage != null) {
            // The LinkedHashSet merges the two pages of a landscape spread: items that are equal
            // under their equals method appear once, and first-seen order is kept, so the current
            // page's stories come first.
            Set<StoriesAvailableOnPageViewItem> pageStories = new LinkedHashSet<>();

            List<StoriesAvailableOnPageViewItem> currentPageStories;
            List<StoriesAvailableOnPageViewItem> nextPageStories = null;
            // In landscape the position stands for a spread, so the next key's stories are added
            // as well; in portrait only the given key is read.
            if (view.getScreenOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
                currentPageStories = storiesByPage.get(pageIndex);
                nextPageStories = storiesByPage.get(pageIndex + 1);
            } else {
                currentPageStories = storiesByPage.get(pageIndex);
            }

            if (currentPageStories != null) {
                pageStories.addAll(currentPageStories);
            }

            if (nextPageStories != null) {
                pageStories.addAll(nextPageStories);
            }

            stories.addAll(pageStories);
        }

        return stories;
    }

    @Override
    public void isTextModeEnable() {
        if (interactor.isTextModeEnable()) {
            view.enableSwitchToTextOption();
        } else {
            view.disableSwitchToTextOption();
        }
    }

    @Override
    public void loadPreferences() {
        view.loadTextToolsPreferences(interactor.getReaderThemeFromPreferences(),
            interactor.getReaderScreenBrightnessFromPreferences());
    }

    @Override
    public void navigateToHowTo(String sourceScreen) {
        trackNavigateToHowTo(sourceScreen);
        sdkNavigator.navigateToHowTo();
    }

    @Override
    public void navigateToHtmlReader(int storyId) {
        sdkNavigator.pdfReaderHtmlReader(storyId, issueInformation, view.isShowingError());
    }

    @Override
    public void navigateToUrl(String url) {
        // Only non-null absolute URLs are acted on; anything else is ignored without feedback. The
        // ad click is tracked before navigation starts.
        if (url != null && StringUtils.isAbsoluteUrl(url)) {
            view.trackClickPDFAd(issueInformation);
            sdkNavigator.navigateToUrl(url);
        }
    }

    @Override
    public void onBookmarkItemSelected(int pageIndex) {
        // Acts as a toggle: a stored but soft-deleted bookmark is restored, an active one is
        // soft-deleted, and a page with no stored bookmark gets a new one.
        PdfBookmark existingBookmark =
            getPdfBookmark(issueInformation.getPublicationId(), issueInformation.getIssueId(),
                pageIndex);

        if (existingBookmark != null) {
            if (existingBookmark.getIsDeleted()) {
                addBookmark(existingBookmark);
            } else {
                removeBookmark(existingBookmark);
            }
        } else {
            addBookmark(pageIndex);
        }
    }

    @Override
    public void onDownloadError(Exception e) {
        // Only the mobile-data restriction gets its own error view; any other exception leads to
        // the retry view.
        if (e instanceof CalnovoErrorType.MobileDataDownloadNotAllowed) {
            view.showForbiddenDownloadError(
                (CalnovoErrorType.MobileDataDownloadNotAllowed) e);
        } else {
            view.showRetryView();
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Stories are looked up first, which also fills the cache that the text-mode searches
        // need.
        List<StoriesAvailableOnPageViewItem> stories = getStoriesInPageOrSpread(position);
        view.setReadingProgress(getReadingProgress(position));

        if (pageHasStories(stories)) {
            // The stories view is shown again only when the first story id changes, so moving
            // between pages that start with the same story does not show it twice.
            if (lastStoryIdShown != stories.get(0).getStoryId()) {
                lastStoryIdShown = stories.get(0).getStoryId();
                view.showStoriesAtThisPageView(stories);
            }

            // Story-dependent features are switched only while HTML is allowed; for legacy issues
            // they are left as they are.
            if (issueInformation.isAllowHtml()) {
                view.toggleStoryDependentFeatures(true);
            }
        } else if (issueInformation.isAllowHtml()) {
            view.toggleStoryDependentFeatures(false);
        }

        // Saving and the page counter run only when the position changes, so repeated selection of
        // the same page does not write again.
        if (lastPage != position) {
            try {
                lastPage = position;
                interactor.saveCurrentPageAndMode(lastPage);
                int currentPageNumber = lastPage + 1;
                int totalPages = issueInformation.getNumPdfPages();
                if (view.getScreenOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
                    // In landscape both the current number and the total are turned into spread
                    // counts. For position 3 in a 20-page issue: 3 + 1 = 4, 4 / 2 + 1 = 3, and the
                    // total becomes 20 / 2 + 1 = 11, so "3 of 11".
                    currentPageNumber = (currentPageNumber / 2) + 1;
                    totalPages = (totalPages / 2) + 1;
                }
                view.showPage(currentPageNumber,
                    totalPages);
            } catch (SQLException e) {
                view.showError(e);
            }
        }

        int publicationId = issueInformation.getPublicationId();
        int issueId = issueInformation.getIssueId();
        // In landscape the toggle is on if either page of the spread, position or position + 1, is
        // bookmarked.
        if (view.getScreenOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
            if (isPdfBookmark(publicationId, issueId, position) || isPdfBookmark(publicationId,
                issueId, position + 1)) {
                view.toggleBookmarks(true);
            } else {
                view.toggleBookmarks(false);
            }
        } else {
            view.toggleBookmarks(isPdfBookmark(publicationId, issueId, position));
        }
    }

    @Override
    public void onReaderThemeChanged(ReaderTheme oldTheme, ReaderTheme newTheme) {
        interactor.saveReaderThemeOnPreferences(newTheme);
    }

    @Override
    public void onTextModeClicked(int pageNumber) {
        List<StoriesAvailableOnPageViewItem> storyList = getStoriesInPageOrSpread(pageNumber);

        // With no stories on the page, the nearest pages with stories on each side are offered
        // under the "available" title; with several, they are offered under the "at this page"
        // title; with exactly one, the reader opens it in HTML and closes.
        if (storyList.size() == 0) {
            storyList.addAll(findAvailableStories(pageNumber));
            view.showStoriesAtThisPageDialog(storyList, R.string.zsdk_available_articles);
        } else if (storyList.size() > 1) {
            view.showStoriesAtThisPageDialog(storyList, R.string.zsdk_articles_at_this_page);
        } else {
            navigateToHtmlReader(storyList.get(0).getStoryId());
            view.finish();
        }
    }

    @Override
    public void sendEmailToRecipients(String email) {
        sdkNavigator.sendEmailToRecipients(email);
    }

    @Override
    public void setScreenBrightness(int level) {
        interactor.saveScreenBrightnessOnPreferences(level);
    }

    @Override
    public void setUpdatedIssueInformation(IssueInformation updatedIssueInformation) {
        this.issueInformation = updatedIssueInformation;
    }

    private void addBookmark(PdfBookmark pdfBookmark) {
        // Clears the soft-delete flag on the existing record before saving it again, then
        // highlights the bookmark control and tracks the page's stored PDF index.
        pdfBookmark.setIsDeleted(false);
        createPdfBookmark(pdfBookmark);
        view.toggleBookmarks(true);
        view.trackAddPdfBookmark(pdfBookmark.getPdfIndex());
    }

    private void addBookmark(int pageIndex) {
        // A new bookmark is built from the page and saved. On a database error the failure is only
        // logged: the toggle is not changed and nothing is tracked.
        try {
            PdfBookmark pdfBookmark = mapPdfBookmarkFromCurrentPage(pageIndex);
            createPdfBookmark(pdfBookmark);
            view.toggleBookmarks(true);
            // Tracking gets the caller's pageIndex, while the stored bookmark holds pageIndex - 1
            // (see mapPdfBookmarkFromCurrentPage).
            view.trackAddPdfBookmark(pageIndex);
        } catch (SQLException sqlException) {
            Log.e(TAG, "Error while trying to add PDF Bookmark " + sqlException);
        }
    }

    private ArrayList<ThumbnailItem> createThumbnailItems() throws SQLException {
        ArrayList<ThumbnailItem> items = new ArrayList<>();
        Collection<PdfTable> pdfTables = interactor.getIssuePages(issueInformation.getIssueId());
        SparseArray<PdfTable> pdfMap = new SparseArray<>();
        for (PdfTable pdfTable : pdfTables) {
            pdfMap.put(pdfTable.getIndex(), pdfTable);
        }

        // Walks every index from 0 to getNumPdfPages() - 1. Pages missing from storage are logged
        // and skipped, so the list can be shorter than the page count.
        for (int index = 0; index < issueInformation.getNumPdfPages(); index++) {
            PdfTable currentPage = pdfMap.get(index);
            if (currentPage != null) {
                File miniature = interactor.getPageThumbnail(issueInformation.getPublicationId(),
                    issueInformation.getIssueId(), index);
                items.add(new ThumbnailItem(currentPage.getFolioNumber(), index, miniature,
                    currentPage.getThumbnail()));
            } else {
                Log.e(TAG,
                    "Missing page " + index + " of issue " + issueInformation.getIssueId() +
                        " from publication " +
                        issueInformation.getPublicationId());
            }
        }
        return items;
    }

    private List<StoriesAvailableOnPageViewItem> findAvailableStories(int pageNumber) {
        // Joins the nearest stories at or before pageNumber with the nearest at or after it; if
        // both searches find the same page, its stories appear twice.
        List<StoriesAvailableOnPageViewItem> stories = new ArrayList<>();
        List<StoriesAvailableOnPageViewItem> storiesAtLeft;
        List<StoriesAvailableOnPageViewItem> storiesAtRight;

        storiesAtLeft = findAvailableStoriesOnLeftSide(pageNumber);
        storiesAtRight = findAvailableStoriesOnRightSide(pageNumber);

        if (storiesAtLeft != null) {
            stories.addAll(storiesAtLeft);
        }

        if (storiesAtRight != null) {
            stories.addAll(storiesAtRight);
        }

        return stories;
    }

    private List<StoriesAvailableOnPageViewItem> findAvailableStoriesOnLeftSide(int pageNumber) {
        List<StoriesAvailableOnPageViewItem> storiesAtLeftPage = null;
        int counter;

        // Reads the cache without building it, so it returns null unless getStoriesInPageOrSpread
        // ran first, as onTextModeClicked does.
        if (storiesByPage != null) {
            counter = pageNumber;
            // Walks down from pageNumber to key 0 and stops at the first key that has stories. For
            // pageNumber 5 with stories only on keys 2 and 7, it checks 5, 4, 3 and returns key
            // 2's list.
            while (storiesAtLeftPage == null && counter >= 0) {
                storiesAtLeftPage = storiesByPage.get(counter);
                counter--;
            }
        }

        return storiesAtLeftPage;
    }

    /**
     * Walks up from pageNumber through getNumPdfPages(), the last page's key, and returns the
     * first page that has stories, or null.
     */
    private List<StoriesAvailableOnPageViewItem> findAvailableStoriesOnRightSide(int pageNumber) {
        List<StoriesAvailableOnPageViewItem> storiesAtRightPage = null;
        int counter;

        if (storiesByPage != null) {
            counter = pageNumber;
            while (storiesAtRightPage == null && counter <= issueInformation.getNumPdfPages()) {
                storiesAtRightPage = storiesByPage.get(counter);
                counter++;
            }
        }

        return storiesAtRightPage;
    }

    private String getBookmarkFingerprint(int pageIndex) {
        // Fingerprint is the MD5 of user id, the literal "PDF", project id, publication id, issue
        // id and page index joined without separators, so the same user, project, issue and page
        // always give the same value.
        return StringUtils.convertToMD5(
            String.valueOf(userRepository.getUserId()) + "PDF"
                + String.valueOf(userRepository.getProjectId()) + String.valueOf(
                issueInformation.getPublicationId())
                + String.valueOf(
                issueInformation.getIssueId()) + String.valueOf(pageIndex));
    }

    private PdfTable getPdfTableFromCurrentPage(int currentPage) throws SQLException {
        Collection<PdfTable> pages =
            interactor.getIssuePages(issueInformation.getIssueId());
        // Copies the pages into a list and picks by position in that list; an out-of-range
        // position throws IndexOutOfBoundsException, which the caller does not catch.
        List<PdfTable> pagesList = new ArrayList<>(pages);
        return pagesList.get(currentPage);
    }

    private float getReadingProgress(int position) {
        // Ratio of position to total pages scaled to 0 to 100; position 5 in a 20-page issue gives
        // 5 / 20 * 100 = 25.0.
        return (float) position / (float) issueInformation.getNumPdfPages()
            * TOTAL_READING_PROGRESS;
    }

    private SparseArray<List<StoriesAvailableOnPageViewItem>> getStoriesByPage(
        List<StoryPdfTable> storiesPages, List<StoriesTable> issueStories) {
        SparseArray<List<StoriesAvailableOnPageViewItem>> storiesByPage = new SparseArray<>();

        for (StoryPdfTable storiesPage : storiesPages) {
            // Keys are one-based: a page stored at index 0 is filed under 1.
            int pageNumber = storiesPage.getPage().getIndex() + 1;
            int storyId = storiesPage.getStory().getStoryId();

            // Each page-story link is matched by id against every issue story, so each match adds
            // one entry to that page's list.
            for (StoriesTable story : issueStories) {
                if (storyId == story.getStoryId()) {
                    populateStoriesByPage(storiesByPage, pageNumber, story);
                }
            }
        }

        return storiesByPage;
    }

    private PdfBookmark mapPdfBookmarkFromCurrentPage(int pageIndex) throws SQLException {
        PdfBookmark pdfBookmark;
        PdfTable pageTable;
        /**Index 0 is PdfIndex 1**/
        int textModeIndex;
        // Maps the one-based page to a stored index: 5 becomes 4, and both 0 and 1 become 0.
        if (pageIndex != 0) {
            textModeIndex = pageIndex - 1;
        } else {
            textModeIndex = 0;
        }
        Date currentDate = Calendar.getInstance().getTime();
        String fingerprint = getBookmarkFingerprint(textModeIndex);
        pageTable = getPdfTableFromCurrentPage(textModeIndex);
        // New bookmarks get id -1, the same creation and update time, and a cleared deleted flag;
        // the fingerprint uses the same stored index as the bookmark.
        pdfBookmark =
            new PdfBookmark(-1, issueInformation.getPublicationId(), issueInformation.getIssueId(),
                textModeIndex, issueInformation.getPublicationName(),
                issueInformation.getIssueName(), issueInformation.getIssueCover(),
                pageTable.getThumbnail(),
                pageTable.getFolioNumber(), currentDate, currentDate,
                issueInformation.getPublishDate(), false, userRepository.getUserId(), fingerprint);
        return pdfBookmark;
    }

    private boolean pageHasStories(List<StoriesAvailableOnPageViewItem> stories) {
        return stories != null && !stories.isEmpty();
    }

    private void populateStoriesByPage(
        SparseArray<List<StoriesAvailableOnPageViewItem>> storiesByPage, int pageNumber,
        StoriesTable story) {
        List<StoriesAvailableOnPageViewItem> storiesByPageInstance =
            storiesByPage.get(pageNumber);

        // A new list is stored in the map only after the first story is added to it, so a page
        // whose stories all fail keeps no entry.
        if (storiesByPageInstance == null) {
            storiesByPageInstance = new ArrayList<>();
        }

        try {
            // Resolving the local thumbnail can fail with MalformedURLException, and then this
            // story is left out of the page.
            File thumbnail =
                interactor.getLocalStoryThumbnailPath(story.getStoryId(), story.getThumbnail());

            boolean isBookmark = isStoryBookmark(issueInformation.getPublicationId(),
                issueInformation.getIssueId(), story.getStoryId());

            storiesByPageInstance.add(
                new StoriesAvailableOnPageViewItem(story.getStoryId(), story.getTitle(),
                    story.getThumbnail(), thumbnail, isBookmark, pageNumber));

            storiesByPage.put(pageNumber, storiesByPageInstance);
        } catch (MalformedURLException e) {
            //Ignore story because thumbnail is not parsable.
        } catch (SQLException e) {
            // A database error is shown to the user and the story is left out, but building the
            // remaining pages carries on.
            view.showError(e);
        }
    }

    private void removeBookmark(PdfBookmark pdfBookmark) {
        // Bookmarks are soft-deleted: the flag is set before saving, which lets
        // onBookmarkItemSelected restore the same record later.
        pdfBookmark.setIsDeleted(true);
        removePdfBookmark(pdfBookmark);
        view.toggleBookmarks(false);
        view.trackDeletePdfBookmark(pdfBookmark.getPdfIndex());
    }

    @Override
    public void startDownloader() {
        // Starts the engine's downloader with handleDownloaderError as its error callback.
        engineManager.startDownloader(PdfReaderPresenter::handleDownloaderError);
    }

    /**
     * Error callback for the downloader; it takes no action on the exception and returns null as
     * its Unit result.
     */
    private static Unit handleDownloaderError(CalnovoException exception) {
        return null;
    }

    @Override
    public ArrayList<ThumbnailItem> getThumbnails() {
        // Starts with an empty list so that on a database error the view gets that error shown and
        // an empty list instead of null.
        ArrayList<ThumbnailItem> items = new ArrayList<>();
        try {
            items = createThumbnailItems();
        } catch (SQLException exception) {
            view.showError(exception);
        }
        return items;
    }

    private void trackNavigateToHowTo(String sourceScreen) {
        // Analytics parameters are keyed by string resource id; the only entry here is the screen
        // the user came from.
        SparseArray<String> paramsList = new SparseArray<>();
        paramsList.put(R.string.zsdk_an_param_sourcescreen, sourceScreen);
        calnovoAnalyticsRepository.trackClick(R.string.zsdk_an_click_howto_navigate, paramsList);
    }
}
