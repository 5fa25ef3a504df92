/*
 * Click handler that asks the sign-in form's optional interaction callback to open the
 * forgot-password screen.
 */
package app.auth.view2

import android.view.View

class ForgotPasswordClickListener(private val fragment: SignInFormFragment2) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.onAuthenticationFragmentInteraction?.goToForgotPasswordFragment()
    }
}
