/*
 * A one-method contract for reporting a screen view under zero or more vararg names.
 */
package app.navigation.injection

interface ScreenTracker {
    fun trackScreen(
        vararg screenName: String,
    )
}
