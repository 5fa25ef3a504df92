/*
 * Holds the fragment's log tag, starting page number and saved-state keys, and creates new
 * DalreVioFragment instances.
 */
package app.dalrevio

object DalreVioFragmentFactory {
    internal val TAG = DalreVioFragment::class.java.simpleName
    internal const val INITIAL_NEXT_PAGE_RECYCLER = 1
    internal const val EXTRA_STORY_LIST = "EXTRA_STORY_LIST"
    internal const val EXTRA_STORY_LIST_PAGE = "EXTRA_STORY_LIST_PAGE"

    @JvmStatic
    fun newInstanceOfDalreVioFragment(): DalreVioFragment =
        DalreVioFragment()
}
