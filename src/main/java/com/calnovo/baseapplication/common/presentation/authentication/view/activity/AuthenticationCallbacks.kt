/*
 * Callbacks a view implements to hear how authentication ended, on top of loading and error
 * handling, and to supply its source screen.
 */
package com.calnovo.baseapplication.common.presentation.authentication.view.activity

import com.calnovo.baseapplication.common.presentation.common.view.ErrorHandler
import com.calnovo.baseapplication.common.presentation.common.view.LoadingView

interface AuthenticationCallbacks : LoadingView, ErrorHandler {

    fun onAuthenticationSuccess()

    fun onAuthenticationFailure(title: String, message: String)

    fun getSourceScreen(): String
}
