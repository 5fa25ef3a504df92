/*
 * Callbacks for the label's clickable action text: trackEvent first, then
 * onAuthActionLabelClicked.
 */
package app.auth.view

interface AuthLabelListener {
    fun onAuthActionLabelClicked()
    fun trackEvent(sourceScreen: String)
}
