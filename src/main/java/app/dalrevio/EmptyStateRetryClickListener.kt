package app.dalrevio

import android.view.View

/**
 * Snackbar retry after a network error: reloads the articles from the first page.
 */
internal class EmptyStateRetryClickListener(private val fragment: DalreVioFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // The clicked view is ignored; only the fragment reloads.
        fragment.loadDalreVio()
    }
}
