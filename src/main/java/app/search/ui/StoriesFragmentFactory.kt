/*
 * Builds a StoriesSearchFragment that carries the search query and starts with the given title.
 */
package app.search.ui

object StoriesFragmentFactory {
    @JvmStatic
    fun newInstanceOfSearchStoriesFragment(querySearch: String, title: String) =
        StoriesSearchFragment().apply {
            updateArguments(querySearch)
            fragmentTitle = title
        }
}
