/*
 * Two-state flag as sealed singletons, with Off stored as 0 and On as 1.
 */
package app.bookmarks.model

sealed class ParcelableFlag(val valueForParcelable: Int) {
    object Off : ParcelableFlag(valueForParcelable = 0)
    object On : ParcelableFlag(valueForParcelable = 1)
}
