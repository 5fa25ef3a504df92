/*
 * Ignores the logout flag and emits whatever stopLibrarySync on the account view returns.
 */
package app.account.presenter

import rx.functions.Func1

internal class LogoutResultMapper(private val presenter: UserProfilePresenter) : Func1<Boolean, Boolean> {

    override fun call(loggedOut: Boolean) = presenter.contractView.stopLibrarySync()

}
