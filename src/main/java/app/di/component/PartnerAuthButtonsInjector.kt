/*
 * Fills the injected fields of PartnerSignInButton and PartnerSignUpButton, with one inject
 * overload per type.
 */
package app.di.component

import app.auth.view.PartnerSignInButton
import app.auth.view.PartnerSignUpButton

interface PartnerAuthButtonsInjector {
    fun inject(button: PartnerSignInButton)
    fun inject(button: PartnerSignUpButton)
}
