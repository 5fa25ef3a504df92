/*
 * Declares field injection for Auth0AuthenticationActivity, filling its injected fields from the
 * graph.
 */
package app.di.component

import com.calnovo.baseapplication.common.presentation.authentication.view.activity.Auth0AuthenticationActivity

interface Auth0AuthenticationActivityInjector {
    fun inject(activity: Auth0AuthenticationActivity)
}
