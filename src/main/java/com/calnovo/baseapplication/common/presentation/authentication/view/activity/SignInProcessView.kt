/*
 * Destroyable view contract that receives a sign-in request code and result code together with the
 * source screen.
 */
package com.calnovo.baseapplication.common.presentation.authentication.view.activity

import app.presenter.Destroyable

interface SignInProcessView : Destroyable {

    fun signInProcess(requestCode: Int, resultCode: Int, sourceScreen: String)
}
