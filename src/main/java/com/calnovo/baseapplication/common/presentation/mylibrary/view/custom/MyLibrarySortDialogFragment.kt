/*
 * Runs a top-anchored sort dialog with three rows (publish date, date added, alphabetical) plus
 * close, reset and done controls. The current choice lives in sortType, which the separate click
 * listeners write directly and then mirror on screen through one of the selectBy methods. The
 * caller must call setSortType before the view is created unless a saved state holds the choice.
 * Done passes getSelectedSortType() to the registered SortSelectionListener, if any, and closes
 * the dialog.
 */
package com.calnovo.baseapplication.common.presentation.mylibrary.view.custom

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.resource.ids.ViewIds
import app.bookmarks.model.ListItemType
import app.bookmarks.model.getSortingFrom
import com.audiencemedia.app483.R
import com.calnovo.baseapplication.common.presentation.mylibrary.view.SortSelectionListener

/** Custom Dialog Fragment to Filter My Library Issues */
class MyLibrarySortDialogFragment : DialogFragment() {
    /**
     * Optional receiver of the final choice; when it is null, Done still dismisses the dialog but
     * reports nothing.
     */
    internal var myLibrarySortListener: SortSelectionListener? = null
    /**
     * Has no default, so reading it in onViewCreated throws UninitializedPropertyAccessException
     * unless setSortType ran first or the saved state held SORTING.
     */
    internal lateinit var sortType: ListItemType

    /**
     * Read by DoneSortClickListener when the user confirms.
     */
    fun getSelectedSortType(): ListItemType {
        return sortType
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The dialog is force-unwrapped, so this throws if the fragment is shown as a plain
        // fragment without a dialog; the title feature is requested here, before the inflated view
        // is placed in the dialog.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.dialog_fragment_my_library_sort_filter, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so gravity and animation are reapplied after each return to the
        // screen.
        settingDialogOverToolbar()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the selection as the Int from getValue(); onViewCreated reads it back from
        // savedInstanceState.
        outState.putInt(SORTING, sortType.value)
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart(), which shows the dialog, so the window spans the full width
        // and wraps its content height.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Wires each control to its listener and then highlights the row for the current sort type,
     * preferring any saved value over the one set by the caller.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val close: ImageView = requireView().findViewById(ViewIds.close_sort)
        close.setOnClickListener(CloseButtonClickListener(fragment = this))

        val reset: TextView = requireView().findViewById(ViewIds.reset_sort)
        reset.setOnClickListener(ResetSortClickListener(fragment = this))

        val dateAddedKey: SortDialogRow = requireView().findViewById(ViewIds.date_added_sort_type)
        dateAddedKey.setOnClickListener(DateAddedSortClickListener(fragment = this))

        val publishDateKey: SortDialogRow = requireView().findViewById(ViewIds.publish_date_sort_type)
        publishDateKey.setOnClickListener(PublishDateSortClickListener(fragment = this))

        val alphabeticalKey: SortDialogRow = requireView().findViewById(ViewIds.alphabetical_sort_type)
        alphabeticalKey.setOnClickListener(AlphabeticalSortClickListener(fragment = this))

        val done: Button = requireView().findViewById(ViewIds.done_btn)
        done.setOnClickListener(DoneSortClickListener(fragment = this))

        // Restoring here replaces the value given by setSortType, so a choice made before rotation
        // survives the recreation.
        if (savedInstanceState != null && savedInstanceState.containsKey(SORTING)) {
            sortType = getSortingFrom(savedInstanceState.getInt(SORTING))
        }

        // Passes the Int value, which setupInitialValues turns back into a ListItemType before
        // choosing a row.
        setupInitialValues(sortType.value)
    }

    /**
     * Must be called by the host before the user presses Done, or the selection is dropped.
     */
    fun setMyLibrarySortListener(myLibrarySortListener: SortSelectionListener) {
        this.myLibrarySortListener = myLibrarySortListener
    }

    /**
     * Precondition for showing the dialog on a fresh start, since sortType has no default.
     */
    fun setSortType(sorting: ListItemType) {
        sortType = sorting
    }

    /**
     * Highlights only the publish date row, matching ListItemType.ValueZero, which both the
     * publish date and reset listeners set; requireView() throws if the view is already destroyed.
     */
    internal fun selectByIssueDateSorting() {
        val dateAddedKey: SortDialogRow? = requireView().findViewById(ViewIds.date_added_sort_type)
        dateAddedKey?.setSelectedStatus(isSelected = false)

        val publishDateKey: SortDialogRow? = requireView().findViewById(ViewIds.publish_date_sort_type)
        publishDateKey?.setSelectedStatus(isSelected = true)

        val alphabeticalKey: SortDialogRow? = requireView().findViewById(ViewIds.alphabetical_sort_type)
        alphabeticalKey?.setSelectedStatus(isSelected = false)
    }

    /**
     * Highlights only the date added row, matching ListItemType.ValueOne.
     */
    internal fun selectByPurchaseDateSorting() {
        val dateAddedKey: SortDialogRow? = requireView().findViewById(ViewIds.date_added_sort_type)
        dateAddedKey?.setSelectedStatus(isSelected = true)

        val publishDateKey: SortDialogRow? = requireView().findViewById(ViewIds.publish_date_sort_type)
        publishDateKey?.setSelectedStatus(isSelected = false)

        val alphabeticalKey: SortDialogRow? = requireView().findViewById(ViewIds.alphabetical_sort_type)
        alphabeticalKey?.setSelectedStatus(isSelected = false)
    }

    /**
     * Highlights only the alphabetical row, matching ListItemType.ValueTwo.
     */
    internal fun selectByTitleSorting() {
        val dateAddedKey: SortDialogRow? = requireView().findViewById(ViewIds.date_added_sort_type)
        dateAddedKey?.setSelectedStatus(isSelected = false)

        val publishDateKey: SortDialogRow? = requireView().findViewById(ViewIds.publish_date_sort_type)
        publishDateKey?.setSelectedStatus(isSelected = false)

        val alphabeticalKey: SortDialogRow? = requireView().findViewById(ViewIds.alphabetical_sort_type)
        alphabeticalKey?.setSelectedStatus(isSelected = true)
    }

    /**
     * The parameter shadows the field; for example, the value from ValueOne maps back to ValueOne
     * and selects the date added row, while a value matching none of the three leaves every row
     * unselected.
     */
    private fun setupInitialValues(sortType: Int) {
        val sortingType: ListItemType = getSortingFrom(sortType)
        when {
            sortingType == ListItemType.ValueZero -> {
                selectByIssueDateSorting()
            }
            sortingType == ListItemType.ValueOne -> {
                selectByPurchaseDateSorting()
            }
            sortingType == ListItemType.ValueTwo -> {
                selectByTitleSorting()
            }
        }
    }

    /**
     * Pins the dialog to the top of the screen and applies the MyLibrarySortDialog animation
     * style.
     */
    private fun settingDialogOverToolbar() {
        dialog?.window?.setGravity(Gravity.TOP)
        val wmlp: WindowManager.LayoutParams? = dialog?.window?.attributes
        wmlp?.windowAnimations = R.style.MyLibrarySortDialog
        // The attributes are assigned back to the window so that the changed animation takes
        // effect.
        dialog?.window?.attributes = wmlp
    }

    companion object {
        /**
         * Simple class name, usable as a fragment transaction tag.
         */
        val TAG: String = MyLibrarySortDialogFragment::class.java.simpleName
        /**
         * Bundle key for the saved sort value, read and written only by this class.
         */
        const val SORTING = "SORTING"

        /** Returns a new instance of [MyLibrarySortDialogFragment].  */
        fun newInstance(): MyLibrarySortDialogFragment {
            // Returns an instance with no sort type, so setSortType must still be called before
            // showing it.
            return MyLibrarySortDialogFragment()
        }
    }
}
