package app.dalrevio

import android.view.View

/**
 * Retry button of the unexpected-error view: reloads the articles from the first page.
 */
internal class ErrorViewRetryClickListener(private val fragment: DalreVioFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // This is the same reload as the other retry listeners; the clicked view is unused.
        fragment.loadDalreVio()
    }
}
