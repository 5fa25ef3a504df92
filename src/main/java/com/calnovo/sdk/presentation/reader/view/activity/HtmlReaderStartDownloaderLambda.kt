package com.calnovo.sdk.presentation.reader.view.activity

/**
 * Retry action: it reloads the story at the pager's current item, then restarts the download.
 */
internal class HtmlReaderStartDownloaderLambda(
        private val activity: HtmlReaderActivity
) : () -> Unit {

    override fun invoke() {
        activity.viewPager.apply {
            // The visible story is shown again without its bookmark state.
            activity.navigateToStory(storyIndex =  currentItem,
                    storyId = activity.currentStoryIndex,
                    storyOwnedByUser = false)
        }
        activity.presenter.startDownloader()
    }

}
