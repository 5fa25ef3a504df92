/*
 * Binds a fixed list of table-of-contents entries to rows: section, title, page-range subtitle, an
 * optional Glide thumbnail and a click handler. All entries use a single row type. The adapter
 * keeps a current reader theme, starting from the constructor value. The ReaderThemeContract
 * callbacks replace that theme and rebind every row, and each bind recolors the row's texts for
 * the current theme.
 */
package com.calnovo.sdk.presentation.reader.view.custom.toc

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.calnovo.sdk.R
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import com.calnovo.sdk.presentation.reader.view.custom.ReaderThemeContract
import com.calnovo.sdk.presentation.reader.view.custom.toc.model.TocStoryView

/**
 * Adapter designed for the Toc RecyclerView
 * */

class TocAdapter(private val data: List<TocStoryView>,
                 defaultTheme: ReaderTheme,
                 val listener: OnClickItemListener? = null)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ReaderThemeContract {

    /**
     * In grey and dark themes this color is used for the subtitle and section; there the title is
     * white.
     */
    private val commonResourceColor = R.color.zsdk_reader_gray
    private val whiteTextColor = android.R.color.white
    private val blackTextColor = android.R.color.black
    /**
     * LIGHT and SEPIA make all three texts black, and every other theme takes the else branch. The
     * theme is reapplied on each bind because a recycled row may carry colors from an earlier
     * theme.
     */
    private fun applyTheme(holder: TocViewHolder) {
        val tocStoryView = holder.tocStoryView
        when (readerTheme) {
            ReaderTheme.LIGHT, ReaderTheme.SEPIA -> {
                tocStoryView.findViewById<TextView>(R.id.tv_title).also {
                    it.setTextColor(ContextCompat.getColor(tocStoryView.context, blackTextColor))
                }
                tocStoryView.findViewById<TextView>(R.id.tv_subtitle).also {
                    it.setTextColor(ContextCompat.getColor(tocStoryView.context, blackTextColor))
                }
                tocStoryView.findViewById<TextView>(R.id.tv_section).also {
                    it.setTextColor(ContextCompat.getColor(tocStoryView.context, blackTextColor))
                }
            }
            else -> {
                tocStoryView.findViewById<TextView>(R.id.tv_title).also {
                    it.setTextColor(ContextCompat.getColor(tocStoryView.context, whiteTextColor))
                }
                tocStoryView.findViewById<TextView>(R.id.tv_subtitle).also {
                    it.setTextColor(ContextCompat.getColor(tocStoryView.context, commonResourceColor))
                }
                tocStoryView.findViewById<TextView>(R.id.tv_section).also {
                    it.setTextColor(ContextCompat.getColor(tocStoryView.context, commonResourceColor))
                }
            }
        }
    }

    /**
     * Sets the texts, the thumbnail, a new StoryClickListener tied to this adapter, the item and
     * the holder, and finally the theme colors; a recycled row is fully overwritten each time.
     */
    private fun bindTocView(holder: TocViewHolder, tocView: TocStoryView) {
        val tocStoryView = holder.tocStoryView
        tocStoryView.findViewById<TextView>(R.id.tv_section).also {
            it.text = tocView.section
        }
        tocStoryView.findViewById<TextView>(R.id.tv_title).also {
            it.text = tocView.title
        }
        tocStoryView.findViewById<TextView>(R.id.tv_subtitle).also {
            it.text = getPageRangeText(tocView.pageRange, tocStoryView.resources)
        }
        setThumbnail(holder, tocView.thumbnail)
        tocStoryView.setOnClickListener(StoryClickListener(this, tocView, holder))
        applyTheme(holder)
    }

    // The page range is a comma-separated list: show a single page or the first and last ones
    private fun getPageRangeText(rawPageRange: String, resources: Resources): String {
        // For example, " 3,4,5 " trims to "3,4,5" and splits into three parts, so the two-page
        // text shows 3 and 5. "7" gives one part and the single-page text. An empty string still
        // splits into one empty part, so the size is never 0. Only the outer spaces are trimmed:
        // "3, 5" shows " 5" as the last page.
        val pageRange = rawPageRange.trim().split(",")
        return if (pageRange.size in 0..1) {
            String.format(resources.getString(R.string.zsdk_overview_folio_page), pageRange[0])
        } else {
            String.format(resources.getString(R.string.zsdk_overview_folios_two_pages),
                pageRange[0], pageRange[pageRange.size - 1])
        }
    }

    /**
     * Read by applyTheme on every bind; it is initialized from defaultTheme when the adapter is
     * constructed.
     */
    private var readerTheme = defaultTheme


    /**
     * notifyDataSetChanged rebinds all visible rows, which is how the new theme reaches rows
     * already on screen.
     */
    private fun setReaderTheme(readerTheme: ReaderTheme) {
        this.readerTheme = readerTheme
        notifyDataSetChanged()
    }

    /**
     * An empty URL hides the thumbnail. Otherwise the thumbnail is made visible, because a
     * recycled row may have been hidden, and Glide loads the image center-cropped and then rounded
     * with the dimension radius truncated to whole pixels.
     */
    private fun setThumbnail(holder: TocViewHolder, url: String) {
        val tocStoryView = holder.tocStoryView
        if (url.isNotEmpty()) {
            tocStoryView.findViewById<AppCompatImageView>(R.id.iv_thumbnail).visibility = View.VISIBLE
            val requestOptions = RequestOptions()
                .transform(
                    CenterCrop(), RoundedCorners(
                        tocStoryView.resources.getDimension(R.dimen.zsdk_thumbnail_radius).toInt()
                    )
                )
            Glide
                .with(tocStoryView.context)
                .load(url)
                .apply(requestOptions)
                .into(tocStoryView.findViewById<AppCompatImageView>(R.id.iv_thumbnail))
        } else {
            tocStoryView.findViewById<AppCompatImageView>(R.id.iv_thumbnail).visibility = View.GONE
        }
    }

    /**
     * The list is fixed at construction, so the count changes only if the passed list object
     * itself changes.
     */
    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates a TocViewHolder.
        return bindTocView(holder as TocViewHolder, data[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating against the parent gives the row correct layout params, and attachToRoot is
        // false because RecyclerView attaches rows itself.
        return TocViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.nav_view_toc_list_item, parent, false))
    }

    /**
     * Each theme callback goes through setReaderTheme, so all four trigger a full rebind.
     */
    override fun onDarkThemeSelected() {
        setReaderTheme(ReaderTheme.DARK)
    }

    override fun onGreyThemeSelected() {
        setReaderTheme(ReaderTheme.GREY)
    }

    override fun onLightThemeSelected() {
        setReaderTheme(ReaderTheme.LIGHT)
    }

    override fun onSepiaThemeSelected() {
        setReaderTheme(ReaderTheme.SEPIA)
    }

    /**
     * The callback receives the clicked item; an implementation is held in the public listener
     * property, which is null by default.
     */
    interface OnClickItemListener {
        fun onClick(item: TocStoryView)
    }

    /**
     * Holds only the row root; every child view is looked up again with findViewById on each bind.
     */
    inner class TocViewHolder(val tocStoryView: View) : RecyclerView.ViewHolder(tocStoryView)
}
