/*
 * Presenter contract that the authentication activity checks before showing its own
 * forgot-password fragment.
 */
package com.calnovo.baseapplication.common.presentation.authentication.view.activity

import app.presenter.Destroyable

interface AuthenticationPresenter2 : Destroyable {

    fun isExternalForgotPasswordAvailable(): Boolean

    fun goToExternalForgotPasswordView()
}
