/*
 * Callback contract for a screen that runs an authentication flow; it adds success and failure
 * hooks and the source screen name to loading display and error handling.
 */
package com.calnovo.baseapplication.common.presentation.authentication.view.activity;

import com.calnovo.baseapplication.common.presentation.common.view.ErrorHandler;
import com.calnovo.baseapplication.common.presentation.common.view.LoadingView;

public interface AuthenticationFlowView extends LoadingView, ErrorHandler {

    void onAuthenticationSuccess();
    void onAuthenticationFailed(String gigyaCode, String message);

    String getSourceScreen();
}
