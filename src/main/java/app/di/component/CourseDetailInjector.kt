/*
 * Fills the injected fields of FHSignInView and FHPartialSignUpView, with one overload each.
 */
package app.di.component

import app.auth.view.FHPartialSignUpView
import app.auth.view.FHSignInView

interface CourseDetailInjector {
    fun inject(view: FHSignInView)
    fun inject(view: FHPartialSignUpView)
}
