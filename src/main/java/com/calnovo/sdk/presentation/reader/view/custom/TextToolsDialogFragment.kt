/*
 * Shows a bottom-anchored dialog with a font size slider, four theme buttons and a brightness
 * slider, and forwards each change to a host-supplied listener. Starting state is packed into
 * arguments by newInstance and read back in onCreate. onViewCreated then injects the presenter,
 * asks it to load preferences and wires the controls. The overridden contract methods let the
 * presenter read the stored mode, theme and size and drive the appearance, slider positions and
 * PDF-only touch handling. onThemeModeChanged notifies the listener before it replaces the stored
 * theme and asks the presenter to reload.
 */
package com.calnovo.sdk.presentation.reader.view.custom

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.calnovo.sdk.R
import com.calnovo.sdk.presentation.dagger.ApplicationComponentSingleton
import com.calnovo.sdk.presentation.dagger.component.DaggerTextToolsDialogComponent
import com.calnovo.sdk.presentation.dagger.module.TextToolsDialogModule
import com.calnovo.sdk.presentation.reader.view.TextToolsContract
import com.calnovo.sdk.utils.TintUtils
import kotlinx.android.synthetic.main.text_tools_dialog.*
import javax.inject.Inject

class TextToolsDialogFragment : ImmersiveDialogFragment(), TextToolsContract.View {

    companion object {
        const val CURRENT_READ_MODE = "CURRENT_READ_MODE"
        const val CURRENT_THEME = "CURRENT_THEME"
        const val CURRENT_FONT_SIZE = "CURRENT_FONT_SIZE"
        const val CURRENT_SCREEN_BRIGHTNESS = "CURRENT_SCREEN_BRIGHTNESS"
        const val ONLY_PDF_MODE = "ONLY_PDF_MODE"

        val TAG: String = TextToolsDialogFragment::class.java.simpleName

        /**
         * Starting state goes into arguments so it survives fragment recreation. Font size is
         * stored only when given, so onCreate falls back to S6 when it is null, and onlyPdfMode
         * later becomes hideFontSizeTool.
         */
        fun newInstance(
            currentTheme: ReaderTheme,
            size: ReaderFontSize? = null,
            currentReadMode: ReadMode,
            brightness: Int,
            onlyPdfMode: Boolean = false
        ): TextToolsDialogFragment {
            val fragment = TextToolsDialogFragment()
            val args = Bundle()
            args.putInt(CURRENT_READ_MODE, currentReadMode.value)
            args.putInt(CURRENT_THEME, currentTheme.value)
            size?.let { args.putFloat(CURRENT_FONT_SIZE, size.value) }
            args.putBoolean(ONLY_PDF_MODE, onlyPdfMode)
            args.putInt(CURRENT_SCREEN_BRIGHTNESS, brightness)
            fragment.arguments = args
            return fragment
        }
    }

    @Inject
    lateinit var presenter: TextToolsContract.ViewActions

    /**
     * Every callback is skipped until setTextToolsDialogListener assigns this. Font size changes
     * reach it only if it also implements TextModeActions.
     */
    internal var listener: TextToolsListener.CommonActions? = null

    private var currentReadMode = ReadMode.PDF

    private var currentTheme = ReaderTheme.LIGHT

    private var currentFontSize = ReaderFontSize.S6

    /**
     * This default holds only when there are no arguments at all; otherwise onCreate overwrites
     * it.
     */
    private var currentBrightness = 125

    /**
     * When true, the font size icons and slider are hidden and the slider gets no change listener.
     */
    private var hideFontSizeTool = false

    // Maps the font size seek bar position to a reader font size.
    private fun getFontSizeIndexRelation(index: Int) = when (index) {
        // Positions 0 to 10 map in order to S1 through S11, the inverse of loadFontSize. Any other
        // position, such as 11 or -1, falls back to S6.
        0 -> ReaderFontSize.S1
        1 -> ReaderFontSize.S2
        2 -> ReaderFontSize.S3
        3 -> ReaderFontSize.S4
        4 -> ReaderFontSize.S5
        5 -> ReaderFontSize.S6
        6 -> ReaderFontSize.S7
        7 -> ReaderFontSize.S8
        8 -> ReaderFontSize.S9
        9 -> ReaderFontSize.S10
        10 -> ReaderFontSize.S11
        else -> ReaderFontSize.S6
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to be called before the dialog is created, which is why it sits in
        // onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Base_ThemeOverlay_AppCompat_Dialog_Alert)
        // With no arguments, every field keeps its declared default.
        arguments?.let {
            currentReadMode = getReadMode(it.getInt(
                    CURRENT_READ_MODE, ReadMode.PDF.value))
            currentTheme = getReaderTheme(it.getInt(
                    CURRENT_THEME, ReaderTheme.LIGHT.value))
            currentFontSize = getReaderFontSize(it.getFloat(
                    CURRENT_FONT_SIZE, ReaderFontSize.S6.value))
            // This key is read without a default, so a missing value yields 0 rather than 125.
            currentBrightness = it.getInt(CURRENT_SCREEN_BRIGHTNESS)
            hideFontSizeTool = it.getBoolean(ONLY_PDF_MODE, false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?) =
            inflater.inflate(R.layout.text_tools_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is lateinit and injected here, so this has to run before loadPreferences.
        // Any slider progress the presenter sets during loadPreferences happens before the slider
        // listeners below are attached, so it is not reported as a change.
        setupComponent()
        presenter.loadPreferences()
        setupFontSizeSeekBar()
        setupThemeButtons()
        setupBrightnessButton()
    }

    override fun onResume() {
        super.onResume()
        // By onResume the dialog window exists, so its attributes can be changed.
        settingDialogAboveBottomBar()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Android follows a cancel with a dismiss, so closing by cancel reaches
        // trackChangesScreenBrightness twice.
        listener?.trackChangesScreenBrightness()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.trackChangesScreenBrightness()
    }

    /**
     * These are read-only views of the fragment's state for the contract.
     */
    override val getCurrentReadMode: ReadMode
        get() = currentReadMode

    override val getCurrentTheme: ReaderTheme
        get() = currentTheme

    override val getCurrentFontSize: ReaderFontSize
        get() = currentFontSize

    /**
     * All four appearance methods follow the same steps. They colour the container and divider, a
     * step skipped without a context. They highlight the matching theme button and set the other
     * three to normal, passing currentTheme, then retint the icons for that theme.
     */
    override fun setupDialogLightAppearance() {
        context?.let {
            text_tools_container.setBackgroundColor(
                    ContextCompat.getColor(it, android.R.color.white))
            divider.setBackgroundColor(
                    ContextCompat.getColor(it, R.color.zsdk_text_tools_divider_light_mode))
        }
        light_mode.setHighlightMode(currentTheme)
        sepia_mode.setNormalMode(currentTheme)
        grey_mode.setNormalMode(currentTheme)
        dark_mode.setNormalMode(currentTheme)
        tintIcons()
    }

    /**
     * Grey variant: the grey button is highlighted.
     */
    override fun setupDialogGreyAppearance() {
        context?.let {
            text_tools_container.setBackgroundColor(
                    ContextCompat.getColor(it, R.color.zsdk_text_tools_background_grey_mode))
            divider.setBackgroundColor(
                    ContextCompat.getColor(it, R.color.zsdk_text_tools_divider_grey_mode))
        }
        light_mode.setNormalMode(currentTheme)
        sepia_mode.setNormalMode(currentTheme)
        grey_mode.setHighlightMode(currentTheme)
        dark_mode.setNormalMode(currentTheme)
        tintIcons()
    }

    /**
     * Dark variant: the dark button is highlighted.
     */
    override fun setupDialogDarkAppearance() {
        context?.let {
            text_tools_container.setBackgroundColor(
                    ContextCompat.getColor(it, R.color.zsdk_dialog_night_mode_bkg))
            divider.setBackgroundColor(
                    ContextCompat.getColor(it, R.color.zsdk_text_tools_divider_dark_mode))
        }
        light_mode.setNormalMode(currentTheme)
        sepia_mode.setNormalMode(currentTheme)
        grey_mode.setNormalMode(currentTheme)
        dark_mode.setHighlightMode(currentTheme)
        tintIcons()
    }

    /**
     * Sepia variant: the sepia button is highlighted.
     */
    override fun setupDialogSepiaAppearance() {
        context?.let {
            text_tools_container.setBackgroundColor(
                    ContextCompat.getColor(it, R.color.zsdk_sepia_mode_bkg))
            divider.setBackgroundColor(
                    ContextCompat.getColor(it, R.color.zsdk_text_tools_divider_sepia_mode))
        }
        light_mode.setNormalMode(currentTheme)
        sepia_mode.setHighlightMode(currentTheme)
        grey_mode.setNormalMode(currentTheme)
        dark_mode.setNormalMode(currentTheme)
        tintIcons()
    }

    override fun loadFontSize() {
        // This is the inverse of getFontSizeIndexRelation; for example, S6 sets progress 5.
        when (currentFontSize) {
            ReaderFontSize.S1 -> text_size_seek_bar.progress = 0
            ReaderFontSize.S2 -> text_size_seek_bar.progress = 1
            ReaderFontSize.S3 -> text_size_seek_bar.progress = 2
            ReaderFontSize.S4 -> text_size_seek_bar.progress = 3
            ReaderFontSize.S5 -> text_size_seek_bar.progress = 4
            ReaderFontSize.S6 -> text_size_seek_bar.progress = 5
            ReaderFontSize.S7 -> text_size_seek_bar.progress = 6
            ReaderFontSize.S8 -> text_size_seek_bar.progress = 7
            ReaderFontSize.S9 -> text_size_seek_bar.progress = 8
            ReaderFontSize.S10 -> text_size_seek_bar.progress = 9
            ReaderFontSize.S11 -> text_size_seek_bar.progress = 10
        }
    }

    override fun loadScreenBrightness() {
        // SeekBar clamps the value to its own range, so an out-of-range brightness shows at the
        // nearest end.
        brightness_seek_bar.progress = currentBrightness
    }

    override fun loadPdfAvailablePreferences() {
        // Only a touch listener is added here; any change listener set in setupFontSizeSeekBar
        // stays attached.
        text_size_seek_bar.setOnTouchListener(TextToolsTouchListener(this))
    }

    override fun onThemeModeChanged(themeModeToSet: ReaderTheme) {
        // The listener gets both the old and the new theme, so the field is updated only
        // afterwards.
        listener?.onThemeModeChanged(currentTheme, themeModeToSet)
        currentTheme = themeModeToSet
        presenter.loadCurrentTheme()
    }

    fun setTextToolsDialogListener(textToolsListener: TextToolsListener.CommonActions) {
        listener = textToolsListener
    }

    private fun settingDialogAboveBottomBar() {
        // With bottom gravity, y is a pixel offset up from the bottom edge. A dim amount of 0
        // leaves the content behind undimmed. Reassigning the attributes makes the window apply
        // these edits.
        dialog?.window?.setGravity(Gravity.BOTTOM)
        val lp = dialog?.window?.attributes
        lp?.y = 110
        lp?.windowAnimations = R.style.TextToolsDialog
        lp?.dimAmount = 0.0f
        lp?.let { dialog?.window?.attributes = it }
    }

    private fun setupFontSizeSeekBar() {
        // In PDF-only mode the font controls are removed instead of wired.
        if (hideFontSizeTool) hideFontSizeToolOptions() else {
            text_size_seek_bar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // fromUser is ignored, so progress set from code is reported too. A drag from
                    // 5 to 7 reports (S6, S7) and then (S7, S8), and each step updates
                    // currentFontSize.
                    val newFontSize = getFontSizeIndexRelation(progress)
                    (listener as? TextToolsListener.TextModeActions)?.onFontSizeChanged(currentFontSize, newFontSize)
                    currentFontSize = newFontSize
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) { /*No-op*/
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) { /*No-op*/
                }
            })
        }
    }

    private fun hideFontSizeToolOptions() {
        font_small_icon.visibility = View.GONE
        font_big_icon.visibility = View.GONE
        text_size_seek_bar.visibility = View.GONE
    }

    private fun setupThemeButtons() {
        light_mode.setOnClickListener(LightModeClickListener(this))
        sepia_mode.setOnClickListener(SepiaModeClickListener(this))
        grey_mode.setOnClickListener(GreyModeClickListener(this))
        dark_mode.setOnClickListener(DarkModeClickListener(this))
    }

    private fun setupBrightnessButton() {
        brightness_seek_bar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Every progress step, including ones set from code, is forwarded as a live change.
            // onStopTrackingTouch sends only the final value to be saved.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, p2: Boolean) {
                listener?.onBrightnessChanged(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) { /*No-op*/
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                listener?.onBrightnessSaved(seekBar.progress)
            }
        })
    }

    private fun setupComponent() {
        // The component combines the application-wide component with a module bound to this view,
        // and inject fills the presenter field.
        DaggerTextToolsDialogComponent.builder()
                .applicationComponent(ApplicationComponentSingleton.applicationComponent)
                .textToolsDialogModule(TextToolsDialogModule(this)).build().inject(this)
    }

    private fun tintIcons() {
        // This when has no else branch, so adding a ReaderTheme value stops compilation until a
        // colour is chosen here.
        val color = when (currentTheme) {
            ReaderTheme.LIGHT -> R.color.zsdk_baritem
            ReaderTheme.DARK -> android.R.color.white
            ReaderTheme.SEPIA -> R.color.zsdk_sepia_bar_item
            ReaderTheme.GREY -> R.color.zsdk_grey_bar_item
        }
        context?.let {
            // Each icon is tinted separately. A null result leaves that icon's current drawable in
            // place.
            TintUtils().tintIcon(it, R.drawable.ic_reader_text_size, color)
                    ?.let { drawable -> font_small_icon.setImageDrawable(drawable) }
            TintUtils().tintIcon(it, R.drawable.ic_reader_text_size, color)
                    ?.let { drawable -> font_big_icon.setImageDrawable(drawable) }
            TintUtils().tintIcon(it, R.drawable.ic_reader_brightness, color)
                    ?.let { drawable -> brigthness_small_icon.setImageDrawable(drawable) }
            TintUtils().tintIcon(it, R.drawable.ic_reader_brightness, color)
                    ?.let { drawable -> brigthness_big_icon.setImageDrawable(drawable) }
        }
    }
}
