/*
 * Presenter contract that exchanges a Facebook token for a social login.
 */
package app.auth.view

interface FacebookSignInPresenter : EventTrackingPresenter {

	fun socialLogin(token: String)

}
