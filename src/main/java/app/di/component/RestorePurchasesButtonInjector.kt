/*
 * Declares field injection that fills a RestorePurchasesButton's injected fields from the graph.
 */
package app.di.component

import app.auth.view.RestorePurchasesButton

interface RestorePurchasesButtonInjector {
    fun inject(button: RestorePurchasesButton)
}
