/*
 * Click handler that asks the sign-in form's optional interaction callback to close the
 * authentication screen.
 */
package app.auth.view2

import android.view.View

class CloseAuthenticationClickListener(private val fragment: SignInFormFragment2) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.onAuthenticationFragmentInteraction?.closeAuthenticationScreen()
    }
}
