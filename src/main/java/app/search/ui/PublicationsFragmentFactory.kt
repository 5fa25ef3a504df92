/*
 * Builds a PublicationsSearchFragment that carries the search query and starts with the given
 * title.
 */
package app.search.ui

object PublicationsFragmentFactory {
    @JvmStatic
    fun newInstanceOfSearchPublicationsFragment(querySearch: String, title: String) =
        PublicationsSearchFragment().apply {
            updateArguments(querySearch)
            fragmentTitle = title
        }
}
