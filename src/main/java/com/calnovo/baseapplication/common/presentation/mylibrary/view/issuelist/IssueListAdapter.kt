/*
 * RecyclerView adapter for a library of issues that shows every row either as a single issue or as
 * a publication group, depending only on isGrouped. Callers fill items and isGrouped; these are
 * plain vars, so setting them does not notify RecyclerView, and the caller must refresh the list.
 * onCreateViewHolder picks the layout from the view type, and onBindViewHolder casts the holder
 * and sends it to the single or grouped binding path. Single rows get a cover and titles,
 * position-keyed click listeners, download-status visuals and selection-mode visuals. The
 * selection visuals read isSelectionModeEnabled and selectedIds, which come from
 * SelectionRecyclerAdapter.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.issuelist

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.bookmarks.model.DownloadStatus
import app.bookmarks.model.LibraryIssueView
import app.bookmarks.model.MyLibraryItemRecyclerItem
import com.calnovo.baseapplication.common.presentation.common.extensions.ViewUtils
import app.rx.UiUtils
import com.audiencemedia.app483.R
import com.calnovo.baseapplication.common.presentation.mylibrary.view.adapter.holder.EntitlementViewHolderMyLib
import com.calnovo.baseapplication.common.presentation.mylibrary.view.adapter.holder.IssueGroupViewHolder
import com.calnovo.baseapplication.common.presentation.storefront.view.adapter.holder.IssueViewHolder

class IssueListAdapter(private val context: Context) : SelectionRecyclerAdapter<RecyclerView.ViewHolder>() {
    private val ITEM_TYPE_SINGLE = 0
    private val ITEM_TYPE_GROUP = 1
    var groupedIssuesListener: IssueGroupListener? = null
    var singleIssueListener: IssueViewListener? = null
    /**
     * Source list for every row; positions passed to the click listeners index into this list.
     */
    var items: List<MyLibraryItemRecyclerItem> = emptyList()
    var isGrouped: Boolean = false
    var searchIssuesListener: IssueFilterListener? = null

    init {
        // Stable ids depend on getItemId, which takes them from each row's issue id.
        setHasStableIds(true)
    }

    override fun getContext(): Context = context

    /**
     * A position past the end of items, or a row without an issueView, such as a grouped row,
     * yields 0; for example, position 5 in a 3-item list returns 0L.
     */
    override fun getItemId(position: Int): Long =
            if (position < items.size) items[position].issueView?.id?.toLong() ?: 0L else 0L

    /**
     * Forwards to the single-issue listener; with no listener set, the call does nothing.
     */
    internal fun onClickMoreOptions(issue: LibraryIssueView) {
        singleIssueListener?.onClickMoreOptions(issue)
    }

    /**
     * Every position gets the same type, so the list is never a mix of single and grouped rows.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isGrouped) {
            ITEM_TYPE_GROUP
        } else {
            ITEM_TYPE_SINGLE
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Any view type other than ITEM_TYPE_SINGLE inflates the group layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType != ITEM_TYPE_SINGLE) {
            IssueGroupViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.entitlement_title_recycler_item, parent, false))
        } else {
            EntitlementViewHolderMyLib(LayoutInflater.from(parent.context).inflate(R.layout.entitlement_recycler_item_mylib, parent, false))
        }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The casts rely on onCreateViewHolder having used the same type; the single path works
        // only because EntitlementViewHolderMyLib is also an IssueViewHolder.
        if (getItemViewType(position) != ITEM_TYPE_SINGLE) {
            showGroupedIssues(viewHolder as IssueGroupViewHolder, item)
        } else {
            showSingleIssue(viewHolder as IssueViewHolder, item, position)
        }
    }

    /**
     * These setters do the same as assigning the public listener properties, and each call
     * replaces the previous listener.
     */
    fun setOnMyLibrarySearchListener(listener: IssueFilterListener) {
        searchIssuesListener = listener
    }

    fun setOnMyLibraryIssueGroupClickListener(listener: IssueGroupListener) {
        groupedIssuesListener = listener
    }

    fun setOnMyLibraryIssueClickListener(listener: IssueViewListener) {
        singleIssueListener = listener
    }

    private fun showSingleIssue(holder: IssueViewHolder, item: MyLibraryItemRecyclerItem, position: Int) {
        // When issueView is null nothing is bound, so a recycled holder keeps whatever an earlier
        // bind showed.
        item.issueView?.let { issueView ->
            bindIssueBasicData(holder, issueView)
            val entitlementViewHolder = holder as EntitlementViewHolderMyLib
            bindListeners(position, entitlementViewHolder)

            // Statuses not listed here reach the else branch and leave the status views as they
            // were.
            when (issueView.downloadStatus) {
                DownloadStatus.InProgress -> showEntitlementViewInProgress(issueView, entitlementViewHolder)
                DownloadStatus.Downloaded -> showEntitlementViewDownloaded(entitlementViewHolder)
                DownloadStatus.Requested -> showEntitlementViewRequestedByUser(entitlementViewHolder)
                DownloadStatus.MetadataError -> showEntitlementViewError(entitlementViewHolder)
                DownloadStatus.DownloadError -> showEntitlementViewError(entitlementViewHolder)
                DownloadStatus.NotDownloaded -> showEntitlementViewNotDownloaded(entitlementViewHolder)
                DownloadStatus.JustDownloaded -> showEntitlementViewJustDownloaded(entitlementViewHolder)
                else -> {
                }
            }
            // Selection visuals are applied after the status visuals, on every bind, so they
            // always reflect the current selection mode.
            configureBulkModeIfSelected(entitlementViewHolder, position)
            configureMoreOptionsAction(entitlementViewHolder)
        }
    }

    private fun bindIssueBasicData(holder: IssueViewHolder, issue: LibraryIssueView) {
        val coverUrl = if (issue.coverImage.isNotEmpty()) issue.coverImage else ""
        // The cover URL doubles as the shared-element transition name, so a transition can find
        // this cover by URL.
        ViewCompat.setTransitionName(holder.ivCover, coverUrl)
        // Expired checkouts load the cover through the gray-out variant, and all others load it
        // normally.
        if (issue.isAnExpiredCheckout) {
            UiUtils.glideLoadScaledImageGrayOut(context, holder.ivCover, coverUrl)
        } else {
            UiUtils.glideLoadScaledImage(context, holder.ivCover, coverUrl)
        }
        holder.tvTitle.text = issue.publicationName
        holder.tvSubTitle.text = issue.name
    }

    private fun bindListeners(position: Int, holder: EntitlementViewHolderMyLib) {
        // Each listener is built with the position from bind time, so items must be re-notified
        // whenever rows move, or taps would act on the old index.
        holder.libraryIssueContainter.setOnClickListener(IssueClickListener(this, position))
        holder.entitlementMoreOptions.setOnClickListener(IssueMoreOptionsListener(this, position))
        holder.downloadIssueButtonProgress.setOnClickListener(onDownloadClickListener(position))
        holder.libraryIssueContainter.setOnLongClickListener(IssueLongClickListener(this, position))
    }

    private fun configureBulkModeIfSelected(holder: EntitlementViewHolderMyLib, position: Int) {
        // The check container is shown only when selection mode is on and this row's issueId is in
        // selectedIds; both branches set a visibility because holders are recycled.
        if (isSelectionModeEnabled) {
            val selectedIssues = selectedIds
            if (selectedIssues.contains(items[position].issueView?.issueId)) {
                ViewUtils.setVisible(holder.viewCheckableContainer)
            } else {
                ViewUtils.setGone(holder.viewCheckableContainer)
            }
        } else {
            ViewUtils.setGone(holder.viewCheckableContainer)
        }
    }

    private fun configureMoreOptionsAction(holder: EntitlementViewHolderMyLib) {
        // The options icon is hidden while selecting and shown otherwise; ivOptions may be null,
        // in which case nothing changes.
        if (isSelectionModeEnabled) {
            holder.ivOptions?.let {
                ViewUtils.setGone(it)
            }
        } else {
            holder.ivOptions?.let {
                ViewUtils.setVisible(it)
            }
        }
    }

    private fun showEntitlementViewInProgress(issue: LibraryIssueView, holder: EntitlementViewHolderMyLib) {
        ViewUtils.setVisible(holder.downloadProgressContainter)
        ViewUtils.setInvisible(holder.ivError)
        ViewUtils.setVisible(holder.downloadIssueButtonProgress)

        // A progress of 0 or below means queued, shown as an indeterminate bar; for example,
        // progress 37 sets a determinate bar at 37 with the downloading text.
        if (issue.progress > 0) {
            holder.downloadIssueButtonProgress.setDeterminate()
            holder.downloadIssueButtonProgress.setProgress(issue.progress)
            ViewUtils.setInvisible(holder.issueDownloadedIndicator)
            holder.progressDescription.setText(R.string.my_lib_status_downloading)
        } else {
            holder.downloadIssueButtonProgress.setIndeterminate()
            ViewUtils.setInvisible(holder.issueDownloadedIndicator)
            holder.progressDescription.setText(R.string.my_lib_status_queued)
        }
    }

    private fun showEntitlementViewDownloaded(holder: EntitlementViewHolderMyLib) {
        // The downloaded state hides the progress area and the error icon and shows only the
        // downloaded indicator.
        holder.downloadProgressContainter?.let {
            ViewUtils.setInvisible(it)
        }
        ViewUtils.setInvisible(holder.ivError)
        ViewUtils.setVisible(holder.issueDownloadedIndicator)
    }

    /**
     * A user request shows the requesting text with an indeterminate bar until real progress
     * arrives.
     */
    private fun showEntitlementViewRequestedByUser(holder: EntitlementViewHolderMyLib) {
        ViewUtils.setVisible(holder.downloadProgressContainter)
        ViewUtils.setInvisible(holder.ivError)
        ViewUtils.setVisible(holder.downloadIssueButtonProgress)
        ViewUtils.setInvisible(holder.issueDownloadedIndicator)
        holder.progressDescription.setText(R.string.my_lib_status_requesting)
        holder.downloadIssueButtonProgress.setIndeterminate()
    }

    /**
     * Rebinds every row so that configureMoreOptionsAction reads the current
     * isSelectionModeEnabled.
     */
    fun disableMoreOption() {
        notifyDataSetChanged()
    }

    /**
     * Both MetadataError and DownloadError reach this state: the error icon is shown and the
     * progress button is hidden.
     */
    private fun showEntitlementViewError(holder: EntitlementViewHolderMyLib) {
        ViewUtils.setVisible(holder.downloadProgressContainter)
        ViewUtils.setVisible(holder.ivError)
        ViewUtils.setInvisible(holder.downloadIssueButtonProgress)
        ViewUtils.setInvisible(holder.issueDownloadedIndicator)
        holder.progressDescription.setText(R.string.my_lib_status_error)
    }

    private fun showEntitlementViewNotDownloaded(holder: EntitlementViewHolderMyLib) {
        // INVISIBLE, rather than GONE, keeps the space of these views in the row layout.
        ViewUtils.setInvisible(holder.downloadProgressContainter)
        ViewUtils.setInvisible(holder.ivError)
        ViewUtils.setInvisible(holder.downloadIssueButtonProgress)
        ViewUtils.setInvisible(holder.issueDownloadedIndicator)
    }

    private fun showEntitlementViewJustDownloaded(holder: EntitlementViewHolderMyLib) {
        // Only the button and the text change here; visibility stays as an earlier bind left it.
        holder.downloadIssueButtonProgress.setFinish()
        holder.progressDescription.setText(R.string.my_lib_downloaded)
    }

    private fun showGroupedIssues(holder: IssueGroupViewHolder, item: MyLibraryItemRecyclerItem) {
        // Groups with publicationId 0 or less get no click listener, and any listener from an
        // earlier bind of a recycled holder is cleared.
        if (item.publicationId > 0) holder.itemView.setOnClickListener(GroupTitleClickListener(this, item, holder))
        else holder.itemView.setOnClickListener(null)
        loadImages(holder, item.coverImages)
        holder.tvTitle.text = item.publicationName
        // getQuantityString chooses the plural form from count and also formats count into it, so
        // a count of 1 gets the singular string.
        holder.tvSubTitle.text = context.resources.getQuantityString(R.plurals.my_lib_issues_count, item.count, item.count)
    }

    /**
     * Fills up to ten cover slots; with 3 URLs, slots 0 to 2 show covers and slots 3 to 9 become
     * invisible, and URLs past the tenth are ignored.
     */
    private fun loadImages(holder: IssueGroupViewHolder, urls: List<String>) {
        val MAX_ISSUES_COVERS = 10

        for (i in 0 until MAX_ISSUES_COVERS) {
            val image = getImageViewByPosition(holder, i)
            if (i < urls.size) {
                image.visibility = View.VISIBLE
                val url = urls[i]
                ViewCompat.setTransitionName(image, url)
                UiUtils.glideLoadScaledImage(context, image, if (url.isNotEmpty()) url else "")
            } else {
                image.visibility = View.INVISIBLE
                // transitionName exists from Lollipop on; clearing it stops a hidden slot from
                // keeping a name set by an earlier bind.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    image.transitionName = null
                }
            }
        }
    }

    /**
     * Index 0, and any index outside 1 to 9, maps to the front cover.
     */
    private fun getImageViewByPosition(holder: IssueGroupViewHolder, i: Int) = when (i) {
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

    private fun onDownloadClickListener(position: Int) = IssueDownloadButtonListener(this, position)

    /**
     * Selecting all replaces selectedIds with every issueId in items and skips rows without an
     * issueView; clearing first drops ids that are no longer listed; the full refresh redraws
     * every check mark.
     */
    fun onSelectAllOptionChanged(isAllSelected: Boolean) {
        if (isAllSelected) {
            selectedIds.clear()
            selectedIds.addAll(items.mapNotNull { it.issueView?.issueId })
        } else {
            selectedIds.clear()
        }
        notifyDataSetChanged()
    }
}
