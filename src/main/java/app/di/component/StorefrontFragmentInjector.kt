/*
 * Declares field injection that fills a StorefrontFragment's injected fields from the graph.
 */
package app.di.component

import com.calnovo.baseapplication.common.presentation.storefront.view.fragment.StorefrontFragment

interface StorefrontFragmentInjector {
    fun inject(fragment: StorefrontFragment)
}
