package com.calnovo.sdk.presentation.reader.view.activity

/**
 * Retry action: it reloads the story at the pager's current item, then restarts the download.
 */
internal class HtmlReaderStartDownloaderLambda(
        private val activity: HtmlReaderActivity
) : () -> Unit {

    override fun invoke() {
        activity.viewPager.apply {
            // restoreBookmark is false so the reader stays on the visible story instead of jumping
            // to a saved position.
            activity.navigateToStory(position =  currentItem,
                    currentPosition = activity.currentStoryIndex,
                    restoreBookmark = false)
        }
        activity.presenter.startDownloader()
    }

}
