/*
 * Callbacks a presenter uses to show categories, toggle the loading spinner and report unexpected
 * or network errors.
 */
package app.categories.view

import app.issue.model.Category

interface CategoriesView {
  fun showCategories(categories: List<Category>)

  fun showLoadingCategories()

  fun hideLoadingCategories()

  fun onUnexpectedCategoriesError()

  fun onNetworkCategoriesError()
}
