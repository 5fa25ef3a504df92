/*
 * Contract for a destroyable sign-in view: screen and action tracking, plus the email-and-password
 * sign-in call.
 */
package app.auth.view2

import android.util.SparseArray
import app.presenter.Destroyable

interface SignInView : Destroyable {

    fun trackScreen()
    fun trackActionSignIn(values: SparseArray<String>)
    fun signIn(email: String, password: String)

}
