/*
 * Declares the injection entry point for the featured-article HTML reader activity and carries the
 * PerActivity scope annotation.
 */
package com.calnovo.sdk.presentation.dagger.component;

import com.calnovo.sdk.presentation.dagger.PerActivity;
import com.calnovo.sdk.presentation.reader.view.activity.HtmlFeaturedArticleReaderActivity;

@PerActivity
public interface HtmlFeaturedArticleReaderComponent {

    void inject(HtmlFeaturedArticleReaderActivity htmlFeaturedArticleReaderActivity);
}
