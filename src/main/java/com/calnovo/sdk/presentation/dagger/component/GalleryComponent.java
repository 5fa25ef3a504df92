package com.calnovo.sdk.presentation.dagger.component;

import com.calnovo.sdk.presentation.dagger.PerActivity;
import com.calnovo.sdk.presentation.reader.view.activity.GalleryActivity;

/**
 * Component of the image gallery, on top of the SDK's application component.
 */
@PerActivity
public interface GalleryComponent {

    /**
     * Fills the gallery activity's injected fields before they are used.
     */
    void inject(GalleryActivity galleryActivity);
}
