/*
 * Declares analytics hooks for sign-in, sign-up and clicks on the conditions link.
 */
package app.account.interactor

import android.util.SparseArray

interface AuthTracker {

    fun trackSignInAction(sourceScreen: String)

    fun trackSignUpAction(sourceScreen: String)

    fun trackClickOnConditionsLink(elementLocation: Int, contextData: SparseArray<String>?)
}
