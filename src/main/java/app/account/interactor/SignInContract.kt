/*
 * Sign-in contract that also records the sign-in click and the screen view in analytics.
 */
package app.account.interactor

import android.util.SparseArray
import rx.Observable

interface SignInContract {
    fun signIn(email: String, password: String): Observable<Boolean>
    fun trackActionSignIn(analyticsParams: SparseArray<String>)
    fun trackScreen()
}
