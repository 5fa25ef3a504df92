/*
 * Screen contract that StorefrontPresenter drives. Loading state and error callbacks come from
 * LoadingView and ErrorHandler. This interface adds delivery of the storefront lists, a blocking
 * progress around story opening, and story error callbacks that receive the failed Story.
 */
package app.storefront.view

import android.content.Context
import app.issue.model.AbstractParcelable
import app.issue.model.Story
import com.calnovo.baseapplication.common.presentation.common.view.ErrorHandler
import com.calnovo.baseapplication.common.presentation.common.view.LoadingView

interface StorefrontView : LoadingView, ErrorHandler {
    val viewContext: Context
    fun hideBlockingProgress()
    fun loadStorefrontLists(list:List<AbstractParcelable>)
    fun onGetStoryError(storyEntity: Story, message: String, error: Throwable)
    fun onGetStoryNetworkError(storyEntity: Story)
    fun onGetStoryUnexpectedError(storyEntity: Story)
    fun showBlockingProgress()
}
