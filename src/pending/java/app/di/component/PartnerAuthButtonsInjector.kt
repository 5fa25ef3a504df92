package app.di.component

import app.auth.view.FenravoSignInButton
import app.auth.view.FenravoSignUpButton

/**
 * Fills the injected fields of the partner sign-in and sign-up buttons.
 */
interface PartnerAuthButtonsInjector {
    fun inject(button: FenravoSignInButton)
    fun inject(button: FenravoSignUpButton)
}
