/*
 * Declares the two screen states a search view must show: categories and the empty state.
 */
package app.storefront.inject

interface SearchFragmentView {
  fun showCategories()
  fun showEmptyView()
}
