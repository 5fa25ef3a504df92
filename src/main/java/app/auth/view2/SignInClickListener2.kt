/*
 * Click handler that reads the email and password fields from the sign-in form and passes both
 * strings to the presenter's sign-in call.
 */
package app.auth.view2

import android.view.View
import com.audiencemedia.app483.R
import com.google.android.material.textfield.TextInputEditText
import com.calnovo.baseapplication.common.presentation.common.view.custom.PasswordTextInputEditText

class SignInClickListener2(private val fragment: SignInFormFragment2) : View.OnClickListener {

    override fun onClick(v: android.view.View) {
        // requireView throws once the form's view has been destroyed.
        fragment.presenter.signIn(
                fragment.requireView().findViewById<TextInputEditText>(R.id.email_field).text.toString(),
                fragment.requireView().findViewById<PasswordTextInputEditText>(R.id.password_field).text.toString()
        )
    }
}
