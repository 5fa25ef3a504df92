/*
 * Declares field injection that fills a SyncLibraryActivity's injected fields from the graph.
 */
package app.di.component

import com.calnovo.baseapplication.common.presentation.settings.view.activity.SyncLibraryActivity

interface SyncLibraryActivityInjector {
    fun inject(activity: SyncLibraryActivity)
}
