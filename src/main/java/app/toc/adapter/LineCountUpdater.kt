/*
 * Runs after a title is set and laid out, and caps the excerpt at the lines left in the holder's
 * budget.
 */
package app.toc.adapter

import android.widget.TextView
import app.resource.ids.ViewIds

internal class LineCountUpdater(private val holder: TocItemViewHolder) : Runnable {

    override fun run() {
        val lines = holder.maxLineCount
        val title: TextView = holder.tocIssueItem.findViewById(ViewIds.story_title)
        // The excerpt gets the lines the title leaves free
        val n = lines - title.lineCount
        val excerpt: TextView = holder.tocIssueItem.findViewById(ViewIds.story_excerpt)
        // A budget of 3 with a two-line title leaves 1.
        excerpt.maxLines = n
        holder.tocIssueItem.invalidate()
    }
}
