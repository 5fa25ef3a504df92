/*
 * Callback invoked to report that login has finished.
 */
package app.ui.callbacks

interface LoginListener {
    fun onLoginDone()
}
