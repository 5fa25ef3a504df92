/*
 * Declares field injection that fills a ProgressButton's injected fields from the graph.
 */
package app.di.component

import com.calnovo.baseapplication.common.presentation.settings.view.sync_library_button.ProgressButton

interface ProgressButtonInjector {
    fun inject(button: ProgressButton)
}
