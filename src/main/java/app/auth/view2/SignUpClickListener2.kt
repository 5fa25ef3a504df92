/*
 * Closes the soft keyboard for the clicked view, then starts sign-up on the given fragment.
 */
package app.auth.view2

import android.view.View
import app.rx.UiUtils

internal class SignUpClickListener2(private val fragment: SignUpFormFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        UiUtils.closeKeyBoard(fragment.activity, v)
        fragment.signUpProcess()
    }
}
