/*
 * Extends the base HTML reader contract for the full issue reader. The view gains navigation to
 * stories, ads and the cover, error and retry states, bookmark and PDF-switch controls, and
 * reading progress. The presenter gains story selection, completion marking, downloading,
 * brightness, page scrolling and analytics calls that take SparseArray<String> tracking data.
 */
package com.calnovo.sdk.presentation.reader.view;

import android.util.SparseArray;

import com.calnovo.sdk.domain.model.external.IssueInformation;
import com.calnovo.sdk.presentation.common.view.BaseReaderViewContract;

import java.sql.SQLException;

public interface HtmlReaderContract {

    /**
     * Inherits BaseReaderViewContract both directly and through BaseHtmlReaderContract.View, so
     * every base reader method is still required only once.
     */
    interface View extends BaseReaderViewContract, BaseHtmlReaderContract.View {

        void navigateToStory(int issueId, int storyId, boolean isAccessGranted);

        void navigateToAd(int publicationId, int issueId);

        void navigateToCoverImage(int issueId);

        void showUnexpectedError();

        void showRetryView();

        /**
         * A single call sets orientation, whether the story can be bookmarked, its current
         * bookmark state and whether the views are enabled.
         */
        void toggleStoryDependantFeatures(int orientation, boolean canBeBookmarked,
                                          boolean isBookmarked, boolean areViewsEnabled);

        void trackChangeArticle(int publicationId, int issueId, int articleId);

        void toggleBookmarkMenu(boolean isBookmarked);

        void disableBottomBarButtons();

        void trackClickTextAd(IssueInformation issueInformation, int articleId);

        void disableSwitchToPdfOption();

        void showSwitchToPdfOption();

        boolean isShowingError();

        void hideAdvertBadge();

        void setReadingProgress(float percentage);

        int getCurrentStoryIndex();

        void closeReader();
    }

    interface ViewActions extends BaseHtmlReaderContract.ViewActions {

        String getArticleNameByStoryId(int storyId);

        void onStorySelected(int storyId);

        void trackChangeArticle(SparseArray<String> trackingData);

        void onAdLinkClicked();

        /**
         * Takes the ad, the issue, the page position, the story and an action type, and returns a
         * boolean result to the caller.
         */
        boolean setAdCompleted(int adId,
                               int issueId,
                               int pagePosition,
                               int storyId, int actionType);

        boolean setStoryCompleted(int issueId, int pagePosition, int storyId, int actionType);

        void onDownloadError(Exception e);

        void navigateToHowTo(String howToNavigationArticleName);

        void setUpdatedIssueInformation(IssueInformation issueInformation);

        /**
         * Declares SQLException, so callers must handle database failures when moving to a story
         * by position.
         */
        void navigateToStory(int position) throws SQLException;

        void setScreenBrightness(int brightness);

        void trackClickTextAd(SparseArray<String> data);

        void trackChangeToPdfAction(SparseArray<String> data);

        void trackArticleBookmarkAdded(SparseArray<String> data);

        void trackArticleBookmarkRemoved(SparseArray<String> data);

        void trackActionAdIsShown(SparseArray<String> data);

        void onBookmarkSelected();

        void onPageScrolled(int position);

        /**
         * Maps a page position to a float, which matches the type that View.setReadingProgress
         * takes.
         */
        float getReadingProgress(int position);

        void onPdfReaderModeClicked();

        void startDownloader();
    }
}
