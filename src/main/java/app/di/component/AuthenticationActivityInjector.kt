/*
 * Declares field injection that fills an AuthenticationActivity's injected fields from the graph.
 */
package app.di.component

import com.calnovo.baseapplication.common.presentation.authentication.view.activity.AuthenticationActivity

interface AuthenticationActivityInjector {
    fun inject(activity: AuthenticationActivity)
}
