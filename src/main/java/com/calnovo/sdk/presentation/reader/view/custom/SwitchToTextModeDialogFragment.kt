package com.calnovo.sdk.presentation.reader.view.custom

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.calnovo.sdk.R

class SwitchToTextModeDialogFragment : ImmersiveDialogFragment() {

    companion object {

        val TAG = SwitchToTextModeDialogFragment::class.java.simpleName

        fun newInstance() = SwitchToTextModeDialogFragment()
    }

    internal var switchToTextModeActionsListener: SwitchToTextModeActionsListener? = null

    /**
     * The title bar must be dropped here, while the dialog is still being built;
     * Window.requestFeature throws once the window's content has been set.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

        val view = inflater.inflate(R.layout.zsdk_dialog_fragment_switch_to_text_mode, container, false)

        val arguments = arguments

        // Without setThemePalette there are no arguments and the layout's own colors stay; a
        // palette must hold color resource IDs, not color values, or getColor throws.
        if (arguments != null) {
            view.findViewById<TextView>(R.id.zsdk_dialog_fragment_switch_to_text_mode_title_tv)
                .setTextColor(ContextCompat.getColor(view.context, arguments
                    .getInt("ARGUMENT_DIALOG_TITLE_COLOR_RESOURCE")))
            view.setBackgroundColor(ContextCompat.getColor(view.context, arguments
                .getInt("ARGUMENT_DIALOG_BACKGROUND_COLOR_RESOURCE")))
        }

        //Set confirm listener
        view.findViewById<TextView>(R.id.zsdk_dialog_fragment_switch_to_text_mode_positive_b)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Notify before dismiss so the listener runs while the fragment is still
                    // attached.
                    switchToTextModeActionsListener?.onSwitchToTextModeClicked()
                    dismiss()
                }
            })

        //Set dismiss listener
        view.findViewById<TextView>(R.id.zsdk_dialog_fragment_switch_to_text_mode_negative_b)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    dismiss()
                }
            })

        return view
    }

    override fun onResume() {
        // Store access variable for window
        val window = dialog.window
        val layoutParams = window?.attributes
        // Set the width of the dialog from the dimension resource
        layoutParams?.width = resources.getDimensionPixelOffset(R.dimen.zsdk_story_at_this_page_dialog_width)
        // Let the height of the dialog wrap its content
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog.window?.attributes = layoutParams
        // Call super onResume after sizing
        super.onResume()
    }

    /**
     * Held only in memory, so after the fragment is recreated the listener is null until set
     * again, and confirming just dismisses.
     */
    fun setSwitchToTextModeActionsListener(switchToTextModeActionsListener: SwitchToTextModeActionsListener?) {
        this.switchToTextModeActionsListener = switchToTextModeActionsListener
    }

    /**
     * Used to set the dialog's title text color and background color.
     * @param titleColorResource - The color resource from where the text title color will be set.
     * @param backgroundColorResource - The color resource from where the background color will be set.
     */
    fun setThemePalette(titleColorResource: Int, backgroundColorResource: Int) {
        val arguments = Bundle()
        arguments.putInt("ARGUMENT_DIALOG_TITLE_COLOR_RESOURCE", titleColorResource)
        arguments.putInt("ARGUMENT_DIALOG_BACKGROUND_COLOR_RESOURCE", backgroundColorResource)
        // Stored in the fragment arguments rather than fields so the palette survives recreation
        // after a configuration change or process death; call before the fragment is attached, as
        // setArguments throws once its state is saved.
        this.arguments = arguments
    }

    interface SwitchToTextModeActionsListener {

        /**
         * The user accepted to switch to text mode.
         */
        fun onSwitchToTextModeClicked()
    }
}
