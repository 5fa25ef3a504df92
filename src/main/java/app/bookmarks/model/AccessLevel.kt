/*
 * Sealed access levels, each singleton carrying a fixed integer value.
 */
package app.bookmarks.model

sealed class AccessLevel(val value: Int){
    object Unlimited : AccessLevel(0)
    object Limited : AccessLevel(1)
    object Trial : AccessLevel(2)
    object Expired : AccessLevel(3)

}
