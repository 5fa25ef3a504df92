/*
 * Presenter contract that starts partial sign-in for a given source screen.
 */
package app.auth.view

interface FHPartialSignInPresenter : EventTrackingPresenter {

  fun partialSignInFH(paramSourceScreen: String)
}
