/*
 * Receives the gallery image list loaded for a story and decides whether to open the gallery. It
 * derives an image name from the clicked URL through the presenter and checks it against the list.
 * It then either asks the presenter's navigator to open the gallery or shows an error through the
 * presenter's view, and load failures also end in that error view.
 */
package com.calnovo.sdk.presentation.reader;

import android.util.Log;

import com.calnovo.sdk.presentation.reader.model.GalleryImage;
import com.calnovo.sdk.utils.NoOperationSubscriber;
import com.calnovo.sdk.utils.StringUtils;

import java.util.List;

class GalleryOpenSubscriber extends NoOperationSubscriber<List<GalleryImage>> {
    final StoryViewPresenter storyViewPresenter;
    final String imageUrl;

    GalleryOpenSubscriber(StoryViewPresenter storyViewPresenter, String url) {
        this.storyViewPresenter = storyViewPresenter;
        this.imageUrl = url;
    }

    @Override
    public void onError(Throwable thr) {
        storyViewPresenter.view.showUnexpectedError();
        Log.e(StoryViewPresenter.TAG, "Error opening gallery", thr);
    }

    @Override
    public void onNext(List<GalleryImage> galleryImages) {
        String imageName = storyViewPresenter.getImageNameFromUrl(imageUrl);

        if (!StringUtils.isEmptyOrNull(imageName) && storyViewPresenter.galleryImageListContains(imageName, galleryImages)) {
            storyViewPresenter.sdkNavigator.navigateToGalleryActivity(galleryImages, imageName);
        } else if (StringUtils.isEmptyOrNull(imageName) && !galleryImages.isEmpty()) {
            storyViewPresenter.sdkNavigator.navigateToGalleryActivity(galleryImages, imageName);
        } else {
            storyViewPresenter.view.showUnexpectedError();
            Log.e(StoryViewPresenter.TAG, "Error opening gallery: imageName not found");
        }
    }
}
