/*
 * Activity-scoped graph that injects dependencies into the HTML preview article reader activity.
 */
package com.calnovo.sdk.presentation.dagger.component

import com.calnovo.sdk.presentation.dagger.PerActivity
import com.calnovo.sdk.presentation.reader.view.activity.HtmlPreviewArticleReaderActivity

@PerActivity
internal interface HtmlPreviewArticleReaderComponent {
    fun inject(activity: HtmlPreviewArticleReaderActivity)
}
