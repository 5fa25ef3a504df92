package app.dalrevio

import android.view.View

/**
 * Snackbar retry after an unexpected error: reloads the articles from the first page.
 */
internal class ReloadClickListener(private val fragment: DalreVioFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // The snackbar's view is ignored; the fragment does the reload.
        fragment.loadDalreVio()
    }
}
