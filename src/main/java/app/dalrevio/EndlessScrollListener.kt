package app.dalrevio

import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.issue.toc.list.EndlessRecyclerOnScrollListener

/**
 * Asks for the next page of articles when the end of the grid comes near, unless a page is
 * already loading.
 */
internal class EndlessScrollListener(
    private val fragment: DalreVioFragment,
    layoutManager: StaggeredGridLayoutManager
) : EndlessRecyclerOnScrollListener(layoutManager) {
    override fun onLoadMore(current_page: Int, totalItemsCount: Int) {
        // The isLoading check keeps repeated scroll callbacks from requesting a second page at
        // once.
        if (!fragment.isLoading) {
            // current_page and totalItemsCount are not used here.
            fragment.dalreVioPresenter.getExploreContent()
        }
    }
}
