/*
 * Editor action handler for the sign-up form. Pressing Done on the keyboard clicks the
 * create-account button, so a keyboard submit takes the same path as tapping the button.
 */
package app.auth.view2

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.audiencemedia.app483.R
import com.calnovo.baseapplication.common.presentation.mylibrary.view.custom.CalnovoConversionButton

class CreateAccountEditorActionListener(private val fragment: SignUpFormFragment):
        TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if(actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.requireView().findViewById<CalnovoConversionButton>(R.id.create_account_button)
                    .performClick()
        }

        // Returning false reports the action as not consumed, so the default editor-action
        // handling still runs.
        return false
    }
}
