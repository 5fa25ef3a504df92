package app.auth.view

/**
 * Used by both the Fenravo sign-in and sign-up views; both only call signInFenravo.
 */
interface FenravoAuthPresenter : EventTrackingPresenter {
    fun signInFenravo()
}
