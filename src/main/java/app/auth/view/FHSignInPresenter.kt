/*
 * Presenter contract that starts sign-in for a given source screen.
 */
package app.auth.view

interface FHSignInPresenter : EventTrackingPresenter {

  fun signInFH(paramSourceScreen: String)
}
