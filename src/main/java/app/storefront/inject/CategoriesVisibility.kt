/*
 * Declares one callback, shouldShowCategories, which takes nothing and returns nothing.
 */
package app.storefront.inject

interface CategoriesVisibility {
  fun shouldShowCategories()
}
