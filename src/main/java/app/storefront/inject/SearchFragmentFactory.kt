@file:JvmName("SearchFragmentFactory")

package app.storefront.inject

/**
 * Must match the literal bundle keys written and read by SearchFragment.
 */
private const val KEY_RESULTS = "results_fragment"
private const val KEY_CATEGORIES = "categories_fragment"
private const val KEY_SHOWING_FRAGMENT = "showing_fragment"
private const val KEY_SEARCH_QUERY = "search_query"
private const val KEY_SHOW_CATEGORIES = "show_categories"
/**
 * Minimum number of characters that need be entered to trigger a search.
 */
const val SEARCH_MINIMUM_SEARCH_CHARS = 2

/**
 * @return new instance of [SearchFragment]
 */
fun newInstanceOfSearchFragment(): SearchFragment {
  return SearchFragment()
}
