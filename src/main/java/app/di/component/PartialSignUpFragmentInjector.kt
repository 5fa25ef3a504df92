/*
 * Declares field injection that fills a PartialSignUpFragment's injected fields from the graph.
 */
package app.di.component

import app.auth.view2.PartialSignUpFragment

interface PartialSignUpFragmentInjector {
    fun inject(fragment: PartialSignUpFragment)
}
