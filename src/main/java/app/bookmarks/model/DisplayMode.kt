/*
 * Closed set of display modes, each tied to a fixed integer from 0 to 2.
 */
package app.bookmarks.model

sealed class DisplayMode(val value: Int) {
    object Standard : DisplayMode(value = 0)
    object Compact : DisplayMode(value = 1)
    object Large : DisplayMode(value = 2)
}
