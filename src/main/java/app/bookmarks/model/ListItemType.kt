/*
 * Three singleton item kinds, each tagged with a fixed integer: 0, 1 or 2.
 */
package app.bookmarks.model

sealed class ListItemType(val value: Int) {
    object ValueZero : ListItemType(0)
    object ValueOne : ListItemType(1)
    object ValueTwo : ListItemType(2)
}
