/*
 * Declares field injection that fills a SignInFormFragment2's injected fields from the graph.
 */
package app.di.component

import app.auth.view2.SignInFormFragment2

interface SignInFormFragmentInjector {
    fun inject(fragment: SignInFormFragment2)
}
