package com.calnovo.sdk.presentation.reader;

import android.net.Uri;
import android.util.Log;

import com.calnovo.sdk.R;
import com.calnovo.sdk.data.database.entity.StoriesImageTable;
import com.calnovo.sdk.domain.interactor.StoryViewInteractor;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.presentation.common.SdkNavigator;
import com.calnovo.sdk.presentation.reader.model.BaseStoryViewItem;
import com.calnovo.sdk.presentation.reader.model.GalleryImage;
import com.calnovo.sdk.presentation.reader.model.PreviewArticleViewItem;
import com.calnovo.sdk.presentation.reader.model.StoryFeaturedViewItem;
import com.calnovo.sdk.presentation.reader.model.StoryViewItem;
import com.calnovo.sdk.presentation.reader.view.StoryViewContract;
import com.calnovo.sdk.presentation.reader.view.custom.ReaderWebView;
import com.calnovo.sdk.utils.StringUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Scheduler;

public class StoryViewPresenter implements StoryViewContract.ViewActions,
        ReaderWebView.ReaderWebViewListener {
    static final String TAG = StoryViewPresenter.class.getSimpleName();
    /**
     * The package-visible view, sdkNavigator, getImageNameFromUrl and galleryImageListContains are
     * used by GalleryOpenSubscriber.
     */
    final StoryViewContract.View view;
    final SdkNavigator sdkNavigator;
    private final StoryViewInteractor interactor;
    private final Scheduler observeOnScheduler;
    private final Scheduler subscribeOnScheduler;
    private final FileSystemRepository fileSystemRepository;
    /**
     * True for featured and preview items and false for full articles. Only the loaders set it, so
     * it has meaning only after loadStory.
     */
    private boolean isFeaturedArticle;
    private BaseStoryViewItem storyViewItem;

    @Inject
    public StoryViewPresenter(StoryViewContract.View view,
                              StoryViewInteractor interactor,
                              SdkNavigator sdkNavigator,
                              Scheduler observeOnScheduler,
                              Scheduler subscribeOnScheduler,
                              FileSystemRepository fileSystemRepository) {
        this.view = view;
        this.interactor = interactor;
        this.sdkNavigator = sdkNavigator;
        this.observeOnScheduler = observeOnScheduler;
        this.subscribeOnScheduler = subscribeOnScheduler;
        this.fileSystemRepository = fileSystemRepository;
    }

    /**
     * The argument order here is publication, story, issue, unlike buildStoryUrl.
     */
    private String buildFeaturedArticleUrl(int publicationId, int storyId, int issueId) {
        return "file://" + fileSystemRepository.getFeaturedArticleFile(publicationId, storyId, issueId)
                .getAbsolutePath();
    }

    /**
     * The repository takes the issue id before the story id here.
     */
    private String buildPreviewArticleUrl(int storyId, int issueId) {
        return "file://" + fileSystemRepository.getPreviewArticleFile(issueId, storyId)
                .getAbsolutePath();
    }

    private String buildStoryUrl(int publicationId, int issueId, int storyId) {
        return "file://" + fileSystemRepository
                .getStoryFile(publicationId, issueId, storyId, "story.html")
                .getAbsolutePath();
    }

    /**
     * Queries the stored rows for this image URL and keeps one local URL per orientation; when
     * several rows share an orientation, the last one wins. A SQL or URL error is logged, and any
     * URLs not yet found stay empty, so an item is still returned.
     */
    private GalleryImage createGalleryImageItem(String url) {
        String portraitUrl = "";
        String landscapeUrl = "";
        try {
            List<StoriesImageTable> imageTables = interactor.getStoryImageByImageUrl(
                    storyViewItem.getIssueId(),
                    storyViewItem.getStoryId(),
                    url);
            for (StoriesImageTable imageTable : imageTables) {
                if (imageTable.isPortrait()) {
                    portraitUrl = getImageLocalUrl(imageTable);
                } else {
                    landscapeUrl = getImageLocalUrl(imageTable);
                }
            }
        } catch (SQLException | MalformedURLException e) {
            Log.e(TAG, "Error generating gallery", e);
        }
        String imageName = getImageNameFromUrl(url);
        return new GalleryImage(imageName, url, portraitUrl, landscapeUrl);
    }

    /**
     * Substring test on each image URL: the name photo_2 matches .../photo_2.jpg and also
     * .../photo_21.jpg. An empty list gives false.
     */
    final boolean galleryImageListContains(String imageName, List<GalleryImage> galleryImages) {
        for (GalleryImage image : galleryImages) {
            if (image.getImageUrl().contains(imageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds one GalleryImage per row in input order, and each row costs another database query
     * through createGalleryImageItem.
     */
    private List<GalleryImage> generateGalleryImages(List<StoriesImageTable> imageTables) {
        List<GalleryImage> galleryList = new ArrayList<>();
        GalleryImage galleryItem;
        for (StoriesImageTable image : imageTables) {
            galleryItem = createGalleryImageItem(image.getImageUrl());
            galleryList.add(galleryItem);
        }
        return galleryList;
    }

    private String getImageLocalUrl(StoriesImageTable table) throws MalformedURLException {
        String imageLocalName = fileSystemRepository.getFileNameFromUrl(new URL(table.getImageUrl()));
        return "file://" + fileSystemRepository.getStoryDir(storyViewItem.getPublicationId(),
                storyViewItem.getIssueId(),
                storyViewItem.getStoryId()).getPath()
                + "/"
                + imageLocalName;
    }

    /**
     * Takes the last path segment and cuts it at the first dot, so .../img/photo.large.jpg gives
     * photo. A URL without a path segment yields a null segment, and a segment made only of dots
     * splits into an empty array; both exceptions are caught and the empty string is returned.
     */
    final String getImageNameFromUrl(String url) {
        String imageName = "";
        try {
            String imageFileName = Uri.parse(url).getLastPathSegment();
            imageName = imageFileName.split("\\.")[0];
        } catch (NullPointerException | IndexOutOfBoundsException e) {
            Log.e(TAG, "Error getting imageName from Image url: " + url);
        }
        return imageName;
    }

    /**
     * The cast relies on loadStory having checked the type. An incomplete article only shows the
     * loading indicator, and nothing loads until loadStory runs again.
     */
    private void loadArticle() {
        StoryViewItem article = (StoryViewItem) storyViewItem;
        isFeaturedArticle = false;
        String articleUrl = buildStoryUrl(article.getPublicationId(),
                article.getIssueId(),
                article.getStoryId());

        if (article.isCompleted()) {
            view.loadStory(articleUrl,
                    interactor.getReaderThemeFromPreferences(),
                    interactor.getFontSizeFromPreferences());
            view.hideLoading();
        } else {
            view.showLoading();
        }
    }

    /**
     * The featured and preview loaders skip the completion check and set isFeaturedArticle to
     * true, which disables gallery opening.
     */
    private void loadFeaturedArticle() {
        isFeaturedArticle = true;
        String articleUrl = buildFeaturedArticleUrl(storyViewItem.getPublicationId(),
                storyViewItem.getStoryId(),
                storyViewItem.getIssueId());
        view.loadStory(articleUrl,
                interactor.getReaderThemeFromPreferences(),
                interactor.getFontSizeFromPreferences());
        view.hideLoading();
    }

    private void loadPreviewArticle() {
        isFeaturedArticle = true;
        String articleUrl = buildPreviewArticleUrl(storyViewItem.getStoryId(),
                storyViewItem.getIssueId());
        view.loadStory(articleUrl,
                interactor.getReaderThemeFromPreferences(),
                interactor.getFontSizeFromPreferences());
        view.hideLoading();
    }

    /**
     * Theme values outside these four cases leave the background unchanged.
     */
    private void setViewsViewMode() {
        switch (interactor.getReaderThemeFromPreferences()) {
            case LIGHT:
                view.setViewsViewMode(android.R.color.white);
                break;
            case SEPIA:
                view.setViewsViewMode(R.color.zsdk_sepia_mode_bkg);
                break;
            case GREY:
                view.setViewsViewMode(R.color.zsdk_grey_mode_bkg);
                break;
            case DARK:
                view.setViewsViewMode(android.R.color.black);
                break;
        }
    }

    /**
     * The featured type is tested before StoryViewItem, so an item matching both loads as
     * featured. An item of none of the three types, including null, gets only the background.
     */
    @Override
    public void loadStory() {
        setViewsViewMode();
        if (storyViewItem instanceof StoryFeaturedViewItem) {
            loadFeaturedArticle();
        } else if (storyViewItem instanceof StoryViewItem) {
            loadArticle();
        } else if (storyViewItem instanceof PreviewArticleViewItem) {
            loadPreviewArticle();
        }
    }

    /**
     * Ignored for featured and preview items. The image list is fetched on subscribeOnScheduler,
     * mapped to gallery items and delivered on observeOnScheduler.
     */
    @Override
    public void onGalleryClicked(String url) {
        if (!isFeaturedArticle) {
            interactor.getImageList(storyViewItem.getIssueId(), storyViewItem.getStoryId())
                    .map(this::generateGalleryImages)
                    .observeOn(observeOnScheduler)
                    .subscribeOn(subscribeOnScheduler)
                    .subscribe(new GalleryOpenSubscriber(this, url));
        }
    }

    /**
     * Empty, null or relative URLs are ignored, and only absolute ones go to the navigator.
     */
    @Override
    public void onHyperLinkClickedEvent(String url) {
        if (!StringUtils.isEmptyOrNull(url)) {
            if (StringUtils.isAbsoluteUrl(url)) {
                sdkNavigator.navigateToUrl(url);
            }
        }
    }

    /**
     * Splitting on mailto: leaves an empty first part, so index 1 holds the text after the scheme.
     * That text is used only if it passes the email check.
     */
    @Override
    public void onHyperLinkMailToClickedEvent(String url) {
        String recipient = url.split("mailto:")[1];
        if (StringUtils.isEmail(recipient)) {
            sdkNavigator.sendEmailToRecipients(recipient);
        }
    }

    @Override
    public void onLoadingError() {
        view.hideLoading();
    }

    @Override
    public void onScroll() {
        view.onScrollHtmlBody();
    }

    /**
     * Only featured and preview items show the conversion box, and only featured items are
     * tracked.
     */
    @Override
    public void onScrollEndReached() {
        if (isFeaturedArticle) {
            view.showConversionBox();
            if (storyViewItem instanceof StoryFeaturedViewItem) {
                view.trackConversionBoxOpened((StoryFeaturedViewItem) storyViewItem);
            }
        }
    }

    @Override
    public void onWebViewClicked() {
        view.onWebViewClicked();
    }

    public void setStoryViewItem(BaseStoryViewItem storyViewItem) {
        this.storyViewItem = storyViewItem;
    }
}
