/*
 * Click handler that starts the sign-up form's sign-up process.
 */
package app.auth.view2

import android.view.View

class SignUpButtonClickListener(private val fragment: SignUpFormFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.signUpProcess()
    }
}
