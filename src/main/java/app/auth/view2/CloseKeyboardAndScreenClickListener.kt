/*
 * Click handler that hides the soft keyboard for the clicked view, then closes the sign-up
 * authentication screen.
 */
package app.auth.view2

import android.view.View
import app.rx.UiUtils

class CloseKeyboardAndScreenClickListener(private val fragment: SignUpFormFragment):View.OnClickListener {

    override fun onClick(v: View?) {
        UiUtils.closeKeyBoard(fragment.activity, v)
        fragment.closeAuthenticationScreen()
    }
}
