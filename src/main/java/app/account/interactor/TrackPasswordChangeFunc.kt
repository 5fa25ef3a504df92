/*
 * Records the password-change analytics action for each emitted result, then passes the result on
 * unchanged, whether true or false.
 */
package app.account.interactor

import rx.functions.Func1

internal class TrackPasswordChangeFunc(private val changePasswordInteractor: ChangePasswordInteractor) : Func1<Boolean, Boolean> {
    override fun call(result: Boolean): Boolean {
        changePasswordInteractor.trackingActionChangePassword()
        return result
    }
}
