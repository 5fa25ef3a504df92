/*
 * Shows a library's bookmarks in a RecyclerView, either as one row per bookmark list (showing its
 * first bookmark) or as one row per publication group with stacked cover images. The sorting field
 * picks the mode: getItemViewType, onCreateViewHolder and onBindViewHolder all branch on it, so
 * holder type and bind path stay matched. By-date rows also take part in the selection mode
 * inherited from SelectionRecyclerAdapter: clicks toggle a row's listId in selectedIds and report
 * the count, and binding shows a check layer on selected rows. Taps and edit requests reach the
 * rest of the app through the two optional listener interfaces.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.issuelist

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.resource.ids.ViewIds
import app.bookmarks.model.BookmarkList
import app.bookmarks.model.BookmarkView
import app.bookmarks.model.ListItemType
import app.rx.UiUtils
import com.calnovo.baseapplication.common.presentation.common.extensions.ViewUtils
import com.audiencemedia.app483.R
import com.calnovo.baseapplication.common.presentation.mylibrary.view.adapter.holder.BookmarkViewHolder
import com.calnovo.baseapplication.common.presentation.mylibrary.view.adapter.holder.IssueGroupViewHolder
import java.text.DateFormat
import java.util.Locale

/**
 * Both listeners are nullable and every callback goes through a safe call, so a missing listener
 * just drops that event.
 */
class BookmarkAdapter(private val viewContext: Context,
                      private val dataset: List<BookmarkList>,
                      private val bookmarkByDateListener: BookmarkByDateListener?,
                      private val bookmarkByTitleListener: BookmarkByTitleListener?) :
        SelectionRecyclerAdapter<RecyclerView.ViewHolder>() {

    /**
     * Callbacks from single-bookmark rows, shared by both date modes.
     */
    interface BookmarkByDateListener {
        fun onBookmarkByDateClicked(position: Int, bookmarkView: BookmarkView)
        fun onEnableBookmarkViewToEdit()
        /**
         * Receives the selection count right after a row was toggled.
         */
        fun onBookmarkByDateSelectedToEdit(size: Int)
    }

    interface BookmarkByTitleListener {
        /**
         * Gets the group's publicationId and the ids of every bookmark in the group, in list
         * order.
         */
        fun onBookmarkByTitleCLicked(publicationId: Int, bookmarkIdList: List<Int>)
    }

    /**
     * Defaults to ValueOne, which labels rows with the bookmark's creation date rather than its
     * publish date.
     */
    var sorting: ListItemType = ListItemType.ValueOne
    override fun getContext(): Context = viewContext

    override fun getItemCount(): Int {
        return dataset.size;
    }

    // 0: single bookmark row, 1: bookmarks grouped by publication
    override fun getItemViewType(position: Int): Int {
        return when (sorting) {
            ListItemType.ValueZero -> 0
            ListItemType.ValueOne -> 0
            ListItemType.ValueTwo -> 1
        }
    }
    
    /**
     * The holder cast relies on the same sorting value having chosen the matching layout in
     * onCreateViewHolder. Date modes read only bookmarks[0], so each list there needs at least one
     * bookmark or indexing throws.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (sorting) {
            ListItemType.ValueOne -> bindBookmarkByDate(position, holder as BookmarkViewHolder, dataset[position].bookmarks[0], false)
            ListItemType.ValueZero -> bindBookmarkByDate(position, holder as BookmarkViewHolder, dataset[position].bookmarks[0], true)
            ListItemType.ValueTwo -> bindBookmarkByTitle(position, holder as IssueGroupViewHolder)
        }
    }

    private fun bindBookmarkByDate(position: Int, holder: BookmarkViewHolder, bookmarkView: BookmarkView, date: Boolean) {
        // The listener captures the bind-time position and listId; in selection mode it toggles
        // the listId and reports the new count instead of opening the bookmark.
        holder.itemView.setOnClickListener {
            if(isSelectionModeEnabled) {
                toggleSelection(position,bookmarkView.listId)
                bookmarkByDateListener?.onBookmarkByDateSelectedToEdit(selectedCount)
            }else{
                bookmarkByDateListener?.onBookmarkByDateClicked(position, bookmarkView)
            }
            }
        // Outside selection mode a long press asks the listener to enter edit mode, then replays
        // the click, so the pressed row becomes the first selection if selection mode is on by
        // then. Returning true consumes the press.
        holder.itemView.setOnLongClickListener { view ->
            if(!isSelectionModeEnabled) {
                bookmarkByDateListener?.onEnableBookmarkViewToEdit()
                view.callOnClick()
            }
            true
        }
        val bookmarkItemImage = if(bookmarkView.isPdf) bookmarkView.pdfThumbNail else bookmarkView.storyThumbnail
        if (bookmarkView.isPdf) {
            // PDF bookmarks are titled by page, with folioNumber filled into the format string.
            holder.bookmarkView.findViewById<TextView>(ViewIds.tv_title).text = String.format(viewContext.getString(R.string.bookmark_title_page), bookmarkView.folioNumber)
        } else {
            holder.bookmarkView.findViewById<TextView>(ViewIds.tv_title).text = bookmarkView.storyTitle
        }
        holder.bookmarkView.findViewById<TextView>(ViewIds.tv_publication_name).text = bookmarkView.publicationName
        holder.bookmarkView.findViewById<TextView>(ViewIds.tv_issue_name).text = bookmarkView.issueName
        // Short date style in the device's default locale.
        val dateFormat = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault())
        // ValueZero passes true and shows the publish date; ValueOne shows when the bookmark was
        // created.
        val itemDate = if (date) bookmarkView.publishDate else bookmarkView.createdAt
        holder.bookmarkView.findViewById<TextView>(ViewIds.view_bookmark_item_date_added_tv).text = String.format(viewContext.getString(R.string.bookmark_title_date_added), dateFormat.format(itemDate))
        // Every color is set in both branches because holders are recycled; grey text left from an
        // expired row would otherwise carry over to the next item bound into the same holder.
        if (bookmarkView.isFromAnExpiredCheckout) {
            UiUtils.glideLoadScaledFileImageGrayOut(viewContext, holder.bookmarkView.findViewById<ImageView>(ViewIds.iv_story_image), bookmarkItemImage)
            holder.bookmarkView.findViewById<TextView>(ViewIds.tv_title).setTextColor(ContextCompat.getColor(viewContext, R.color.greyLight))
            holder.bookmarkView.findViewById<TextView>(ViewIds.tv_publication_name).setTextColor(ContextCompat.getColor(viewContext, R.color.greyLight))
            holder.bookmarkView.findViewById<TextView>(ViewIds.tv_issue_name).setTextColor(ContextCompat.getColor(viewContext, R.color.greyLight))

        } else {
            UiUtils.glideLoadFileImage(viewContext, holder.bookmarkView.findViewById<ImageView>(ViewIds.iv_story_image), bookmarkItemImage)
            holder.bookmarkView.findViewById<TextView>(ViewIds.tv_title).setTextColor(ContextCompat.getColor(viewContext, R.color.color_bookmark_title))
            holder.bookmarkView.findViewById<TextView>(ViewIds.tv_publication_name).setTextColor(ContextCompat.getColor(viewContext, R.color.color_bookmark_title))
            holder.bookmarkView.findViewById<TextView>(ViewIds.tv_issue_name).setTextColor(ContextCompat.getColor(viewContext, R.color.color_bookmark_date_added))
        }
        // The check layer is visible only when selection mode is on and this listId is selected;
        // both other cases hide it explicitly, again because of holder reuse.
        if(isSelectionModeEnabled){
            if(selectedIds.contains(bookmarkView.listId)){
                ViewUtils.setVisible(holder.bookmarkView.findViewById<ConstraintLayout>(ViewIds.bookmark_checkable_layer))
            }else{
                ViewUtils.setGone(holder.bookmarkView.findViewById<ConstraintLayout>(ViewIds.bookmark_checkable_layer))
            }
        }else{
            ViewUtils.setGone(holder.bookmarkView.findViewById<ConstraintLayout>(ViewIds.bookmark_checkable_layer))
        }
    }

    private fun bindBookmarkByTitle(position: Int, holder: IssueGroupViewHolder) {
        val group = dataset[position]
        // Tapping a group hands over all of its bookmark ids at once through onLibraryItemClicked.
        holder.itemView.setOnClickListener { onLibraryItemClicked(group) }
        loadImages(holder, group.issueCovers)
        holder.tvTitle.text = group.publicationName
        holder.tvSubTitle.text = getSubtitleText(group)
    }

    /**
     * Maps slot 0 to the front cover and 1 to 9 to the stacked covers behind it; any other value
     * also falls back to the front cover.
     */
    private fun getImageViewByPosition(holder: IssueGroupViewHolder, pos: Int): ImageView {
        return when (pos) {
            1 -> holder.ivCoverMiddle
            2 -> holder.ivCoverDeeper
            3 -> holder.ivCoverDeeper2
            4 -> holder.ivCoverDeeper3
            5 -> holder.ivCoverDeeper4
            6 -> holder.ivCoverDeeper5
            7 -> holder.ivCoverDeeper6
            8 -> holder.ivCoverDeeper7
            9 -> holder.ivCoverDeeper8
            else -> holder.ivCoverFront
        }
    }

    private fun getSubtitleText(item: BookmarkList): String {
        // The count goes in twice: once to pick the plural form and once as the format argument,
        // so 3 bookmarks pick the plural form and print 3.
        return viewContext.resources.getQuantityString(R.plurals.my_lib_bookmarks_count, item.bookmarks.size, item.bookmarks.size)
    }

    private fun loadImages(holder: IssueGroupViewHolder, issueCovers: List<String>) {
        // Always walks all ten slots: with 3 covers, slots 0 to 2 show images and 3 to 9 become
        // INVISIBLE, keeping their layout space; covers past the tenth are ignored.
        for (i in 0..9) {
            val imageView = getImageViewByPosition(holder, i)
            if (i < issueCovers.size) {
                imageView.visibility = View.VISIBLE

                val imageUrl = issueCovers[i]
                // The cover URL doubles as the view's transition name, so each visible cover is
                // keyed by its URL for shared-element transitions.
                ViewCompat.setTransitionName(imageView, imageUrl)
                UiUtils.glideLoadScaledImage(context, imageView, if (imageUrl.isEmpty()) "" else imageUrl)
            } else {
                imageView.visibility = View.INVISIBLE
                // Hidden slots drop their transition name so a recycled view does not keep a stale
                // one; the property only exists from API 21.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    imageView.transitionName = null
                }
            }
        }
    }

    fun onLibraryItemClicked(item: BookmarkList) {
        bookmarkByTitleListener?.onBookmarkByTitleCLicked(item.publicationId, item.bookmarks.map { it.id })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        // View type 1 gets the grouped-cover layout; every other value, including 0, gets the
        // single bookmark row.
        if (viewType == 1) {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.entitlement_title_recycler_item, parent, false)
            holder = IssueGroupViewHolder(v)
        } else {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.bookmark_recycler_item, parent, false)
            holder = BookmarkViewHolder(v)
        }
        return holder
    }
    /**
     * Select-all fills selectedIds with the first bookmark's listId from every row, the same id a
     * row click toggles, while deselecting empties it. The full rebind then refreshes every check
     * layer.
     */
    fun onSelectAllOptionChanged(selectAll: Boolean) {
        if(selectAll){
            with(selectedIds){
                clear()
                addAll(dataset.map { it.bookmarks[0].listId })
            }
        }else{
            selectedIds.clear()
        }
        notifyDataSetChanged()
    }
}
