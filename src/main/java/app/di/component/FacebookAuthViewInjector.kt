/*
 * Declares field injection that fills a FacebookAuthView's injected fields from the graph.
 */
package app.di.component

import app.auth.view.FacebookAuthView

interface FacebookAuthViewInjector {
    fun inject(view: FacebookAuthView)
}
