/*
 * Declares field injection that fills a FreePurchaseDialog's injected fields from the graph.
 */
package app.di.component

import com.calnovo.baseapplication.common.presentation.issue.view.custom.FreePurchaseDialog

interface IssueCustomViewInjector {
    fun inject(dialog: FreePurchaseDialog)
}
