package app.ui.callbacks

/**
 * Lets a host react as the sign in screen appears and disappears.
 */
interface SignInVisibilityListener {

    /**
     * Called when the sign in screen is hidden
     */
    fun onHideSignIn()

    /**
     * Called when the sign in screen is shown
     */
    fun onShowSignIn()

}
