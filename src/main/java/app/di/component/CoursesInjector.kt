/*
 * Fills the injected fields of Auth0AuthView and Auth0SignUpLabelView, with one overload each.
 */
package app.di.component

import app.auth.view.Auth0AuthView
import app.auth.view.Auth0SignUpLabelView

interface CoursesInjector {
    fun inject(view: Auth0AuthView)
    fun inject(view: Auth0SignUpLabelView)
}
