package app.dalrevio

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.audiencemedia.app483.R

/**
 * Inflates the empty state into the fragment's root view, hidden until there is nothing to show.
 */
internal class EmptyViewInitializer(private val fragment: DalreVioFragment) : () -> View {
    override fun invoke(): View {
        // requireView throws if the fragment has no view yet.
        val root = fragment.requireView() as ViewGroup
        // The view is inflated without attaching it, so GONE is set before it joins the root.
        val emptyView = LayoutInflater.from(root.context).inflate(R.layout.view_empty_state, root, false)
        emptyView.visibility = View.GONE
        root.addView(emptyView)
        return emptyView
    }
}
