/*
 * Starts Zenith sign-in or sign-up, each tagged with the source screen.
 */
package app.auth.view

interface ZenithAuthPresenter : EventTrackingPresenter {
    fun signInZenith(paramSourceScreen: String)
    fun signUpZenith(paramSourceScreen: String)
}
