/*
 * Declares field injection that fills a DeepLinkActivity's injected fields from the graph.
 */
package app.di.component

import com.calnovo.baseapplication.common.presentation.deeplink.DeepLinkActivity

interface DeepLinkActivityInjector {
    fun inject(activity: DeepLinkActivity)
}
