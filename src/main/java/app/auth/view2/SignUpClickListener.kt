/*
 * Click handler that likewise runs the form's sign-up process.
 */
package app.auth.view2

import android.view.View

class SignUpClickListener(private val fragment: SignUpFormFragment): View.OnClickListener {

    override fun onClick(v: View) {
        fragment.signUpProcess()
    }
}
