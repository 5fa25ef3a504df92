/*
 * Declares field injection that fills a ThirdPartyLibrariesActivity's injected fields from the
 * graph.
 */
package app.di.component

import com.calnovo.baseapplication.common.presentation.settings.view.activity.ThirdPartyLibrariesActivity

interface ThirdPartyLibrariesActivityInjector {
    fun inject(activity: ThirdPartyLibrariesActivity)
}
