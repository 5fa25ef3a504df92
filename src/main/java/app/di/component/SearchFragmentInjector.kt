/*
 * Declares field injection that fills a SearchFragment's injected fields from the graph.
 */
package app.di.component

import app.storefront.inject.SearchFragment

interface SearchFragmentInjector {
    fun inject(fragment: SearchFragment)
}
