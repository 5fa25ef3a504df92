package app.dalrevio

import android.view.View
import storefront.story.StoryView

/**
 * Snackbar retry after a story failed to open: opens the same story again.
 */
internal class StoryClickListener(private val fragment: DalreVioFragment, private val storyView: StoryView) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // storyView is kept from the failed attempt, so the same story opens again.
        fragment.dalreVioPresenter.clickOnStoryItem(storyView)
    }
}
