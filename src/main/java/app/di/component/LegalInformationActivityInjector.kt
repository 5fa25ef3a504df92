/*
 * Declares field injection that fills a LegalInformationActivity's injected fields from the graph.
 */
package app.di.component

import com.calnovo.baseapplication.common.presentation.settings.view.activity.LegalInformationActivity

interface LegalInformationActivityInjector {
    fun inject(activity: LegalInformationActivity)
}
