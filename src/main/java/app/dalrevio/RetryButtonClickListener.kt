package app.dalrevio

import android.view.View

/**
 * Retry button of the network-error view: reloads the articles from the first page.
 */
internal class RetryButtonClickListener(private val fragment: DalreVioFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // Whichever view was clicked, the fragment reloads the whole list.
        fragment.loadDalreVio()
    }
}
