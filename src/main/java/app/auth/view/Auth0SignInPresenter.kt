/*
 * Presenter contract that starts Auth0 sign-in and can track events.
 */
package app.auth.view

interface Auth0SignInPresenter : EventTrackingPresenter {

	fun signInAuth0()

}
