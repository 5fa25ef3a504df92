package app.dalrevio

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * A pull reloads the articles from the first page.
 */
internal class PullToRefreshListener(private val fragment: DalreVioFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // Every pull runs the same reload as the retry buttons.
        fragment.loadDalreVio()
    }
}
