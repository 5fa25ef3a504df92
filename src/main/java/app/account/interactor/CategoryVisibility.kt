/*
 * Contract for deciding whether categories are shown.
 */
package app.account.interactor

interface CategoryVisibility {
    fun shouldShowCategories(): Boolean
}
