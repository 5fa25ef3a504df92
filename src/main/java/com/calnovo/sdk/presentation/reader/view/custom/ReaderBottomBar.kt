/*
 * Hosts the reader's bottom bar. The two-argument constructor inflates the layout and routes taps
 * on the contents, bookmarks, text tools and read mode buttons through onClick to the
 * BottomBarListeners set by setElementsListeners. The bar keeps the current read mode, theme and
 * font size. currentTheme decides the styling used when bookmarks or the read mode button are
 * re-enabled, and currentReadMode drives the read-mode toggle and its icon. Theme colours are
 * pushed in by updateBottomBarTheme, and progress arrives through setReadingProgress and
 * setDownloadProgress.
 */
package com.calnovo.sdk.presentation.reader.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.calnovo.sdk.R

/**
 * Custom bottom bar for reader
 */
class ReaderBottomBar : ConstraintLayout, View.OnClickListener {

    /**
     * This is null until setElementsListeners is called; clicks before that are dropped by the
     * safe calls in onClick.
     */
    private var bottomBarListeners: BottomBarListeners? = null
    /**
     * Replaced by setCurrentFontSize and loadBottomBarPreferences.
     */
    private var currentFontSize: ReaderFontSize = ReaderFontSize.S6
    /**
     * Starts as PDF, so the first tap on the read mode button reports PDF to TEXT unless
     * setReadingMode ran first.
     */
    private var currentReadMode: ReadMode = ReadMode.PDF
    /**
     * enableReadMode and setBookmarkStatus style buttons with this value. updateBottomBarTheme
     * does not change it, so callers keep it in step through setCurrentTheme or
     * loadBottomBarPreferences.
     */
    private var currentTheme: ReaderTheme = ReaderTheme.LIGHT

    constructor(context: Context) : super(context)

    /**
     * Inflates with attachToRoot true so the layout's views become children of this bar, then
     * makes this view the click listener of all four buttons.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.zsdk_html_reader_bottom_bar,
            this,
            true
        )

        val contentsButton = findViewById<ReaderBottomBarButton>(R.id.contents)
        contentsButton.setOnClickListener(this)

        val bookmarksButton = findViewById<ReaderBottomBarButton>(R.id.bookmarks)
        bookmarksButton.setOnClickListener(this)

        val textToolsButton = findViewById<ReaderBottomBarButton>(R.id.text_tools)
        textToolsButton.setOnClickListener(this)

        val readModeButton = findViewById<ReaderBottomBarButton>(R.id.read_mode)
        readModeButton.setOnClickListener(this)
    }

    interface BottomBarListeners {
        fun onTableOfContentsClicked()
        fun onBookmarkClicked()
        fun onTextToolsClicked()
        fun onReaderModeChanged(from: ReadMode, to: ReadMode)
    }

    /**
     * Dispatches on the clicked view's id; ids other than the four buttons are ignored.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.contents -> {
                bottomBarListeners?.onTableOfContentsClicked()
            }
            R.id.bookmarks -> {
                bottomBarListeners?.onBookmarkClicked()
            }
            R.id.text_tools -> {
                bottomBarListeners?.onTextToolsClicked()
            }
            R.id.read_mode -> onReadModeChanged()
        }
    }

    /**
     * Recolours the bar background, restyles each button for the dark theme and swaps the progress
     * drawable. bookmarked lets the bookmarks button pick its highlighted or plain look.
     */
    private fun changeBottomBarToDarkMode(bookmarked: Boolean) {
        val bottomBar = findViewById<ConstraintLayout>(R.id.reader_bottom_bar)
        bottomBar.setBackgroundColor(ContextCompat.getColor(context, R.color.zsdk_dark_mode_bkg))

        val contents = findViewById<ReaderBottomBarButton>(R.id.contents)
        contents.updateWithTheme(ReaderTheme.DARK)

        val bookmarks = findViewById<ReaderBottomBarButton>(R.id.bookmarks)
        bookmarks.updateBookmarksWithTheme(bookmarked, ReaderTheme.DARK)

        val readMode = findViewById<ReaderBottomBarButton>(R.id.read_mode)
        readMode.updateWithTheme(ReaderTheme.DARK)

        val textTools = findViewById<ReaderBottomBarButton>(R.id.text_tools)
        textTools.updateWithTheme(ReaderTheme.DARK)

        val progressBar = findViewById<ProgressBar>(R.id.bottom_bar_progress)
        progressBar.progressDrawable =
            ContextCompat.getDrawable(context, R.drawable.zsdk_custom_progress_bar)
    }

    /**
     * Follows the same steps as the dark variant, using the grey background and grey button
     * styles.
     */
    private fun changeBottomBarToGreyMode(bookmarked: Boolean) {
        val bottomBar = findViewById<ConstraintLayout>(R.id.reader_bottom_bar)
        bottomBar.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.zsdk_grey_bottombar_bkg
            )
        )

        val contents = findViewById<ReaderBottomBarButton>(R.id.contents)
        contents.updateWithTheme(ReaderTheme.GREY)

        val bookmarks = findViewById<ReaderBottomBarButton>(R.id.bookmarks)
        bookmarks.updateBookmarksWithTheme(bookmarked, ReaderTheme.GREY)

        val readMode = findViewById<ReaderBottomBarButton>(R.id.read_mode)
        readMode.updateWithTheme(ReaderTheme.GREY)

        val textTools = findViewById<ReaderBottomBarButton>(R.id.text_tools)
        textTools.updateWithTheme(ReaderTheme.GREY)

        val progressBar = findViewById<ProgressBar>(R.id.bottom_bar_progress)
        progressBar.progressDrawable =
            ContextCompat.getDrawable(context, R.drawable.zsdk_custom_progress_bar)
    }

    /**
     * Follows the same steps, using a plain white background from the platform palette.
     */
    private fun changeBottomBarToLightMode(bookmarked: Boolean) {
        val bottomBar = findViewById<ConstraintLayout>(R.id.reader_bottom_bar)
        bottomBar.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white))

        val contents = findViewById<ReaderBottomBarButton>(R.id.contents)
        contents.updateWithTheme(ReaderTheme.LIGHT)

        val bookmarks = findViewById<ReaderBottomBarButton>(R.id.bookmarks)
        bookmarks.updateBookmarksWithTheme(bookmarked, ReaderTheme.LIGHT)

        val readMode = findViewById<ReaderBottomBarButton>(R.id.read_mode)
        readMode.updateWithTheme(ReaderTheme.LIGHT)

        val textTools = findViewById<ReaderBottomBarButton>(R.id.text_tools)
        textTools.updateWithTheme(ReaderTheme.LIGHT)

        val progressBar = findViewById<ProgressBar>(R.id.bottom_bar_progress)
        progressBar.progressDrawable =
            ContextCompat.getDrawable(context, R.drawable.zsdk_custom_progress_bar)
    }

    /**
     * Follows the same steps with the sepia background; unlike the other three themes, it uses the
     * sepia progress drawable.
     */
    private fun changeBottomBarToSepiaMode(bookmarked: Boolean) {
        val bottomBar = findViewById<ConstraintLayout>(R.id.reader_bottom_bar)
        bottomBar.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.zsdk_sepia_bottombar_bkg
            )
        )

        val contents = findViewById<ReaderBottomBarButton>(R.id.contents)
        contents.updateWithTheme(ReaderTheme.SEPIA)

        val bookmarks = findViewById<ReaderBottomBarButton>(R.id.bookmarks)
        bookmarks.updateBookmarksWithTheme(bookmarked, ReaderTheme.SEPIA)

        val readMode = findViewById<ReaderBottomBarButton>(R.id.read_mode)
        readMode.updateWithTheme(ReaderTheme.SEPIA)

        val textTools = findViewById<ReaderBottomBarButton>(R.id.text_tools)
        textTools.updateWithTheme(ReaderTheme.SEPIA)

        val progressBar = findViewById<ProgressBar>(R.id.bottom_bar_progress)
        progressBar.progressDrawable =
            ContextCompat.getDrawable(context, R.drawable.zsdk_custom_progress_bar_sepia)
    }

    /**
     * Flips between PDF and TEXT, with any mode other than PDF going to PDF, and reports the old
     * and new mode; for example, TEXT gives onReaderModeChanged(TEXT, PDF). The icon is not
     * refreshed here, because updateReadModeIcon runs only through setReadingMode.
     */
    private fun onReadModeChanged() {
        val previousReadMode = currentReadMode

        currentReadMode = when (currentReadMode) {
            ReadMode.PDF -> ReadMode.TEXT
            else -> ReadMode.PDF
        }

        bottomBarListeners?.onReaderModeChanged(previousReadMode, currentReadMode)
    }

    /**
     * Re-enables the read mode button and shows the action for switching away from the current
     * mode. It uses the text-mode icon and title by default, and the PDF ones when currentReadMode
     * is TEXT.
     */
    private fun updateReadModeIcon() {
        val readMode = findViewById<ReaderBottomBarButton>(R.id.read_mode)
        readMode.isEnabled = true
        var icon = R.drawable.ic_text_mode
        var readModeTitle = context.getString(R.string.zsdk_bottom_bar_switch_to_text)

        if (currentReadMode == ReadMode.TEXT) {
            icon = R.drawable.ic_pdf_mode
            readModeTitle = context.getString(R.string.zsdk_bottom_bar_switch_to_pdf)
        }

        val view = findViewById<ReaderBottomBarButton>(R.id.read_mode)
        view.setNewState(icon, readModeTitle)
    }

    /**
     * Applies the disabled look before blocking clicks; setBookmarkStatus enables the button
     * again.
     */
    fun disableBookmark() {
        val bookmarks = findViewById<ReaderBottomBarButton>(R.id.bookmarks)
        bookmarks.setDisableMode()
        bookmarks.isEnabled = false
    }

    fun disableReadMode() {
        val viewMode = findViewById<ReaderBottomBarButton>(R.id.read_mode)
        viewMode.setDisableMode()
        viewMode.isEnabled = false
    }

    /**
     * Restores the normal look in currentTheme, so the theme must be set before this call for the
     * button to match the bar.
     */
    fun enableReadMode() {
        val viewMode = findViewById<ReaderBottomBarButton>(R.id.read_mode)
        viewMode.setNormalMode(currentTheme)
        viewMode.isEnabled = true
    }

    fun hideProgressBar() {
        val progressBar = findViewById<ProgressBar>(R.id.bottom_bar_progress)
        progressBar.visibility = View.GONE
    }

    /**
     * Acts on the read mode button, the same button isViewModeActionEnabled toggles. Only
     * isEnabled changes; the icon style stays as it is.
     */
    fun isPdfModeActionEnabled(enabled: Boolean) {
        val readMode = findViewById<ReaderBottomBarButton>(R.id.read_mode)
        readMode.isEnabled = enabled
    }

    fun isTextToolsActionEnabled(enabled: Boolean) {
        val textTools = findViewById<ReaderBottomBarButton>(R.id.text_tools)
        textTools.isEnabled = enabled
    }

    fun isViewModeActionEnabled(enabled: Boolean) {
        val readMode = findViewById<ReaderBottomBarButton>(R.id.read_mode)
        readMode.isEnabled = enabled
    }

    fun loadBottomBarPreferences(fontSizeFromPreferences: ReaderFontSize, viewModeFromPreferences: ReaderTheme) {
        currentTheme = viewModeFromPreferences
        currentFontSize = fontSizeFromPreferences
    }

    /**
     * Enables the button and styles it in currentTheme, highlighted when bookmarked and plain
     * otherwise.
     */
    fun setBookmarkStatus(bookmarked: Boolean) {
        val bookmarks = findViewById<ReaderBottomBarButton>(R.id.bookmarks)
        bookmarks.isEnabled = true

        if (bookmarked) {
            val bookmarks = findViewById<ReaderBottomBarButton>(R.id.bookmarks)
            bookmarks.setHighlightMode(currentTheme)
        } else {
            val bookmarks = findViewById<ReaderBottomBarButton>(R.id.bookmarks)
            bookmarks.setNormalMode(currentTheme)
        }
    }

    fun setCurrentFontSize(currentFontSize: ReaderFontSize) {
        this.currentFontSize = currentFontSize
    }

    fun setCurrentTheme(currentTheme: ReaderTheme) {
        this.currentTheme = currentTheme
    }

    /**
     * Sets the secondary progress, shown alongside the reading progress; ProgressBar clamps values
     * outside 0 to its max.
     */
    fun setDownloadProgress(progress: Int) {
        val progressBar = findViewById<ProgressBar>(R.id.bottom_bar_progress)
        progressBar.secondaryProgress = progress
    }

    /**
     * All flags default to false, so a call with no arguments hides all four buttons.
     */
    fun setElements(
        tableOfContents: Boolean = false,
        bookmark: Boolean = false,
        textTool: Boolean = false,
        viewMode: Boolean = false
    ) {
        val contents = findViewById<ReaderBottomBarButton>(R.id.contents)
        contents.visibility = if (tableOfContents) View.VISIBLE else View.GONE

        val bookmarks = findViewById<ReaderBottomBarButton>(R.id.bookmarks)
        bookmarks.visibility = if (bookmark) View.VISIBLE else View.GONE

        val textTools = findViewById<ReaderBottomBarButton>(R.id.text_tools)
        textTools.visibility = if (textTool) View.VISIBLE else View.GONE

        val viewModeButton = findViewById<ReaderBottomBarButton>(R.id.read_mode)
        viewModeButton.visibility = if (viewMode) View.VISIBLE else View.GONE
    }

    fun setElementsListeners(bottomBarListeners: BottomBarListeners) {
        this.bottomBarListeners = bottomBarListeners
    }

    /**
     * Sets the mode without notifying the listener, then refreshes the read mode icon and title.
     */
    fun setReadingMode(readMode: ReadMode) {
        currentReadMode = readMode
        updateReadModeIcon()
    }

    /**
     * Converts by truncation toward zero; for example, 42.9f becomes 42.
     */
    fun setReadingProgress(progress: Float) {
        val progressBar = findViewById<ProgressBar>(R.id.bottom_bar_progress)
        progressBar.progress = progress.toInt()
    }

    fun setTableOfContentVisibility(visible: Boolean) {
        val contents = findViewById<ReaderBottomBarButton>(R.id.contents)
        contents.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setViewModeVisibility(visible: Boolean) {
        val readMode = findViewById<ReaderBottomBarButton>(R.id.read_mode)
        readMode.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun showProgressBar() {
        val progressBar = findViewById<ProgressBar>(R.id.bottom_bar_progress)
        progressBar.visibility = View.VISIBLE
    }

    /**
     * Themes other than these four leave the bar unchanged, and currentTheme is not updated here.
     */
    fun updateBottomBarTheme(theme: ReaderTheme, bookmarked: Boolean) {
        when (theme) {
            ReaderTheme.LIGHT -> changeBottomBarToLightMode(bookmarked)
            ReaderTheme.SEPIA -> changeBottomBarToSepiaMode(bookmarked)
            ReaderTheme.GREY -> changeBottomBarToGreyMode(bookmarked)
            ReaderTheme.DARK -> changeBottomBarToDarkMode(bookmarked)
            else -> {
                // Do nothing here
            }
        }
    }
}
