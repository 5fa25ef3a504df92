/*
 * Provides the shared base for reader screens: it reads the issue extras from the launching
 * intent, builds the toolbar menu, shows download errors and styles the reader views for four
 * themes. Assigning readerTheme calls the no-argument handler for that theme. The protected
 * handlers that take views colour the bottom bar, toolbar and tools button, then call
 * invalidateOptionsMenu. That call reruns onCreateOptionsMenu, which retints the menu icons on
 * older Android versions. The error dialog and snackbar are kept in fields so that onDestroy can
 * dismiss them.
 */
package com.calnovo.sdk.presentation.reader.view.activity

import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.material.snackbar.Snackbar
import com.calnovo.sdk.R
import com.calnovo.sdk.CalnovoErrorType
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.presentation.analytics.ReaderTrackerHelper
import com.calnovo.sdk.presentation.common.util.UIUtils
import com.calnovo.sdk.presentation.common.view.BaseActivity
import com.calnovo.sdk.presentation.common.view.BaseReaderViewContract
import com.calnovo.sdk.presentation.reader.view.custom.ReaderBottomBar
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import com.calnovo.sdk.presentation.reader.view.custom.ReaderThemeContract
import com.calnovo.sdk.presentation.reader.view.custom.TextToolsDialogFragment
import com.calnovo.sdk.utils.TintUtils
import app.analytics.Analytics
import org.jetbrains.anko.info
import kotlin.properties.Delegates

/**
 * Key for the parcelable IssueInformation that getExtras reads on create and on every new intent.
 */
const val EXTRA_ISSUE_INFORMATION = "EXTRA_ISSUE_INFORMATION"

const val DOWNLOADED_PROGRESS = 0

const val EXTRA_OPEN = "EXTRA_OPEN"
/**
 * Checked both in the intent and in the saved state bundle by errorInReader.
 */
const val EXTRA_SHOW_ERROR = "EXTRA_SHOW_ERROR"
const val EXTRA_STORY_ID = "EXTRA_STORY_ID"
const val EXTRA_CURRENT_RELATIVE_PAGE = "EXTRA_CURRENT_RELATIVE_PAGE"

abstract class BaseReaderActivity : BaseActivity(), BaseReaderViewContract, ReaderThemeContract {

    /**
     * Set only when the intent carries EXTRA_ISSUE_INFORMATION; reading it before then, as
     * trackClickOverview does, throws UninitializedPropertyAccessException.
     */
    protected lateinit var issueInformation: IssueInformation

    /**
     * Passed to the bottom bar on every theme change so it can style its bookmark state.
     */
    private var currentPageHasBookmarks = false

    private var errorDialog: Dialog? = null
    private var errorSnackBar: Snackbar? = null

    private var textToolsDialog: TextToolsDialogFragment? = null

    private var topBarMenu: Menu? = null

    /**
     * Stays 0 until onCreate copies the configuration orientation; nothing in this class updates
     * it later.
     */
    private var orientation = 0

    // Each theme change applies the matching theme to the reader views
    protected var readerTheme: ReaderTheme by Delegates.observable(ReaderTheme.LIGHT) { _, _, new ->
        when(new) {
            // The observer runs after every assignment, even one that repeats the current value,
            // but not for the initial LIGHT value.
            ReaderTheme.LIGHT -> onLightThemeSelected()
            ReaderTheme.SEPIA -> onSepiaThemeSelected()
            ReaderTheme.GREY -> onGreyThemeSelected()
            ReaderTheme.DARK -> onDarkThemeSelected()
        }
    }

    /**
     * Read only in onCreateOptionsMenu, so a change becomes visible after the menu is rebuilt.
     */
    protected open var showMenuHowToNavigate = false

    protected open var showMenuShare = false

    override fun isTablet(): Boolean = UIUtils.isTablet(this)

    override fun getScreenOrientation() = orientation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Extras are parsed before anything else, so subclasses can rely on issueInformation after
        // super.onCreate when the extra was sent.
        getExtras()
        orientation = resources.configuration.orientation
    }

    /**
     * && binds tighter than ||, so the result is true if the intent flag is set or the saved
     * bundle exists and holds true; a fresh launch without the extra gives false.
     */
    protected fun errorInReader(savedInstanceState: Bundle?) = intent.getBooleanExtra(EXTRA_SHOW_ERROR, false) ||
            savedInstanceState != null && savedInstanceState.getBoolean(EXTRA_SHOW_ERROR)

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // getExtras reads the activity's intent property, so the new intent must be stored first
        // or the old extras would be parsed again.
        setIntent(intent)
        getExtras()
    }

    open fun getExtras() {
        intent?.extras?.let {
            // When the extra is absent, the previous issueInformation is kept rather than cleared.
            if (intent.hasExtra(EXTRA_ISSUE_INFORMATION)) {
                issueInformation = it.getParcelable(EXTRA_ISSUE_INFORMATION)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.zsdk_contents_reader, menu)

        menu?.findItem(R.id.item_menu_how_to_navigate)?.isVisible = showMenuHowToNavigate
        menu?.findItem(R.id.item_menu_share)?.isVisible = showMenuShare

        // Below API 26 each menu icon is tinted by hand: SEPIA and GREY get their toolbar text
        // colours, LIGHT and DARK get reader gray.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            val menuSize = menu?.size() ?: 0
            for (i in 0 until menuSize) {
                menu?.getItem(i)?.icon?.let {
                    val colorFill = when (readerTheme) {
                        ReaderTheme.SEPIA -> R.color.zsdk_reader_toolbar_text_sepia
                        ReaderTheme.GREY -> R.color.zsdk_reader_toolbar_text_grey
                        else -> R.color.zsdk_reader_gray
                    }
                    DrawableCompat.setTint(it, ContextCompat.getColor(this, colorFill))
                }
            }
        }

        // Returning true lets the menu be displayed.
        return true
    }

    /**
     * The two handled items return true to consume the click; any other id, including null, goes
     * to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean =
            when (item?.itemId) {
                R.id.item_menu_how_to_navigate -> {
                    onClickMenuHowToNavigate()
                    true
                }
                R.id.item_menu_share -> {
                    onClickMenuShare()
                    true
                }
                else -> super.onOptionsItemSelected(item)
            }

    override fun showForbiddenDownloadError(e: CalnovoErrorType.MobileDataDownloadNotAllowed) {
        info("Mobile data download not allowed")
        with(AlertDialog.Builder(this)) {
            setTitle(R.string.zsdk_forbidden_network_title)
            setMessage(R.string.zsdk_forbidden_network_message)
            // Confirming the dialog closes the reader, because without mobile data the issue
            // cannot be downloaded.
            setPositiveButton(android.R.string.ok) { _, _ -> finish() }
            // Stored so onDestroy can dismiss it if the activity dies while the dialog is showing.
            errorDialog = create()
            errorDialog?.show()
        }
    }

    /**
     * The snackbar stays until dismissed, and each tap on retry runs the callback. Each call
     * replaces the stored reference, so onDestroy dismisses only the latest snackbar.
     */
    protected fun showRetrySnackbar(view: View, functionToExecute: () -> Unit) {
        errorSnackBar = Snackbar
                .make(view, R.string.zsdk_download_error_msg, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.zsdk_action_retry) { functionToExecute() }
        errorSnackBar?.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing windows that are still showing avoids leaking them past the destroyed
        // activity.
        errorDialog?.dismiss()
        errorSnackBar?.dismiss()
    }

    /**
     * All four handlers follow the same steps with different colours, and a null view is simply
     * skipped. For example, DARK sets the toolbar to the dark-mode background and the text and
     * icons to reader gray.
     */
    protected fun onLightThemeSelected(bottomBar: ReaderBottomBar?, toolbar: Toolbar?, readerToolsButton: TextView?) {
        bottomBar?.updateBottomBarTheme(readerTheme, currentPageHasBookmarks)
        toolbar?.setBackgroundColor(ContextCompat.getColor(this, android.R.color.white))
        readerToolsButton?.setTextColor(ContextCompat.getColor(this, R.color.zsdk_reader_gray))
        toolbar?.let { setHomeToolbarColor(R.color.zsdk_reader_gray, it) }
        TintUtils().tintIcon(this, R.drawable.ic_info_outline, R.color.zsdk_reader_gray)
        TintUtils().tintIcon(this, R.drawable.ic_action_share, R.color.zsdk_reader_gray)
        // Rebuilds the options menu so onCreateOptionsMenu tints its icons for the new
        // readerTheme.
        invalidateOptionsMenu()
    }

    protected fun onSepiaThemeSelected(bottomBar: ReaderBottomBar?, toolbar: Toolbar?, readerToolsButton: TextView?) {
        bottomBar?.updateBottomBarTheme(readerTheme, currentPageHasBookmarks)
        toolbar?.setBackgroundColor(ContextCompat.getColor(this, R.color.zsdk_sepia_bottombar_bkg))
        readerToolsButton?.setTextColor(ContextCompat.getColor(this, R.color.zsdk_reader_toolbar_text_sepia))
        toolbar?.let { setHomeToolbarColor(R.color.zsdk_reader_toolbar_text_sepia, it) }
        TintUtils().tintIcon(this, R.drawable.ic_info_outline, R.color.zsdk_reader_toolbar_text_sepia)
        TintUtils().tintIcon(this, R.drawable.ic_action_share, R.color.zsdk_reader_toolbar_text_sepia)
        invalidateOptionsMenu()
    }

    protected fun onGreyThemeSelected(bottomBar: ReaderBottomBar?, toolbar: Toolbar?, readerToolsButton: TextView?) {
        bottomBar?.updateBottomBarTheme(readerTheme, currentPageHasBookmarks)
        toolbar?.setBackgroundColor(ContextCompat.getColor(this, R.color.zsdk_grey_bottombar_bkg))
        readerToolsButton?.setTextColor(ContextCompat.getColor(this, R.color.zsdk_reader_toolbar_text_grey))
        toolbar?.let { setHomeToolbarColor(R.color.zsdk_reader_toolbar_text_grey, it) }
        TintUtils().tintIcon(this, R.drawable.ic_info_outline, R.color.zsdk_reader_toolbar_text_grey)
        TintUtils().tintIcon(this, R.drawable.ic_action_share, R.color.zsdk_reader_toolbar_text_grey)
        invalidateOptionsMenu()
    }

    protected fun onDarkThemeSelected(bottomBar: ReaderBottomBar?, toolbar: Toolbar?, readerToolsButton: TextView?) {
        bottomBar?.updateBottomBarTheme(readerTheme, currentPageHasBookmarks)
        toolbar?.setBackgroundColor(ContextCompat.getColor(this, R.color.zsdk_dark_mode_bkg))
        readerToolsButton?.setTextColor(ContextCompat.getColor(this, R.color.zsdk_reader_gray))
        toolbar?.let { setHomeToolbarColor(R.color.zsdk_reader_gray, it) }
        TintUtils().tintIcon(this, R.drawable.ic_info_outline, R.color.zsdk_reader_gray)
        TintUtils().tintIcon(this, R.drawable.ic_action_share, R.color.zsdk_reader_gray)
        invalidateOptionsMenu()
    }

    /**
     * The close drawable is wrapped before tinting so the tint works through DrawableCompat on
     * every API level; !! throws if the resource cannot be loaded.
     */
    private fun setHomeToolbarColor(@ColorRes color: Int, it: Toolbar) {
        val upArrow = ContextCompat.getDrawable(this, R.drawable.zsdk_ic_action_close)
        val wrappedDrawable = DrawableCompat.wrap(upArrow!!)
        DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(this, color))
        it.navigationIcon = wrappedDrawable
    }

    /**
     * Called from onOptionsItemSelected; subclasses override both this and showMenuHowToNavigate
     * to make the item useful.
     */
    protected open fun onClickMenuHowToNavigate() {}

    protected open fun onClickMenuShare() {}

    protected fun getCurrentPageHasBookmarks() = currentPageHasBookmarks

    /**
     * Read by the theme handlers, so set it before changing theme when the bookmark state matters
     * for styling.
     */
    protected fun setCurrentPageHasBookmarks(hasBookmark: Boolean) {
        this.currentPageHasBookmarks = hasBookmark
    }

    protected fun getTextToolsDialog() = textToolsDialog

    protected fun setTextToolsDialog(dialog: TextToolsDialogFragment?) {
        textToolsDialog = dialog
    }

    /**
     * Accessors let subclasses replace the dialog or snackbar that onDestroy will dismiss.
     */
    protected fun getErrorDialog() = errorDialog

    protected fun setErrorDialog(dialog: Dialog?) {
        errorDialog = dialog
    }

    protected fun getErrorSnackBar() = errorSnackBar

    protected fun setErrorSnackBar(snackBar: Snackbar?) {
        errorSnackBar = snackBar
    }

    protected fun trackClickOverview() {
        // Needs issueInformation to be set; the parameters are combined with the action string and
        // sent through Analytics.
        val trackParams = ReaderTrackerHelper.getIssueInformationRelatedTrackParamsWithReadingMode(
                this@BaseReaderActivity, issueInformation)
        val analyticAction = getString(R.string.zsdk_an_click_overview)
        Analytics.INSTANCE.trackAction(analyticAction, trackParams)
    }

}
