/*
 * Declares field injection that fills a PublicationsSearchFragment's injected fields from the
 * graph.
 */
package app.di.component

import app.search.ui.PublicationsSearchFragment

interface PublicationsSearchFragmentInjector {
    fun inject(fragment: PublicationsSearchFragment)
}
