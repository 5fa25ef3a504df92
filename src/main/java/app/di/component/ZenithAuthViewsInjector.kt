/*
 * Fills the injected fields of ZenithAuthView, ZenithSignInButton and ZenithSignUpButton, with one
 * inject overload per type.
 */
package app.di.component

import app.auth.view.ZenithAuthView
import app.auth.view.ZenithSignInButton
import app.auth.view.ZenithSignUpButton

interface ZenithAuthViewsInjector {
    fun inject(view: ZenithAuthView)

    fun inject(button: ZenithSignInButton)

    fun inject(button: ZenithSignUpButton)
}
