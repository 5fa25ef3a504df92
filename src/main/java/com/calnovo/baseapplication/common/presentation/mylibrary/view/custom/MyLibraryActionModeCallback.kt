/*
 * Runs a contextual action bar with three bulk actions over a list. The icons, visibility and
 * click targets of those actions depend on the access type passed in. The framework calls
 * onCreateActionMode to inflate the menu, then onPrepareActionMode, which rebuilds every item
 * through setupActionMode; onSelectedItemsChanged does the same rebuild. Each rebuild stores one
 * click lambda per slot that forwards to the listener with the access type, and
 * onActionItemClicked runs the lambda for the tapped slot. Enabled state comes from the selection
 * count and from two per-icon flags set by the host, which only show after the next rebuild.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.custom

import android.content.Context
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import app.bookmarks.model.AccessType as LibraryActionMode
import com.calnovo.baseapplication.common.presentation.common.extensions.ViewUtils
import com.audiencemedia.app483.R

class MyLibraryActionModeCallback(
    private val context: Context?,
    private val libraryActionMode: LibraryActionMode,
    private val myLibraryActionModeListener: MyLibraryActionModeListener
) : ActionMode.Callback {

    /**
     * Gets the bulk actions the user picks; each call hands back the access type this callback was
     * built with, and onDestroyActionMode is passed on when the action mode closes.
     */
    interface MyLibraryActionModeListener {
        fun onBulkArchivedClicked(libraryActionMode: LibraryActionMode)
        fun onBulkUnArchivedClicked(libraryActionMode: LibraryActionMode)
        fun onBulkDeleteClicked(libraryActionMode: LibraryActionMode)
        fun onBulkDownloadClicked(libraryActionMode: LibraryActionMode)
        fun onDestroyActionMode()
    }

    /**
     * True once at least one item is selected; it drives every slot that is not backed by
     * enabledIconsMap.
     */
    private var areIconsEnabled: Boolean = false
    // Key 0 holds the download icon state, key 1 the delete icon state
    private val enabledIconsMap = mutableMapOf<Int, Boolean>()
    /**
     * Click handlers for the three menu slots, set again on every rebuild; until the first rebuild
     * they are null, so a click does nothing yet still returns true.
     */
    private var firstActionListener: (() -> Unit)? = null
    private var secondActionListener: (() -> Unit)? = null
    private var thirdActionListener: (() -> Unit)? = null

    /**
     * A missing key reads as false, so download stays disabled until the host sets it.
     */
    fun isDownloadMenuItemEnabled() = enabledIconsMap[0] ?: false

    fun isDeleteMenuItemEnabled() = enabledIconsMap[1] ?: false

    /**
     * Returns false for ids outside the three slots so the framework treats the click as not
     * handled here.
     */
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.first_action -> firstActionListener?.invoke()
            R.id.second_action -> secondActionListener?.invoke()
            R.id.third_action -> thirdActionListener?.invoke()
            else -> return false
        }
        return true
    }

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        val inflater = mode.menuInflater
        inflater.inflate(R.menu.menu_my_library_bulk, menu)
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        myLibraryActionModeListener.onDestroyActionMode()
    }

    /**
     * Rebuilds the items each time the framework prepares the mode; the method returns false in
     * every case.
     */
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        setupActionMode(menu)
        return false
    }

    /**
     * Example: a selectedCount of 0 gives false, so selection-driven slots turn disabled and get
     * the disabled tint; 3 enables them. The menu must contain the three slot ids, because each
     * setup calls findItem on them.
     */
    fun onSelectedItemsChanged(selectedCount: Int, menu: Menu) {
        areIconsEnabled = selectedCount > 0
        setupActionMode(menu)
    }

    /**
     * Only records the flag; the menu changes on the next onPrepareActionMode or
     * onSelectedItemsChanged.
     */
    fun setDownloadMenuItemEnabled(isEnabled: Boolean) {
        enabledIconsMap[0] = isEnabled
    }

    fun setDeleteMenuItemEnabled(isEnabled: Boolean) {
        enabledIconsMap[1] = isEnabled
    }

    /**
     * The access type is fixed per instance, so every rebuild takes the same branch; any other
     * value leaves the menu and the click handlers as they were.
     */
    private fun setupActionMode(menu: Menu) = when (libraryActionMode) {
        LibraryActionMode.Unlimited -> setUpMagazineActionMode(menu)
        LibraryActionMode.Limited -> setUpBookmarksActionMode(menu)
        LibraryActionMode.Trial -> setUpDownloadedActionMode(menu)
        LibraryActionMode.Expired -> setUpArchivedActionMode(menu)
        else -> Unit
    }

    /**
     * The enabled state is applied even when context is null; in that case the item keeps its
     * current drawable, since tinting needs a context.
     */
    private fun setupMenuItem(menuItem: MenuItem, icon: Int, areEnabledIcons: Boolean) {
        val tintColorEnabled =
            if (areEnabledIcons) R.color.action_mode_button_enabled else R.color.action_mode_button_disabled

        menuItem.isEnabled = areEnabledIcons
        context?.run { ViewUtils.tintIcon(context, icon, tintColorEnabled) }?.apply {
            menuItem.icon = this
        }
    }

    /**
     * Download and delete follow the host flags, while unarchive follows the selection.
     */
    private fun setUpArchivedActionMode(menu: Menu) {
        val downloadMenuItem = menu.findItem(R.id.first_action)
        setupMenuItem(
            downloadMenuItem,
            R.drawable.ic_action_download,
            enabledIconsMap[0] ?: false
        )
        firstActionListener = { myLibraryActionModeListener.onBulkDownloadClicked(libraryActionMode) }

        val unarchiveMenuItem = menu.findItem(R.id.second_action)
        setupMenuItem(
            unarchiveMenuItem,
            R.drawable.ic_action_unarchive,
            areIconsEnabled
        )
        secondActionListener =
            { myLibraryActionModeListener.onBulkUnArchivedClicked(libraryActionMode) }

        val deleteMenuItem = menu.findItem(R.id.third_action)
        setupMenuItem(deleteMenuItem, R.drawable.ic_action_delete, enabledIconsMap[1] ?: false)
        thirdActionListener = { myLibraryActionModeListener.onBulkDeleteClicked(libraryActionMode) }
    }

    /**
     * Only delete stays visible; the hidden slots get empty handlers, so a click on them is
     * consumed without calling the listener.
     */
    private fun setUpBookmarksActionMode(menu: Menu) {
        val downloadMenuItem = menu.findItem(R.id.first_action)
        downloadMenuItem.isVisible = false
        firstActionListener = { }

        val unarchiveMenuItem = menu.findItem(R.id.second_action)
        unarchiveMenuItem.isVisible = false
        secondActionListener = { }

        val deleteMenuItem = menu.findItem(R.id.third_action)
        deleteMenuItem.isVisible = true
        setupMenuItem(deleteMenuItem, R.drawable.ic_action_delete, areIconsEnabled)
        thirdActionListener = { myLibraryActionModeListener.onBulkDeleteClicked(libraryActionMode) }
    }

    /**
     * All three slots follow the selection count rather than the host flags.
     */
    private fun setUpDownloadedActionMode(menu: Menu) {
        val archiveMenuItem = menu.findItem(R.id.first_action)
        setupMenuItem(
            archiveMenuItem,
            R.drawable.ic_action_archive,
            areIconsEnabled
        )
        firstActionListener =
            { myLibraryActionModeListener.onBulkArchivedClicked(libraryActionMode) }

        val unarchiveMenuItem = menu.findItem(R.id.second_action)
        setupMenuItem(
            unarchiveMenuItem,
            R.drawable.ic_action_unarchive,
            areIconsEnabled
        )
        secondActionListener =
            { myLibraryActionModeListener.onBulkUnArchivedClicked(libraryActionMode) }

        val deleteMenuItem = menu.findItem(R.id.third_action)
        setupMenuItem(deleteMenuItem, R.drawable.ic_action_delete, areIconsEnabled)
        thirdActionListener = { myLibraryActionModeListener.onBulkDeleteClicked(libraryActionMode) }
    }

    /**
     * Same layout as setUpArchivedActionMode, except that the middle slot archives instead of
     * unarchiving.
     */
    private fun setUpMagazineActionMode(menu: Menu) {
        val downloadMenuItem = menu.findItem(R.id.first_action)
        setupMenuItem(
            downloadMenuItem,
            R.drawable.ic_action_download,
            enabledIconsMap[0] ?: false
        )
        firstActionListener = { myLibraryActionModeListener.onBulkDownloadClicked(libraryActionMode) }

        val archiveMenuItem = menu.findItem(R.id.second_action)
        setupMenuItem(
            archiveMenuItem,
            R.drawable.ic_action_archive,
            areIconsEnabled
        )
        secondActionListener =
            { myLibraryActionModeListener.onBulkArchivedClicked(libraryActionMode) }

        val deleteMenuItem = menu.findItem(R.id.third_action)
        setupMenuItem(deleteMenuItem, R.drawable.ic_action_delete, enabledIconsMap[1] ?: false)
        thirdActionListener = { myLibraryActionModeListener.onBulkDeleteClicked(libraryActionMode) }
    }
}
