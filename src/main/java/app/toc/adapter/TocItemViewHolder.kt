/*
 * Binds one table-of-contents row: title, excerpt, optional thumbnail and reading time. setup
 * first picks the line budget that the title and excerpt share, then fills each view. Setting the
 * title posts a LineCountUpdater, which later gives the excerpt whatever lines the title leaves.
 * The bound values are also kept in private fields.
 */
package app.toc.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calnovo.baseapplication.common.presentation.common.extensions.ViewUtils
import app.resource.ids.ViewIds
import app.rx.UiUtils
import com.audiencemedia.app483.R

class TocItemViewHolder(internal val tocIssueItem: View) : RecyclerView.ViewHolder(tocIssueItem) {

    // Total number of lines shared by the title and the excerpt
    internal var maxLineCount = 3

    val layout = tocIssueItem

    private var title = ""
    private var excerpt = ""
    private var imageUrl = ""
    private var readingTime = 0

    /**
     * Sets title to toc item
     *
     * @param title of item
     */
    private fun setTitle(title: String) {
        this.title = title
        val tvTitle = tocIssueItem.findViewById<TextView>(ViewIds.story_title)
        tvTitle.text = title

        // Deferred with post because lineCount is only meaningful after the title has been
        // measured.
        tocIssueItem.findViewById<TextView>(ViewIds.story_title).post(LineCountUpdater(this))
    }

    /**
     * Sets excerpt to toc item
     *
     * @param excerpt of item
     */
    private fun setExcerpt(excerpt: String) {
        this.excerpt = excerpt
        val tvExcerpt = tocIssueItem.findViewById<TextView>(ViewIds.story_excerpt)
        tvExcerpt.text = excerpt
    }

    /**
     * Sets image thumbnail to toc item
     *
     * @param imageUrl of item
     */
    private fun setImageUrl(imageUrl: String) {
        this.imageUrl = imageUrl

        // An empty URL hides the image view entirely, so it takes no space in the row.
        if (this.imageUrl.isNotEmpty()) {
            UiUtils.glideLoadImageWithThumbnail(tocIssueItem.context, tocIssueItem.findViewById<ImageView>(ViewIds.story_image), imageUrl)
            ViewUtils.setVisible(tocIssueItem.findViewById<ImageView>(ViewIds.story_image))
        } else {
            ViewUtils.setGone(tocIssueItem.findViewById<ImageView>(ViewIds.story_image))
        }

    }

    private fun setReadingTime(readingTime: Int) {
        this.readingTime = readingTime

        // The plural form is chosen by readingTime, so 1 and 5 can get different words.
        var text = readingTime.toString() + " " + tocIssueItem.context.resources.getQuantityString(R.plurals.minutes, readingTime)

        val tvExcerpt = tocIssueItem.findViewById<TextView>(ViewIds.story_reading_time)
        tvExcerpt.text = text
    }

    /**
     * Binds the given values to the layout
     */
    fun setup(title: String, excerpt: String, readingTime: Int, imageUrl: String) {
        // Rows with an image share 3 lines, and rows without one get 11. The posted updater reads
        // this value when it runs.
        maxLineCount = if (imageUrl.isNotEmpty()) 3 else 11
        setTitle(title)
        setExcerpt(excerpt)
        setImageUrl(imageUrl)
        setReadingTime(readingTime)
    }
}
