/*
 * Callbacks that an auth button fires on click: trackEvent first, then onAuthLoginClicked.
 */
package app.auth.view

interface AuthButtonListener {
    fun onAuthLoginClicked()
    fun trackEvent(sourceScreen: String)
}
