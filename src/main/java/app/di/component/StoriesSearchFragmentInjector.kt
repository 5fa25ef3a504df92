/*
 * Declares field injection that fills a StoriesSearchFragment's injected fields from the graph.
 */
package app.di.component

import app.search.ui.StoriesSearchFragment

interface StoriesSearchFragmentInjector {
    fun inject(fragment: StoriesSearchFragment)
}
